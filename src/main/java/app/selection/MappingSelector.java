package app.selection;

import app.media.MediaTrackGroups;

/** The track groups offered to each renderer at the last selection. */
public final class MappingSelector {
    private MappingSelector() {
    }

    public static final class MappedInfo {
        public final MediaTrackGroups[] trackGroups;

        public MappedInfo(MediaTrackGroups[] trackGroups) {
            this.trackGroups = trackGroups;
        }
    }
}
