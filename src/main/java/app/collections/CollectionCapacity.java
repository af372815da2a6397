package app.collections;

import kotlin.collections.MapsKt;

/** Kotlin's mapCapacity under the name the app calls it by (kotlin-stdlib). */
public final class CollectionCapacity {
    private CollectionCapacity() {
    }

    /** The initial capacity of a hash map meant to hold expectedSize entries. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
