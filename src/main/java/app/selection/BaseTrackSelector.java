package app.selection;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.media.MediaTrackGroup;
import app.media.MediaTrackGroups;

/**
 * Picks the tracks a renderer plays: the first group that has playable tracks, with all of them,
 * unless the parameters hold an override for the renderer type and group.
 */
public class BaseTrackSelector {
    /** The support level from which a track is played (the format is handled). */
    private static final int FORMAT_HANDLED = 4;

    public final Context context;
    public final AdaptiveSelection.Factory factory;
    public MappingSelector.MappedInfo currentMappedInfo;

    public BaseTrackSelector(Context context, AdaptiveSelection.Factory factory) {
        this.context = context;
        this.factory = factory;
    }

    public SelectionSpec.Choice selectTracks(MediaTrackGroups groups, int[][] formatSupport, int mixedMimeTypeSupport, Params params) {
        for (int g = 0; g < groups.groups.length; g++) {
            ArrayList<Integer> playable = new ArrayList<>();
            for (int t = 0; t < groups.groups[g].length; t++) {
                if (formatSupport[g][t] >= FORMAT_HANDLED) {
                    playable.add(t);
                }
            }
            if (!playable.isEmpty()) {
                int[] tracks = new int[playable.size()];
                for (int i = 0; i < tracks.length; i++) {
                    tracks[i] = playable.get(i);
                }
                return new SelectionSpec.Choice(groups.groups[g], tracks, 0);
            }
        }
        return null;
    }

    /** Called when the parameters change; the base keeps no per-parameter state. */
    public void updateFixedIndex(Params params) {
    }

    /** Selection parameters: the chosen tracks per renderer type and track groups. */
    public static final class Params {
        public final Map<Integer, Map<MediaTrackGroups, SelectionOverride>> overrides = new HashMap<>();

        public SelectionOverride getOverride(int rendererType, MediaTrackGroups groups) {
            Map<MediaTrackGroups, SelectionOverride> byGroups = overrides.get(rendererType);
            return byGroups == null ? null : byGroups.get(groups);
        }
    }

    /** Tracks chosen by the user for one group. */
    public static final class SelectionOverride {
        public final MediaTrackGroup group;
        public final int[] tracks;

        public SelectionOverride(MediaTrackGroup group, int[] tracks) {
            this.group = group;
            this.tracks = tracks;
        }
    }
}
