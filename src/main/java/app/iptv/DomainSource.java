package app.iptv;

/** A playlist provider whose playlists are served by one host: http://{host}/{token}. */
public final class DomainSource extends IptvProvider {
    public DomainSource(String host) {
        super(null, null, null, null, 15);
        this.playlistUrl = host;
    }
}
