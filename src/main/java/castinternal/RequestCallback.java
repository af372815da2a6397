package castinternal;

/** A call made on a connected cast client; the outcome goes to result. */
public interface RequestCallback {
    void configure(Object client, Object result);
}
