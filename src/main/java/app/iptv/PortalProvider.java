package app.iptv;

/** A playlist provider on a host of its own, over https or http: {scheme}://{host}/{token}. */
public final class PortalProvider extends IptvProvider {
    public PortalProvider(String host, boolean https) {
        super(null, null, null, null, 15);
        this.playlistUrl = (https ? "https://" : "http://") + host;
    }
}
