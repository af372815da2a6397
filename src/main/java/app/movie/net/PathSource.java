package app.movie.net;

import app.collections.MapUtils;

import core.Pair;
import core.Unit;

import functions.Function;
import functions.Function2;

import app.net.HttpClient;

import app.core.UrlBuilder;

import route.RouteClient;
import route.RouteRequest;

import dispatch.ResponseCallback;

import transport.RequestSender;

public final class PathSource extends SourceFactoryF {
	public final String path;
	
	public PathSource ( final String path ) {
		this.path = path;
	}
	
	@Override
	public final void load ( final ExecutorFactory request, final Function2<? super Integer, ? super String, Unit> onResponse, final Function<? super String, Unit> onFailure ) {
		// Resolves the configured path into the target URL.
		final UrlBuilder url = UrlBuilder.Factory.create( this.path, null, 6, false );
		final Pair groupParam = new Pair<>( "_group", "" );
		final Pair methodParam = new Pair<>( "_method", request.method );
		final String post = request.post ? "1" : "0";
		// The routing fields _group (empty), _method and _post ("1" or "0") are merged with the
		// existing headers. The request object itself is changed.
		request.headers = MapUtils.plus( MapUtils.mapOf( new Pair[]{ groupParam, methodParam, new Pair<>( "_post", post ) } ), request.headers );
		final RouteRequest routeRequest = SourceFactoryF.buildRequest( url, true, request );
		// The request is sent through the shared route client, and the response reports this
		// source.
		final RouteClient client = (RouteClient) HttpClient.client.getValue();
		( new RequestSender( client, routeRequest ) ).send( new ResponseCallback( onResponse, this, onFailure ) );
	}
}
