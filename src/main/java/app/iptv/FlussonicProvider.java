package app.iptv;

import app.content.ServerType;

/** A playlist provider on a Flussonic server. */
public class FlussonicProvider extends StreamProvider {
    public FlussonicProvider(Integer connections, Object unused, Integer archiveDays, Z4.a_2 playlistUri, int mask) {
        super(connections, unused, archiveDays, playlistUri, mask);
        this.serverType = ServerType.Flussonic;
    }
}
