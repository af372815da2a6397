/*
 * LoadListener whose two callbacks do nothing, so matched programs and channel batches are
 * discarded.
 */
package app.epg2;

import app.cache.io.ConfigHolder;
import app.guide.Channel;

import java.util.List;

public final class NoOpListener implements EpgLoader.LoadListener {
    @Override
    public void onEpgMatched(ConfigHolder intermediateObject, Channel channel) {
    }

    @Override
    public void onChannelsMatched(Channel primary, List<? extends ConfigHolder> programs) {

    }
}
