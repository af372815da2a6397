package app.catalog;

import java.util.Comparator;

/** Helpers of the profile screens. */
public final class Profiles {
    private Profiles() {
    }

    /** Orders (name, value) pairs by their name, as people read them (the avatar choices). */
    public static final class ProfileNameComparator<T> implements Comparator<Object> {
        @Override
        public int compare(Object a, Object b) {
            return app.settings.Sorter.compare((String) ((N4.d_2) a).j, (String) ((N4.d_2) b).j);
        }
    }
}
