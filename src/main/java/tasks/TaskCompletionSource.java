package tasks;

/** Completes a pending call once, with a result or a failure. */
public final class TaskCompletionSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public synchronized void setResult(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        notifyAll();
    }

    public synchronized void setException(Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        exception = error;
        notifyAll();
    }
}
