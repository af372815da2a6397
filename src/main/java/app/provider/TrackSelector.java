package app.provider;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import l2.V_2;
import l3.c_2;

/**
 * The tracks of one type (1 audio, 2 video, 3 text) an ExoPlayer offers, and the menu to pick one.
 * A player that decodes nothing reports no formats, so it has no tracks to offer.
 */
public final class TrackSelector {
    private TrackSelector() {
    }

    /** The track labels of trackType the player has; empty before anything is decoded. */
    public static List<String> getTracks(V_2 player, c_2 trackInfo, int trackType) {
        List<String> tracks = new ArrayList<>();
        if (player == null || trackInfo == null) {
            return tracks;
        }
        // The only formats known are the ones the player reports, one per type at most.
        if (trackType == 2 && player.s != null) {
            tracks.add(player.s.q > 0 ? player.s.q / 1000 + " kbit/s" : "video");
        } else if (trackType == 1 && player.t != null) {
            tracks.add(player.t.H > 0 ? player.t.H + " Hz" : "audio");
        }
        return tracks;
    }

    /** One track type of a player's track information, offered as a menu. */
    public static final class TrackOption {
        public final c_2 trackInfo;
        public final int trackType;
        public V_2 player;

        public TrackOption(c_2 trackInfo, int trackType) {
            this.trackInfo = trackInfo;
            this.trackType = trackType;
        }

        /** A menu is worth showing only with more than one track to choose from. */
        public boolean isAvailable() {
            return getTracks(player, trackInfo, trackType).size() > 1;
        }

        /** Shows the tracks; onSelected gets the index picked. */
        public void select(Activity activity, Function1 onSelected) {
            List<String> tracks = getTracks(player, trackInfo, trackType);
            if (tracks.isEmpty()) {
                return;
            }
            new android.app.AlertDialog.Builder(activity)
                    .setItems(tracks.toArray(new CharSequence[0]), (dialog, which) -> onSelected.invoke(which))
                    .show();
        }
    }
}
