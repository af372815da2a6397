package player;

import android.app.Activity;

import l2.V_2;
import l3.c_2;

/** Makes the ExoPlayer the VOD screen plays with, and its track selector. */
public final class PlayerFactory {
    private PlayerFactory() {
    }

    /**
     * options may be null for the defaults; tunneling and preferSoftware pick decoders, which a
     * player that decodes nothing has no use for.
     */
    public static Result create(Activity activity, Object options, boolean tunneling, boolean preferSoftware) {
        return new Result(new V_2(), new c_2());
    }

    /** The player made and the track information it reports through. */
    public static final class Result {
        public final V_2 player;
        public final c_2 trackInfo;

        public Result(V_2 player, c_2 trackInfo) {
            this.player = player;
            this.trackInfo = trackInfo;
        }
    }
}
