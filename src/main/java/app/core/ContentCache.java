package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A small key/value store that keeps insertion order. With a positive maxSize it forgets the
 * least recently used entries beyond that size. Putting null removes the key. Callers that change
 * map directly do so under lock and then set count to the map's size.
 */
public final class ContentCache<K, V> {
    /** One key and its value, as listed by entries(). */
    public static final class Entry<K, V> {
        public final K key;
        public final V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap<K, V> map;
    /** Number of entries, kept equal to map.size(). */
    public volatile int count;

    /** maxSize 0 (or less) keeps everything. mask is the caller's default-argument mask. */
    public ContentCache(int maxSize, int mask) {
        this.map = new LinkedHashMap<K, V>(16, 0.75f, maxSize > 0) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return maxSize > 0 && size() > maxSize;
            }
        };
    }

    public V get(K key) {
        lock.lock();
        try {
            return map.get(key);
        } finally {
            lock.unlock();
        }
    }

    public void put(K key, V value) {
        lock.lock();
        try {
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
            count = map.size();
        } finally {
            lock.unlock();
        }
    }

    /** A copy of the entries, safe to walk while the cache changes. */
    public ArrayList<Entry<K, V>> entries() {
        lock.lock();
        try {
            ArrayList<Entry<K, V>> list = new ArrayList<>(map.size());
            for (Map.Entry<K, V> entry : map.entrySet()) {
                list.add(new Entry<>(entry.getKey(), entry.getValue()));
            }
            return list;
        } finally {
            lock.unlock();
        }
    }
}
