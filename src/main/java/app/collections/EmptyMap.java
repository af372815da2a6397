package app.collections;

import java.util.Map;

/**
 * Kotlin's EmptyMap (kotlin-stdlib keeps its class private, so the app reaches it through this
 * name): the shared read-only empty map.
 */
public final class EmptyMap {
    @SuppressWarnings("rawtypes")
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
