package tasks;

/** Hears the result of a finished call. */
public interface CompletionListener {
    void onResult(Object result);
}
