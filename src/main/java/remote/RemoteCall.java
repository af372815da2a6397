package remote;

/** A call made on a connected service client; the outcome goes to the task (second argument). */
public interface RemoteCall {
    void dispatchRequest(Object client, Object task);
}
