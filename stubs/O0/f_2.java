// Stand-in for Fresco's DataSources (obfuscated as O0.f_2).
package O0;

public final class f_2 {
    /** waitForFinalResult: blocks until the source finishes; its failure is rethrown unchecked. */
    public static <T> T a(d_2<T> dataSource) {
        synchronized (dataSource) {
            while (!dataSource.isFinished()) {
                try {
                    dataSource.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
        }
        Throwable failure = dataSource.getFailureCause();
        if (failure != null) {
            throw failure instanceof RuntimeException ? (RuntimeException) failure : new RuntimeException(failure);
        }
        return dataSource.getResult();
    }
}
