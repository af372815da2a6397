package app.collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The Kotlin map builders and map helpers the app calls under this name (kotlin-stdlib). */
public final class MapUtils {
    private MapUtils() {
    }

    /** mapOf: a read-only map of the pairs, in their order. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** linkedMapOf: a new LinkedHashMap of the pairs. */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> linkedMap(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    /** A new map with the entries of map and then of other. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) {
        return MapsKt.plus(map, other);
    }

    /** A new map with the entries of map and then the pairs. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.plus(map, pairs);
    }

    /** toMap: a read-only map of the pairs, in their order. */
    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }

    /** toList: the entries as pairs. */
    public static <K, V> List<Pair<K, V>> toPairs(Map<? extends K, ? extends V> map) {
        return MapsKt.toList(map);
    }
}
