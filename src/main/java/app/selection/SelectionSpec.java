package app.selection;

import app.media.MediaTrackGroup;

/** What a track selector picked. */
public final class SelectionSpec {
    private SelectionSpec() {
    }

    /** The picked tracks (indices into group) of one group. */
    public static final class Choice {
        public final MediaTrackGroup group;
        public final int[] tracks;
        public final int type;

        public Choice(MediaTrackGroup group, int[] tracks, int type) {
            this.group = group;
            this.tracks = tracks;
            this.type = type;
        }
    }
}
