package app.discovery;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Looks for DLNA media renderers and tells its listeners of each. Nothing is multicast here: the
 * renderers are the ones the system property "dlna.renderer" names, as "name|controlUrl" entries
 * separated by ";" (a local test renderer); without it none is found.
 */
public final class DeviceScanner {
    private static final String RENDERER_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String AV_TRANSPORT = "urn:upnp-org:serviceId:AVTransport";

    public final CopyOnWriteArraySet<l5.c_2> listeners = new CopyOnWriteArraySet<>();
    private boolean running;

    public void prepare() {
    }

    public void start() {
        running = true;
    }

    /** Reports every renderer found to the listeners; target narrows nothing here. */
    public void scan(Object target) {
        if (!running) {
            return;
        }
        String configured = System.getProperty("dlna.renderer");
        if (configured == null || configured.isEmpty()) {
            return;
        }
        for (String entry : configured.split(";")) {
            String[] parts = entry.split("\\|", 2);
            if (parts.length < 2) {
                continue;
            }
            l5.p_2 service = new l5.p_2("urn:schemas-upnp-org:service:AVTransport:1", parts[1],
                    Arrays.asList("SetAVTransportURI", "Play"));
            m5.k_2 device = new m5.k_2(RENDERER_TYPE, parts[0], parts[1],
                    Collections.singletonMap(AV_TRANSPORT, service));
            for (l5.c_2 listener : listeners) {
                listener.a(device);
            }
        }
    }

    public void stop() {
        running = false;
    }

    public void release() {
        stop();
        listeners.clear();
    }
}
