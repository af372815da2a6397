/*
 * Comparator that delegates by kind. Kinds 0 and 1 call a two-argument function and use its
 * numeric result, kind 3 compares selected keys, and any other kind orders by score.
 */
package app.dialogs;

import java.util.Comparator;

import app.ranking.Ranking;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object target;

    public ComparatorAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Number) ((Z4.p_2) this.target).invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) ((Z4.p_2) this.target).invoke(obj, obj2)).intValue();
            case 3:
                // Kind 3 compares the keys the Function1 selector gives for each element.
                Z4.l_2 selector = (Z4.l_2) this.target;
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector.b(obj), (Comparable) selector.b(obj2));
            default:
                Ranking.Scores scores = (Ranking.Scores) this.target;
                // Subtracting the first score from the second puts high scores first, e.g. scores
                // 5 and 3 give 3 - 5 = -2, so the element scored 5 comes first.
                return scores.scoreOf(obj2) - scores.scoreOf(obj);
        }
    }
}
