/*
 * Orders values by kind. Kind 0 compares strings, kinds 1 and 2 compare channel display names, and
 * both ignore case by lowercasing with the default locale. Any other kind sorts program infos by
 * rating, highest first.
 */
package app.tasks;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

import app.guide.Channel;
import app.epg2.ProgramHolder;

public final class NameComparator2 implements Comparator {
    public final int kind;

    public NameComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                String o1_1 = (String) o1;
                // Only non-empty strings are lowercased, which leaves the empty string as it is.
                if (o1_1.length() != 0) {
                    o1_1 = o1_1.toLowerCase(Locale.getDefault());
                }
                String o2_4 = (String) o2;
                if (o2_4.length() != 0) {
                    o2_4 = o2_4.toLowerCase(Locale.getDefault());
                }
                // compareValues treats null as smaller than any value, so null strings sort first.
                return ComparisonsKt.compareValues(o1_1, o2_4);
            }
            case 1: {
                String str = ((Channel) o1).getDisplayName();
                if (str.length() != 0) {
                    str = str.toLowerCase(Locale.getDefault());
                }
                String str2 = ((Channel) o2).getDisplayName();
                if (str2.length() != 0) {
                    str2 = str2.toLowerCase(Locale.getDefault());
                }
                return ComparisonsKt.compareValues(str, str2);
            }
            case 2: {
                String str = ((Channel) o1).getDisplayName();
                if (str.length() != 0) {
                    str = str.toLowerCase(Locale.getDefault());
                }
                String str2 = ((Channel) o2).getDisplayName();
                if (str2.length() != 0) {
                    str2 = str2.toLowerCase(Locale.getDefault());
                }
                return ComparisonsKt.compareValues(str, str2);
            }
            default:
                // The arguments are swapped so higher ratings come first: ratings 9 and 7 compare
                // as compareValues(7, 9) < 0, putting 9 ahead. Null ratings sort last.
                return ComparisonsKt.compareValues(((ProgramHolder.ProgramInfo) o2).getRating(), ((ProgramHolder.ProgramInfo) o1).getRating());
        }
    }
}
