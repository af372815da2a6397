package memory;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Pooled values by size: one bucket per size, buckets kept in a most-recently-used list (head) so
 * the least used bucket (tail) gives up its values first.
 */
public final class BucketMap<T> {
    public final HashMap<Integer, Entry<T>> map = new HashMap<>();
    public Entry<T> head;
    public Entry<T> tail;

    public static final class Entry<T> {
        public final int key;
        public final LinkedList<T> values = new LinkedList<>();
        public Entry<T> prev;
        public Entry<T> next;

        public Entry(int key) {
            this.key = key;
        }
    }

    public synchronized void unlink(Entry<T> entry) {
        Entry<T> prev = entry.prev;
        Entry<T> next = entry.next;
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        entry.prev = null;
        entry.next = null;
        if (entry == head) {
            head = next;
        }
        if (entry == tail) {
            tail = prev;
        }
    }

    /** Adds the value to the bucket of its size, which becomes the most recently used. */
    public synchronized void release(int size, T value) {
        Entry<T> entry = map.get(size);
        if (entry == null) {
            entry = new Entry<>(size);
            map.put(size, entry);
        } else {
            unlink(entry);
        }
        entry.values.addLast(value);
        entry.next = head;
        if (head != null) {
            head.prev = entry;
        }
        head = entry;
        if (tail == null) {
            tail = entry;
        }
    }
}
