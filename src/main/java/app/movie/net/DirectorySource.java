package app.movie.net;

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
    public void load(SyncRequest request, Z4.p_2<? super Integer, ? super String, N4.j_2> onResponse,
            Z4.l_2<? super String, N4.j_2> onFailure) {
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
