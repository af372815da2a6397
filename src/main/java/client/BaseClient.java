package client;

/** A client of a bound service; getService gives the service's proxy once connected. */
public class BaseClient {
    protected Object service;

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
