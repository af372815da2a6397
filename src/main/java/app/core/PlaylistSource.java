package app.core;

import android.net.Uri;

/** Where a JSON VOD catalogue is read from (CategoryParser.parse). */
public final class PlaylistSource {
    public final Uri location;

    public PlaylistSource(Uri location) {
        this.location = location;
    }
}
