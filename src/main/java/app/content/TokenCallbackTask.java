package app.content;

import app.tasks.DeferredActionTask;

import app.core.AppGlobals;

// Hands a DeferredActionTask for the given id to the callback; failures are only logged.
public final class TokenCallbackTask implements Runnable {
    public final Z4.l_2 callback;
    public final String token;

    /**
     * token holds the config id as a decimal string, as passed by TimedTokenFetch.
     */
    public TokenCallbackTask(Z4.l_2 cb, String token) {
        this.callback = cb; this.token = token;
    }

    @Override
    public final void run() {
        // This runs on the main handler, so no exception may leave run().
        try { this.callback.b(new DeferredActionTask(3, this.token)); }
        catch (Exception e) { AppGlobals.logError(e, null); }
    }
}
