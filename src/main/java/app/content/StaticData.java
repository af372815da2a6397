/*
 * Supplies one value per kind through c(), with kind fixed at construction. Instances are passed
 * to N4.f_2 in ContentWarning and TitleFilter. Kind 0 gives the warning rules, 1 an index of
 * channel keys, 2 a string-keyed id map, 3 and 4 quality suffixes, 6 a genre synonym table, and 7
 * to 9 fresh containers. Kind 5 runs ShortcutPublisher for its side effect, and any other kind
 * gives a one-element list.
 */
package app.content;

import app.catalog.DispatchFunction;
import app.catalog.ShortcutPublisher;
import app.playlist.LengthComparatorAlt;

import app.collections.CollectionUtils;
import T4.a_2;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.collections.MapUtils;

import kotlin.Unit;

import T4.a_2;


import sync.LabelMapper;
import app.m3u.InfoCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StaticData implements Z4.a_2 {
    /**
     * Selects the branch of c(); apart from kind 5, each call builds and returns a new object.
     */
    public final int kind;

    public StaticData(int i) {
        this.kind = i;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // Nine rules: four pass an explicit predicate, and five use the single-argument
                // constructor's default predicate.
                return Lists.of(new ContentWarning.WarningRule(new LabelMapper(4)), new ContentWarning.WarningRule(new LabelMapper(6)), new ContentWarning.WarningRule(new DispatchFunction(12)), new ContentWarning.WarningRule(new LabelMapper(7), new LabelMapper(1)), new ContentWarning.WarningRule(new DispatchFunction(7), new LabelMapper(2)), new ContentWarning.WarningRule(new DispatchFunction(8)), new ContentWarning.WarningRule(new LabelMapper(3)), new ContentWarning.WarningRule(new DispatchFunction(9), new DispatchFunction(10)), new ContentWarning.WarningRule(new LabelMapper(5), new DispatchFunction(11)));
            case 1:
                // Index every entry under each of its non-null keys
                LinkedHashMap<String, ArrayList<ChannelCatalog.ChannelKeys>> linkedHashMap = new LinkedHashMap<>();
                a_2 entries = ChannelCatalog.ChannelKeys.entries;
                a_2.Itr it = entries.new Itr();
                while (it.hasNext()) {
                    ChannelCatalog.ChannelKeys next = (ChannelCatalog.ChannelKeys) it.next();
                    String str = next.primaryKey;
                    if (str != null) {
                        ArrayList<ChannelCatalog.ChannelKeys> arrayList = linkedHashMap.get(str);
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                            linkedHashMap.put(str, arrayList);
                        }
                        arrayList.add(next);
                    }
                    String str2 = next.secondaryKey;
                    if (str2 != null) {
                        ArrayList<ChannelCatalog.ChannelKeys> arrayList2 = linkedHashMap.get(str2);
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList<>();
                            linkedHashMap.put(str2, arrayList2);
                        }
                        arrayList2.add(next);
                    }
                }
                return linkedHashMap;
            case 2:
                // The Long-keyed map is rebuilt with decimal string keys, so a key of 42L would
                // become "42" with its integer value unchanged.
                Map<Long, Integer> ids = MapUtils.mapOf(new N4.d_2(477896573135913L, 23), new N4.d_2(907276956453610L, 24), new N4.d_2(456877126842092L, 25));
                ArrayList<N4.d_2> arrayList3 = new ArrayList<>(ids.size());
                Iterator it2 = ids.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    arrayList3.add(new N4.d_2(String.valueOf(((Number) entry.getKey()).longValue()), Integer.valueOf(((Number) entry.getValue()).intValue())));
                }
                return MapUtils.toMap((Iterable) arrayList3);
            case 3:
                // Each suffix gets a leading space, so "hd" becomes " hd" and "hd 50fps" becomes "
                // hd 50fps".
                Iterable<String> of = Lists.of("sd", "hd", "hd 50fps", "fhd", "50fps", "uhd", "4k", "orig");
                ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(of));
                Iterator<String> it3 = of.iterator();
                while (it3.hasNext()) {
                    arrayList4.add(" " + it3.next());
                }
                return arrayList4;
            case 4:
                Iterable<String> of2 = Lists.of("sd", "hd", "hd 50fps", "fhd", "50fps", "uhd", "4k", "orig");
                ArrayList arrayList5 = new ArrayList(CollectionUtils.sizeOrDefault(of2));
                Iterator<String> it4 = of2.iterator();
                while (it4.hasNext()) {
                    arrayList5.add(" " + it4.next());
                }
                // Same eight entries as kind 3, only ordered by LengthComparatorAlt.
                return ListUtils2.sortedWith(arrayList5, new LengthComparatorAlt());
            case 5:
                // Runs the publisher synchronously on the calling thread; the returned value
                // carries no data.
                new ShortcutPublisher().run();
                return Unit.INSTANCE;
            case 6:
                // Maps genre phrases to one or more normalized genre words. Phrases that name two
                // genres expand to two values, such as "д/с" giving "документальный" and "сериал".
                return MapUtils.mapOf(new N4.d_2("биографический", new String[]{"биографическая"}), new N4.d_2("детское", new String[]{"детский"}), new N4.d_2("детям", new String[]{"детский"}), new N4.d_2("познавательное", new String[]{"познавательная"}), new N4.d_2("познавательные", new String[]{"познавательная"}), new N4.d_2("развлекательные", new String[]{"развлечения"}), new N4.d_2("художественный фильм", new String[]{"фильм"}), new N4.d_2("художественный сериал", new String[]{"сериал"}), new N4.d_2("телесериал", new String[]{"сериал"}), new N4.d_2("война", new String[]{"военный"}), new N4.d_2("фильмы", new String[]{"фильм"}), new N4.d_2("сериалы", new String[]{"сериал"}), new N4.d_2("художественный сериал", new String[]{"сериал"}), new N4.d_2("драматический сериал", new String[]{"сериал", "драма"}), new N4.d_2("криминальный сериал", new String[]{"сериал", "криминал"}), new N4.d_2("фантастический боевик", new String[]{"фантастика", "боевик"}), new N4.d_2("фильм ужасов", new String[]{"ужасы"}), new N4.d_2("хоррор", new String[]{"ужасы"}), new N4.d_2("т/с", new String[]{"сериал"}), new N4.d_2("д/с", new String[]{"документальный", "сериал"}), new N4.d_2("документальный сериал", new String[]{"документальный", "сериал"}), new N4.d_2("х/ф", new String[]{"фильм"}));
            case 7:
                return new InfoCache();
            case 8:
                // Kinds 8 and 9 each return a separate new HashMap with initial capacity 200.
                return new HashMap(200);
            case 9:
                return new HashMap(200);
            default:
                // Reached by any kind not listed above, including negative values.
                return Collections.singletonList("box_mac");
        }
    }
}
