package app.media;

import app.source.SourceFactoryF;

/** No compression: data is stored as it is. */
public final class DialogBuilder extends SourceFactoryF {
    public static final DialogBuilder INSTANCE = new DialogBuilder();

    private DialogBuilder() {
    }
}
