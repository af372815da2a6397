package buffers;

import java.util.ArrayDeque;

/** A queue of reusable buffers, holding at most capacity of them. */
public final class BufferQueue {
    public final int capacity;
    public final ArrayDeque<Object> buffers = new ArrayDeque<>();

    public BufferQueue(int capacity) {
        this.capacity = capacity;
    }
}
