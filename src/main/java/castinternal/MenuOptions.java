package castinternal;

import tasks.TaskCompletionSource;

/** A pending cast request: resultSource completes when it succeeds or times out. */
public final class MenuOptions {
    public final TaskCompletionSource resultSource = new TaskCompletionSource();
}
