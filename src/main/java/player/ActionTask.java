package player;

import kotlin.Unit;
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

    /**
     * Posted by CatalogManager.refreshAll 10 s after a VOD refresh starts: the listeners are told
     * the catalogue changed, so what has loaded so far is shown even while slow sources still load.
     * The kind and the manager are not needed for that.
     */
    public ActionTask(int kind, app.catalog.CatalogManager manager) {
        this.listener = null;
        this.item = null;
    }

    @Override
    public Object c() {
        if (listener == null) {
            app.catalog.PlaybackNotifier.dispatch(new app.catalog.DispatchFunction(4));
            return Unit.INSTANCE;
        }
        listener.onItemChanged(new Program(item.config));
        return Unit.INSTANCE;
    }
}
