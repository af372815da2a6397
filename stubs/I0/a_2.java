// Stand-in for Fresco's CloseableReference (obfuscated as I0.a_2): a value released on close.
package I0;

import java.io.Closeable;
import java.io.IOException;

public final class a_2<T> implements Closeable {
    private T value;

    public a_2(T value) {
        this.value = value;
    }

    /** get: the value, or null once closed. */
    public synchronized T q() {
        return value;
    }

    @Override
    public synchronized void close() throws IOException {
        T v = value;
        value = null;
        if (v instanceof Closeable) {
            ((Closeable) v).close();
        }
    }
}
