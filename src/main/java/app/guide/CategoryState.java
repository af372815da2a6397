package app.guide;

/** The category picked in the channel lists, which a channel played from a list is filed under. */
public final class CategoryState {
    public static final Selection selected = new Selection();

    private CategoryState() {
    }

    /** The picked category; null when none is picked. */
    public static final class Selection {
        public volatile Category value;

        public Category getValue() {
            return value;
        }
    }
}
