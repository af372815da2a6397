package session;

import tasks.TaskCompletionSource;

/** A cast session's client: requests go out only while connected, one pending at a time. */
public final class SessionClient {
    public final Object lock = new Object();
    public TaskCompletionSource pendingTask;
    public boolean connected;

    public void checkConnected() {
        if (!connected) {
            throw new IllegalStateException("Not connected to a device");
        }
    }
}
