package app.movie.net;

import kotlin.Unit;
import sync.SyncRequest;

/**
 * The sync service at the address this installation is pointed at: the system property
 * "sync.server" (a local server in tests). Without one the source cannot be used and every call
 * fails, so the fallback tries the next source.
 */
public final class DirectorySource extends SourceFactoryF {
    private static String address() {
        String url = System.getProperty("sync.server");
        return url != null && !url.trim().isEmpty() ? url.trim() : null;
    }

    @Override
    public void load(SyncRequest request, Z4.p_2<? super Integer, ? super String, Unit> onResponse,
            Z4.l_2<? super String, Unit> onFailure) {
        String url = address();
        if (url == null) {
            onFailure.b("no sync server set");
            return;
        }
        new PathSource(url).load(request, onResponse, onFailure);
    }

    @Override
    public void attach(MediaResolver resolver) {
        resolver.b(address() != null);
    }
}
