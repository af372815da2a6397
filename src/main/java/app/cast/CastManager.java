package app.cast;

import app.discovery.DeviceScanner;

/** Where renderer discovery starts: each scan gets a scanner of its own. */
public final class CastManager {
    private CastManager() {
    }

    public static DeviceScanner scanner() {
        return new DeviceScanner();
    }
}
