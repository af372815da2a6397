package app.bitmappool;

/**
 * Hands one item to a function when run (a worker task of Scheduler.collectParallel); the kind
 * only tells the call sites apart.
 */
public final class TaskRunnable implements Runnable {
    public final Z4.l_2 function;
    public final int kind;
    public final Object item;

    public TaskRunnable(Z4.l_2 function, int kind, Object item) {
        this.function = function;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        function.b(item);
    }
}
