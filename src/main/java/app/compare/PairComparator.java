package app.compare;

import java.util.Comparator;

import app.settings.Sorter;

/**
 * Orders pairs as people read them (case and accents aside). Kind 2 orders (code, (name, native
 * name)) pairs by name; other kinds by the first element.
 */
public final class PairComparator implements Comparator<Object> {
    public final int kind;

    public PairComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        N4.d_2 left = (N4.d_2) a;
        N4.d_2 right = (N4.d_2) b;
        if (kind == 2) {
            return Sorter.compare(String.valueOf(((N4.d_2) left.k).j), String.valueOf(((N4.d_2) right.k).j));
        }
        return Sorter.compare(String.valueOf(left.j), String.valueOf(right.j));
    }
}
