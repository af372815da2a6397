package cache;

/** Hears what happens in an image cache: entries put, found and missed. */
public interface MenuOptions {
    void onPut(Object key);

    void onHit(Object key);

    void onMiss(Object key);
}
