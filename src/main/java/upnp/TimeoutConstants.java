package upnp;

/** Time limits of the network task executors. */
public final class TimeoutConstants {
    /** How long a shutdown waits for running tasks before interrupting them. */
    public static final long DEFAULT_TIMEOUT_MILLIS = 3000L;

    private TimeoutConstants() {
    }
}
