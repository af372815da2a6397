package app.media;

import app.source.SourceFactoryF;

/** GZIP compression. */
public final class GzipMode extends SourceFactoryF {
    public static final GzipMode INSTANCE = new GzipMode();

    private GzipMode() {
    }
}
