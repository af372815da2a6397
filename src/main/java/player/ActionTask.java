package player;

import app.catalog.PlaybackNotifier;
import app.guide.Program;

import vod.parser.CatalogItem;

/** Tells one playback listener that the VOD screen plays another item (as a programme of it). */
public final class ActionTask implements Z4.a_2 {
    public final PlaybackNotifier.PlaybackListener listener;
    public final CatalogItem item;

    public ActionTask(PlaybackNotifier.PlaybackListener listener, CatalogItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public Object c() {
        listener.onItemChanged(new Program(item.config));
        return N4.j_2.a;
    }
}
