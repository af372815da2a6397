package threads;

/** What to do after swallowing an InterruptedException: keep the thread's interrupt status. */
public final class InterruptUtils {
    private InterruptUtils() {
    }

    public static void onInterrupted() {
        Thread.currentThread().interrupt();
    }
}
