package app.media;

import app.source.SourceFactoryF;

/** XZ compression with the fast preset. */
public final class SourceFactoryJ extends SourceFactoryF {
    public static final SourceFactoryJ INSTANCE = new SourceFactoryJ();

    private SourceFactoryJ() {
    }
}
