// Stand-in for Fresco's ImageRequest: the URI of an image to show.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
    private final Uri sourceUri;

    protected ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequest fromUri(Uri uri) {
        return uri == null ? null : new ImageRequest(uri);
    }

    public static ImageRequest fromUri(String uri) {
        return uri == null || uri.isEmpty() ? null : new ImageRequest(Uri.parse(uri));
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
