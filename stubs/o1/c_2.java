// Stand-in for Fresco's CloseableImage (obfuscated as o1.c_2): a decoded image released on close.
package o1;

import java.io.Closeable;

public abstract class c_2 implements Closeable {
    @Override
    public abstract void close();
}
