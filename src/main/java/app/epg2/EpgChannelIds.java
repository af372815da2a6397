/*
 * Turns a list of group names into a deduplicated set of lowercased names and returns null when
 * nothing remains. Entries for which i5.k_2.h0 reports '/' or ',' are replaced in the set by the
 * pieces derived from them, with ',' pieces passed through EpgTransform kind 0. When LoadStage is
 * enabled, each remaining name that has an entry in the groupAliases table is then swapped for
 * that entry's strings.
 */
package app.epg2;

import app.content.StaticData;
import app.settings.LoadStage;
import sync.LabelMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class EpgChannelIds {
    /**
     * Alias table read through getValue() as a Map from group name to a String array, built from
     * StaticData(6); a name with no entry gets null and is left unchanged.
     */
    public static final N4.f_2 groupAliases = new N4.f_2<>(new StaticData(6));

    public static List normalizeGroups(List list) {
        // Null and empty input both give null, so callers must handle null rather than an empty
        // list.
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList list2 = new ArrayList(O4.j_2.l(list));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String s = (String) it.next();
            // Empty strings are added as "" without lowercasing, so several empty entries collapse
            // to one in the set below.
            if (s.length() != 0) {
                list2.add(s.toLowerCase(Locale.getDefault()));
            } else {
                list2.add("");
            }
        }
        HashSet setAsMutableSet = new HashSet(list2);
        // The loop walks list2 while it removes from and adds to the separate set, which keeps the
        // iteration free of ConcurrentModificationException.
        for (Object str_opt : list2) {
            String str = (String) str_opt;
            if (i5.k_2.h0(str, '/')) {
                setAsMutableSet.remove(str);
                O4.m_2.m(setAsMutableSet, h5.o_2.e(i5.k_2.C0(str, new char[]{'/'}), new LabelMapper(21)));
            }
            if (i5.k_2.h0(str, ',')) {
                setAsMutableSet.remove(str);
                O4.m_2.m(setAsMutableSet, h5.o_2.e(i5.k_2.C0(str, new char[]{','}), new EpgTransform(0)));
            }
        }

        if (LoadStage.isEnabled()) {
            // Alias lookups are collected into pairs first and applied in the second loop, because
            // changing setAsMutableSet while iterating it would throw.
            ArrayList arrayList2 = new ArrayList(O4.j_2.l(setAsMutableSet));
            for (Object obj : setAsMutableSet) {
                arrayList2.add(new N4.d_2(obj, ((Map) groupAliases.getValue()).get((String) obj)));
            }

            for (Object pair : arrayList2) {
                String str3 = (String) ((N4.d_2) pair).j;
                String[] strArr = (String[]) ((N4.d_2) pair).k;
                if (strArr != null) {
                    setAsMutableSet.remove(str3);
                    setAsMutableSet.addAll(Arrays.asList(strArr));
                }
            }
        }

        // A set emptied by the replacements above gives null, the same result as empty input.
        if (setAsMutableSet.isEmpty()) {
            return null;
        }
        return O4.n_2.P(setAsMutableSet);
    }
}
