package app.errors;

/** Wraps a failure thrown by an executor that refused or broke a task's work. */
public final class ExceptionWrapper extends RuntimeException {
    public ExceptionWrapper(Exception cause) {
        super("An exception was thrown by an Executor", cause);
    }
}
