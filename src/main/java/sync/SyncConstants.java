package sync;

/** Where the app's own sync/backup service is: set by the run, never a fixed host. */
public final class SyncConstants {
    /**
     * Base address of the service, from the system property "app.sync.url"; empty when none is
     * set, and then every sync request fails at once. Read once per process; a test sets it as
     * a new process would.
     */
    public static N4.f_2<String> baseUrl = new N4.f_2<>(new Z4.a_2<String>() {
        @Override
        public String c() {
            return System.getProperty("app.sync.url", "");
        }
    });

    private SyncConstants() {
    }
}
