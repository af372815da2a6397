package app.media;

import app.source.SourceFactoryF;

/** Snappy compression (fast, whole buffers). */
public final class MediaResolver extends SourceFactoryF {
    public static final MediaResolver INSTANCE = new MediaResolver();

    private MediaResolver() {
    }
}
