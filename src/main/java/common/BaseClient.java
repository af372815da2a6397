package common;

/** A client of a bound Google service; getService gives the service once connected. */
public class BaseClient {
    protected Object service;

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
