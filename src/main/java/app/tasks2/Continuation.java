/*
 * Callback a Task passes itself to once it has completed.
 */
package app.tasks2;

public interface Continuation<TTaskResult, TContinuationResult> {
    void onComplete(Task task);
}
