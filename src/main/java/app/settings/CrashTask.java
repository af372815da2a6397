package app.settings;

import app.random.RandomBase;
import app.ranges.LongRange;
import app.runtime.Helpers;

// Sleeps for a random 2 to 20 seconds, then throws.
public final class CrashTask implements Runnable {

    @Override
    public final void run() {
        try {
            Thread.sleep(Helpers.nextLongInRange(RandomBase.SHARED, new LongRange(2000L, 20000L)));
            throw new QuietNullPointerException();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
