package callbacks;

import castinternal.RequestResult;

/** Outcome of a tracked cast request: done, or failed with a status. */
public interface StatusCallback {
    void seekTo(long requestId);

    void onTimeout(long requestId, int status, RequestResult result);
}
