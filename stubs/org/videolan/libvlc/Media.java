// Stand-in for libVLC's Media: a URL to play.
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    private final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    /** Drops the caller's hold on the media; the player keeps its own. */
    public void release() {
    }

    public Uri getUri() {
        return uri;
    }
}
