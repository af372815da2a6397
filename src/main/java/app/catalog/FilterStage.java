package app.catalog;

import java.util.List;
import java.util.Locale;

import app.guide.Channel;
import app.playlist.ChannelSync;

/**
 * The quality score of a channel among its duplicates: the better the quality its title ends with
 * ("4k", "uhd", "fhd", "hd", ...; ChannelSync.SORT_BY_TAG, best first), the higher; 0 without one.
 */
public final class FilterStage {
    private FilterStage() {
    }

    public static int score(Channel channel) {
        String title = channel.title != null ? channel.title.toLowerCase(Locale.getDefault()) : "";
        List suffixes = (List) ChannelSync.SORT_BY_TAG.getValue();
        for (int i = 0; i < suffixes.size(); i++) {
            if (title.endsWith(" " + suffixes.get(i))) {
                return suffixes.size() - i;
            }
        }
        return 0;
    }
}
