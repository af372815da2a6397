package app.defaults;

import app.action.HostContext;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Starts a resolved stream on the engine (main thread), unless the session has moved on to another
 * stream since the URL was resolved, and tells the callback which URL the session plays.
 */
public final class DelayedPlay implements Runnable {
    public final ChannelList list;
    public final String url;
    public final long id;
    public final PlayerActivity.PlayerCallback callback;

    public DelayedPlay(ChannelList list, String url, long id, PlayerActivity.PlayerCallback callback) {
        this.list = list;
        this.url = url;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run() {
        HostContext host = list.state;
        if (host == null || host.id != id) {
            return;
        }
        list.play(host.channel, url);
        if (callback != null) {
            callback.onStream(id, url);
        }
    }
}
