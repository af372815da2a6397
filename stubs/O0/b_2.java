// Stand-in for Fresco's AbstractDataSource (obfuscated as O0.b_2): a data source that finishes
// once, with a result or a failure.
package O0;

public abstract class b_2<T> implements d_2<T> {
    private T result;
    private Throwable failure;
    private boolean finished;
    private boolean closed;

    /** Finishes with the result (or failure); false when already finished or closed. */
    protected synchronized boolean finish(T result, Throwable failure) {
        if (finished || closed) {
            return false;
        }
        this.result = result;
        this.failure = failure;
        this.finished = true;
        notifyAll();
        return true;
    }

    @Override
    public synchronized boolean isFinished() {
        return finished;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized Throwable getFailureCause() {
        return failure;
    }

    @Override
    public synchronized boolean close() {
        if (closed) {
            return false;
        }
        closed = true;
        finished = true;
        result = null;
        notifyAll();
        return true;
    }
}
