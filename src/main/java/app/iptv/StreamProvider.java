package app.iptv;

import app.content.CatchupType;
import app.content.ServerType;
import app.guide.Channel;
import app.guide.Program;

/**
 * A playlist provider on a known streaming server: when the playlist states no catch-up kind,
 * the server's own archive addresses are used (Flussonic: index-start-duration.m3u8).
 */
public class StreamProvider extends IptvProvider {
    public ServerType serverType = ServerType.Generic;

    public StreamProvider(Integer connections, Object unused, Integer archiveDays, Z4.a_2 playlistUri, int mask) {
        super(connections, unused, archiveDays, playlistUri, mask);
    }

    @Override
    public String buildArchiveUrl(Channel channel, Program program, int skipSeconds) {
        if (serverType == ServerType.Flussonic && channel.getAttribute("catchup") == null && channel.getAttribute("catchup-source") == null) {
            channel.setAttribute("catchup", CatchupType.Flussonic.tags.get(0));
        }
        return super.buildArchiveUrl(channel, program, skipSeconds);
    }
}
