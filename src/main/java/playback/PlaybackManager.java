package playback;

import app.catalog.PlaybackNotifier;
import app.favorites.Filter;

/**
 * The app's playback state that is dropped when its background work restarts (DefaultSupplier
 * 21): reset tells the playback listeners to reload what they show.
 */
public final class PlaybackManager {
    public void reset() {
        PlaybackNotifier.dispatch(new Filter(10));
    }
}
