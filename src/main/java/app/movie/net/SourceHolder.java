/*
 * Holds shared static state and FallbackSource, which picks one of several sources on first use.
 * FallbackSource.load tries the pending sources in list order under a one-permit semaphore. It
 * removes the first one and attaches a kind-0 MediaResolver, which releases the lock once that
 * source reports whether it started. A started source becomes current and serves later requests
 * without locking; when the list runs out, the last of the original sources becomes current.
 */
package app.movie.net;

import app.settings.ConfigProvider;

import app.collections.ListUtils2;
import kotlin.collections.EmptySet;

import app.core.AppGlobals;

import kotlin.Unit;


import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import sync.SyncRequest;

public final class SourceHolder {
	public static Set<String> knownKeys;
	public static final N4.f_2 sharedSource;
	
	
	static {
		SourceHolder.knownKeys = EmptySet.INSTANCE;
		sharedSource = new N4.f_2<>( new ConfigProvider( 13 ) );
		
	}
	
	/** Tries the pending sources one by one until one starts, then keeps using that one. */
	public static final class FallbackSource extends SourceFactoryF {
		public final SourceFactoryF fallback;
		public final CopyOnWriteArrayList<SourceFactoryF> pending;
		public SourceFactoryF current;
		public final Semaphore lock;
		
		public FallbackSource ( final List<? extends SourceFactoryF> sources ) {
			this.pending = new CopyOnWriteArrayList<>();
			this.pending.addAll( sources );
			this.lock = new Semaphore( 1 );
			// The last source is also in pending. With [A, B, C] where A and B fail to start, C is
			// tried, and a load that then finds the list empty makes C current anyway.
			this.fallback = ListUtils2.last( sources );
		}
		
		@Override
		public final void load ( final SyncRequest request, final Z4.p_2<? super Integer, ? super String, Unit> onResponse, final Z4.l_2<? super String, Unit> onFailure ) {
			try {
				final N4.f_2 appScope = AppGlobals.mainHandler;
				final SourceFactoryF current = this.current;
				if ( current != null ) {
					current.load( request, onResponse, onFailure );
					return;
				}
				final Semaphore lock = this.lock;
				// Concurrent callers wait here while a source is being tried; an
				// InterruptedException from acquire passes out unchecked through rethrow.
				lock.acquire();
				// Checked again after acquiring, because a resolver may have set current while
				// this caller waited.
				final SourceFactoryF started = this.current;
				if ( started != null ) {
					lock.release();
					started.load( request, onResponse, onFailure );
					return;
				}
				final CopyOnWriteArrayList<SourceFactoryF> pending = this.pending;
				final SourceFactoryF next = pending.isEmpty() ? null : pending.remove( 0 );
				if ( next == null ) {
					final SourceFactoryF fallback = this.current = this.fallback;
					lock.release();
					fallback.load( request, onResponse, onFailure );
					return;
				}
				// the lock stays held until the resolver learns whether this source started
				next.attach( new MediaResolver( this, next, request, onResponse, onFailure, 0 ) );
			} catch ( Throwable e ) {
				throw rethrow( e );
			}
		}
		
		@Override
		public final void attach ( final MediaResolver resolver ) {
			// A FallbackSource cannot itself be attached, so placing one in another
			// FallbackSource's list throws when its turn comes.
			throw new IllegalStateException();
		}

		// Lets the checked InterruptedException of the lock pass without declaring it.
		@SuppressWarnings( "unchecked" )
		private static <T extends Throwable> RuntimeException rethrow ( final Throwable thrown ) throws T {
			throw (T) thrown;
		}
	}
	
}
