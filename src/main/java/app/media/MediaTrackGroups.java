package app.media;

/** The track groups a renderer is offered. */
public final class MediaTrackGroups {
    public final MediaTrackGroup[] groups;

    public MediaTrackGroups(MediaTrackGroup... groups) {
        this.groups = groups;
    }
}
