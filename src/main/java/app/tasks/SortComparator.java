/*
 * One Comparator for several sort orders, picked by kind. Kinds 0 to 2 order channels by display
 * name, kinds 3 and 5 order entries by their j text, and kind 4 orders map entries by key. Kind 13
 * orders guide programs by rating, and every other kind orders catalog items by title. The text
 * orders lowercase both sides in the default locale first, except kind 4 and the default, which
 * compare values as they are.
 */
package app.tasks;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import app.epg2.ProgramHolder;
import app.guide.Channel;
import kotlin.comparisons.ComparisonsKt;
import vod.parser.CatalogItem;

public final class SortComparator implements Comparator<Object> {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Channel m;
        switch (this.kind) {
            case 0:
                Channel ch1 = (Channel) first;
                Channel ch2 = (Channel) second;
                String name1 = ch1.getDisplayName();
                // Lowercasing in the default locale makes "Zeta" sort after "alpha"; by raw
                // character order it would come before it.
                String key1 = name1.length() != 0 ? name1.toLowerCase(Locale.getDefault()) : name1;
                String name2 = ch2.getDisplayName();
                String key2 = name2.length() != 0 ? name2.toLowerCase(Locale.getDefault()) : name2;
                return ComparisonsKt.compareValues(key1, key2);
            case 1:
                Channel channel1 = (Channel) first;
                Channel channel2 = (Channel) second;

                String lhs = channel1.getDisplayName();
                String leftKey = lhs.length() != 0 ? lhs.toLowerCase(Locale.getDefault()) : lhs;

                String rhs = channel2.getDisplayName();
                String rightKey = rhs.length() != 0 ? rhs.toLowerCase(Locale.getDefault()) : rhs;

                return ComparisonsKt.compareValues(leftKey, rightKey);
            case 2:
                Channel source = (Channel) first;
                m = (Channel) second;

                String name = source.getDisplayName();
                String key = name.length() != 0 ? name.toLowerCase(Locale.getDefault()) : name;

                String name3 = m.getDisplayName();
                String otherKey = name3.length() != 0 ? name3.toLowerCase(Locale.getDefault()) : name3;

                return ComparisonsKt.compareValues(key, otherKey);
            case 3:
                N4.d_2 p1 = (N4.d_2) first;
                N4.d_2 p2 = (N4.d_2) second;
                String s1 = (String) p1.j;
                String key3 = s1.length() != 0 ? s1.toLowerCase(Locale.getDefault()) : s1;
                String s2 = (String) p2.j;
                String key4 = s2.length() != 0 ? s2.toLowerCase(Locale.getDefault()) : s2;
                return ComparisonsKt.compareValues(key3, key4);
            case 4:
                Map.Entry<String, ?> e1 = (Map.Entry<String, ?>) first;
                Map.Entry<String, ?> e2 = (Map.Entry<String, ?>) second;
                // Keys are compared as given, so case matters: "Zeta" sorts before "alpha", and
                // compareValues places a null key before any non-null one.
                return ComparisonsKt.compareValues(e1.getKey(), e2.getKey());
            case 5:
                N4.g entry1 = (N4.g) first;
                N4.g entry2 = (N4.g) second;
                String life1 = (String) entry1.j;
                String lifecycle1 = life1.length() != 0 ? life1.toLowerCase(Locale.getDefault()) : life1;
                String life2 = (String) entry2.j;
                String lifecycle2 = life2.length() != 0 ? life2.toLowerCase(Locale.getDefault()) : life2;
                return ComparisonsKt.compareValues(lifecycle1, lifecycle2);
            // The arguments are swapped into Double.compare, so with ratings 8.1 and 7.5 the 8.1
            // entry gets a negative result and comes first.
            case 13:
                // Guide entries, the highest rating first.
                return Double.compare(((ProgramHolder.ProgramInfo) second).getRating(), ((ProgramHolder.ProgramInfo) first).getRating());
            // Kinds 6 to 12, negative kinds and kinds above 13 all land here and compare catalog
            // items by raw title, with null titles first through compareValues.
            default:
                CatalogItem item1 = (CatalogItem) first;
                CatalogItem item2 = (CatalogItem) second;
                return ComparisonsKt.compareValues(item1.config.title, item2.config.title);
        }
    }
}
