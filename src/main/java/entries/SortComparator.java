package entries;

import java.util.Comparator;
import java.util.Locale;

import app.guide.Category;

/** Orders list entries by kind: 3 categories by name, ignoring case. */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        String a = ((Category) first).name;
        String b = ((Category) second).name;
        return (a == null ? "" : a.toLowerCase(Locale.getDefault())).compareTo(b == null ? "" : b.toLowerCase(Locale.getDefault()));
    }
}
