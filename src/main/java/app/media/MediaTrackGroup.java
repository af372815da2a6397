package app.media;

/** One group of interchangeable tracks of a stream (for example the video qualities). */
public final class MediaTrackGroup {
    public final int length;

    public MediaTrackGroup(int length) {
        this.length = length;
    }
}
