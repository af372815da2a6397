package castinternal;

/** The payload a cast request ended with. */
public final class RequestResult {
}
