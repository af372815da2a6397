package app.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

/**
 * Process-wide helpers: the main-thread handler, the clock offsets, background and main-thread
 * runners, and the error log.
 */
public final class AppGlobals {
    /** Handler on the main looper, made on first use. */
    public static final N4.f_2<Handler> mainHandler = new N4.f_2<>(new Z4.a_2<Handler>() {
        @Override
        public Handler c() {
            return new Handler(Looper.getMainLooper());
        }
    });

    /** Added to System.currentTimeMillis() wherever the code wants "now" (shift from UTC, ms). */
    public static long timeOffset;

    /** Extra shift applied only to times shown on screen (ms). */
    public static long visualTimeShift;

    private static final AtomicInteger threadCount = new AtomicInteger();

    private static final ExecutorService background = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "app-bg-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private AppGlobals() {
    }

    /** Logs a caught exception with an optional note on what was being done. */
    public static void logError(Throwable error, String context) {
        Log.e("AppGlobals", context != null ? context : String.valueOf(error), error);
    }

    /** Runs the task on a background thread; a failure is logged. */
    public static void post(Function0<?> task) {
        background.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.invoke();
                } catch (Throwable e) {
                    logError(e, null);
                }
            }
        });
    }

    /** Runs the task on the main thread: at once when already there, else posted. */
    public static void runOnMain(Function0<?> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke();
        } else {
            mainHandler.getValue().post(task::invoke);
        }
    }

    /** Runs the task on the main thread after the delay (ms); a delay of 0 or less posts it now. */
    public static void postDelayed(long delayMs, Function0<?> task) {
        Runnable runnable = task::invoke;
        if (delayMs <= 0) {
            mainHandler.getValue().post(runnable);
        } else {
            mainHandler.getValue().postDelayed(runnable, delayMs);
        }
    }
}
