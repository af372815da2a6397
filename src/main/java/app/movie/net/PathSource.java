/*
 * Sends a SyncRequest to a fixed path. It builds the URL from path, adds routing parameters to the
 * request and sends it through the shared HTTP client, with a ResponseCallback wrapping both
 * callbacks and this source.
 */
package app.movie.net;

import app.collections.MapUtils;

import kotlin.Unit;


import app.net.HttpClient;

import app.core.UrlBuilder;

import v5.s_2;
import v5.u_2;

import dispatch.ResponseCallback;

import transport.RequestSender;
import sync.SyncRequest;

public final class PathSource extends SourceFactoryF {
	public final String path;
	
	public PathSource ( final String path ) {
		this.path = path;
	}
	
	@Override
	public final void load ( final SyncRequest request, final Z4.p_2<? super Integer, ? super String, Unit> onResponse, final Z4.l_2<? super String, Unit> onFailure ) {
		final UrlBuilder url = UrlBuilder.Factory.create( this.path, null, 6, false );
		final N4.d_2 groupParam = new N4.d_2<>( "_group", "" );
		final N4.d_2 methodParam = new N4.d_2<>( "_method", request.action );
		final String post = request.post ? "1" : "0";
		// _group, _method and _post are merged with the request's own params and written back into
		// request.params, so load leaves the request object changed.
		request.params = MapUtils.plus( MapUtils.mapOf( new N4.d_2[]{ groupParam, methodParam, new N4.d_2<>( "_post", post ) } ), request.params );
		final u_2 routeRequest = SourceFactoryF.buildRequest( url, true, request );
		final s_2 client = (s_2) HttpClient.client.getValue();
		( new RequestSender( client, routeRequest ) ).send( new ResponseCallback( onResponse, this, onFailure ) );
	}
}
