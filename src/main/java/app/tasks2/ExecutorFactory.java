package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The executor that runs task work on the main (UI) thread. */
public final class ExecutorFactory {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public final ImmediateExecutor executor = new ImmediateExecutor();

    private ExecutorFactory() {
    }

    /** Posts each command to the main looper. */
    public static final class ImmediateExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
