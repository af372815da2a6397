/*
 * Filters discovered UPnP devices into RemoteDisplay entries appended to a shared list. A device
 * is added only if it passes the MediaRenderer type check and offers the AVTransport service with
 * both SetAVTransportURI and Play.
 */
package app.settings;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RendererDiscoveryListener implements l5.c_2 {
    public final CopyOnWriteArrayList<PlayerUtils.RemoteDisplay> displays;

    public RendererDiscoveryListener(CopyOnWriteArrayList<PlayerUtils.RemoteDisplay> displays) {
        this.displays = displays;
    }

    // Keeps only media renderers that can take a URI and start playback.
    @Override
    public final void a(m5.k_2 device) {
        if (!i5.h_2.e0(device.j, "urn:schemas-upnp-org:device:MediaRenderer", false)) {
            return;
        }
        l5.p_2 service = device.k("urn:upnp-org:serviceId:AVTransport");
        if (service == null) {
            return;
        }
        l5.a_2 action = service.b("SetAVTransportURI");
        if (action == null) {
            return;
        }
        l5.a_2 action2 = service.b("Play");
        if (action2 == null) {
            return;
        }
        PlayerUtils.RemoteDisplay remoteDisplay = new PlayerUtils.RemoteDisplay(device, action, action2);
        // A device that fails any check is skipped without notice; the copy-on-write list allows
        // this add while other code iterates over it.
        displays.add(remoteDisplay);
    }
}
