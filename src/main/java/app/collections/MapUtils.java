package app.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The Kotlin map builders and map helpers the app calls under this name, over N4.d_2 pairs. */
public final class MapUtils {
    private MapUtils() {
    }

    /** mapOf: a map of the pairs, in their order (a later key replaces an earlier one); a LinkedHashMap, as Kotlin makes it. */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> mapOf(N4.d_2<? extends K, ? extends V>... pairs) {
        return linkedMap(pairs);
    }

    /** linkedMapOf: a new LinkedHashMap of the pairs. */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> linkedMap(N4.d_2<? extends K, ? extends V>... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(CollectionCapacity.mapCapacity(pairs.length));
        for (N4.d_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.j, pair.k);
        }
        return map;
    }

    /** A new map with the entries of map and then of other. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) {
        LinkedHashMap<K, V> result = new LinkedHashMap<>(map);
        result.putAll(other);
        return result;
    }

    /** A new map with the entries of map and then the pairs. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Iterable<? extends N4.d_2<? extends K, ? extends V>> pairs) {
        LinkedHashMap<K, V> result = new LinkedHashMap<>(map);
        for (N4.d_2<? extends K, ? extends V> pair : pairs) {
            result.put(pair.j, pair.k);
        }
        return result;
    }

    /** toMap: a map of the pairs, in their order. */
    public static <K, V> Map<K, V> toMap(Iterable<? extends N4.d_2<? extends K, ? extends V>> pairs) {
        return plus(new LinkedHashMap<K, V>(), pairs);
    }

    /** toList: the entries as pairs. */
    public static <K, V> List<N4.d_2<K, V>> toPairs(Map<? extends K, ? extends V> map) {
        List<N4.d_2<K, V>> list = new ArrayList<>(map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            list.add(new N4.d_2<>(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
