package filter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AppGlobals;

/**
 * One worker of Scheduler.parallelAnyMatch: hands its items to the function in turn while the
 * shared flag is still set. A result of 2 clears the flag, which stops every worker at its next
 * item. Exceptions other than InterruptedException are reported and the next item follows.
 */
public final class FilterTask implements Runnable {
    public final AtomicBoolean running;
    public final List items;
    public final Z4.l_2 function;
    public final int kind;

    public FilterTask(AtomicBoolean running, List items, Z4.l_2 function, int kind) {
        this.running = running;
        this.items = items;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (Object item : items) {
            if (!running.get()) {
                return;
            }
            try {
                if (((Number) function.b(item)).intValue() == 2) {
                    running.set(false);
                    return;
                }
            } catch (Exception e) {
                if (!(e instanceof InterruptedException)) {
                    AppGlobals.logError(e, null);
                }
            }
        }
    }
}
