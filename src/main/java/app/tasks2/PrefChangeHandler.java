package app.tasks2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executors tasks run on: a background pool and one that runs work at once on the caller's thread. */
public final class PrefChangeHandler {
    public static final PrefChangeHandler INSTANCE = new PrefChangeHandler();

    public final ExecutorService background = Executors.newCachedThreadPool();
    public final ExecutorHolder immediate = new ExecutorHolder();

    private PrefChangeHandler() {
    }

    /** Runs each command on the calling thread. */
    public static final class ExecutorHolder implements Executor {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
