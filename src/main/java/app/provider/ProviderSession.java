package app.provider;

import app.action.HostContext;
import app.defaults.ChannelList;
import app.player.PlayerHandle;

/** A stream provider's hold on one player session. */
public final class ProviderSession {
    public final HostContext host;

    public ProviderSession(HostContext host) {
        this.host = host;
    }

    /**
     * Plays the resolved URL of the session's channel on the session's player (main thread).
     * The name and the player's renderer info travel along for the player's use.
     */
    public static final class ProviderRunnable implements Runnable {
        public final ProviderSession session;
        public final String url;
        public final String name;
        public final PlayerHandle handle;

        public ProviderRunnable(ProviderSession session, String url, String name, PlayerHandle handle) {
            this.session = session;
            this.url = url;
            this.name = name;
            this.handle = handle;
        }

        @Override
        public void run() {
            HostContext host = session.host;
            ChannelList player = host.player;
            if (player != null && host.channel != null) {
                player.play(host.channel, url);
            }
        }
    }
}
