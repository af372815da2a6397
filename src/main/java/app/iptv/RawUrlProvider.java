package app.iptv;

/**
 * A playlist provider whose playlist is at a fixed address followed by the entry's token
 * ({address}/{token}); without an address, the entry's own playlist address.
 */
public final class RawUrlProvider extends IptvProvider {
    public RawUrlProvider(String address) {
        super(null, null, null, null, 15);
        this.playlistUrl = address;
    }
}
