// Stand-in for Fresco's DataSource (obfuscated as O0.d_2): the result of an image fetch.
package O0;

public interface d_2<T> {
    boolean isFinished();

    T getResult();

    Throwable getFailureCause();

    /** close: releases the result; false when already closed. */
    boolean close();
}
