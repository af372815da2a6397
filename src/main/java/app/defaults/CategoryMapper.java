package app.defaults;

/**
 * One-argument functions chosen by kind. Kind 28 gives the name a genre is filed under in the
 * archive index (ArchCache.getStructIndex): the genre without surrounding blanks.
 */
public final class CategoryMapper implements Z4.l_2<Object, Object> {
    public final int kind;

    public CategoryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object value) {
        switch (kind) {
            default:
                return ((String) value).trim();
        }
    }
}
