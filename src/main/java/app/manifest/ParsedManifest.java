package app.manifest;

import android.net.Uri;

import java.util.List;

/** A streaming manifest as read: where it came from and its lines. */
public final class ParsedManifest {
    public final Uri baseUri;
    public final List<String> lines;

    public ParsedManifest(Uri baseUri, List<String> lines) {
        this.baseUri = baseUri;
        this.lines = lines;
    }
}
