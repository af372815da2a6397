package app.ranking;

import java.util.HashMap;
import java.util.Map;

/** Ranking of items by score. */
public final class Ranking {
    private Ranking() {
    }

    /** The score given to each item; an item without one scores 0. */
    public static final class Scores {
        public final Map<Object, Integer> values = new HashMap<>();

        public int scoreOf(Object item) {
            Integer score = this.values.get(item);
            return score != null ? score : 0;
        }
    }

    /** A watched record with its score: where playback stopped, in seconds (WatchHistory). */
    public static final class Scored {
        public final app.cache.io.ConfigHolder entry;
        public final double score;

        public Scored(app.cache.io.ConfigHolder entry, double score) {
            this.entry = entry;
            this.score = score;
        }
    }
}
