// Stand-in for kotlin.collections.MapsKt (obfuscated as O4.x_2): mapOf, mutableMapOf, getValue,
// plus and toMap. Pairs come as N4.d_2 or as kotlin.Pair.
package O4;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class x_2 {
    private x_2() {
    }

    /** getValue: the value for key; fails when the map has no such key. */
    @SuppressWarnings("unchecked")
    public static <V> V c(Object key, Map<?, ?> map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return (V) value;
    }

    /** mapOf: a read-only map of the pairs, in their order. */
    @SafeVarargs
    public static <K, V> Map<K, V> e(N4.d_2<? extends K, ? extends V>... pairs) {
        return pairs.length > 0 ? putPairs(new LinkedHashMap<>(w_2.b(pairs.length)), pairs) : emptyMap();
    }

    /** mapOf with kotlin.Pair entries. */
    @SafeVarargs
    public static <K, V> Map<K, V> e(kotlin.Pair<? extends K, ? extends V>... pairs) {
        return pairs.length > 0 ? putPairs(new LinkedHashMap<>(w_2.b(pairs.length)), pairs) : emptyMap();
    }

    /** mutableMapOf: a new LinkedHashMap of the pairs. */
    @SafeVarargs
    public static <K, V> Map<K, V> f(N4.d_2<? extends K, ? extends V>... pairs) {
        return putPairs(new LinkedHashMap<>(w_2.b(pairs.length)), pairs);
    }

    /** plus: a new map with the entries of map and then of other. */
    public static <K, V> LinkedHashMap<K, V> g(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) {
        LinkedHashMap<K, V> result = new LinkedHashMap<>(map);
        result.putAll(other);
        return result;
    }

    /** plus: map with the pairs added (later keys replace earlier values). */
    public static <K, V> Map<K, V> h(Map<? extends K, ? extends V> map, Iterable<?> pairs) {
        if (map.isEmpty()) {
            return k(pairs);
        }
        LinkedHashMap<K, V> result = new LinkedHashMap<>(map);
        for (Object pair : pairs) {
            put(result, pair);
        }
        return result;
    }

    /** toMap: a read-only map of the pairs, in their order. */
    public static <K, V> Map<K, V> k(Iterable<?> pairs) {
        LinkedHashMap<K, V> result;
        if (pairs instanceof Collection) {
            int size = ((Collection<?>) pairs).size();
            if (size == 0) {
                return emptyMap();
            }
            result = new LinkedHashMap<>(w_2.b(size));
        } else {
            result = new LinkedHashMap<>();
        }
        for (Object pair : pairs) {
            put(result, pair);
        }
        if (result.isEmpty()) {
            return emptyMap();
        }
        if (result.size() == 1) {
            Map.Entry<K, V> entry = result.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <K, V> Map<K, V> emptyMap() {
        return (Map<K, V>) q_2.j;
    }

    private static <K, V> Map<K, V> putPairs(Map<K, V> map, Object[] pairs) {
        for (Object pair : pairs) {
            put(map, pair);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static <K, V> void put(Map<K, V> map, Object pair) {
        if (pair instanceof kotlin.Pair) {
            map.put((K) ((kotlin.Pair<?, ?>) pair).getFirst(), (V) ((kotlin.Pair<?, ?>) pair).getSecond());
        } else {
            N4.d_2<?, ?> p = (N4.d_2<?, ?>) pair;
            map.put((K) p.j, (V) p.k);
        }
    }
}
