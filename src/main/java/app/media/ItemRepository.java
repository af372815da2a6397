package app.media;

import app.source.SourceFactoryF;

/** XZ compression with the default preset. */
public final class ItemRepository extends SourceFactoryF {
    public static final ItemRepository INSTANCE = new ItemRepository();

    private ItemRepository() {
    }
}
