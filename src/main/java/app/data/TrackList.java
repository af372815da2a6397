package app.data;

import java.util.List;

import app.tracks.Track;

/** The tracks of one kind a stream offers, the "default" entry first. */
public final class TrackList {
    public final List<Track> tracks;

    public TrackList(List<Track> tracks) {
        this.tracks = tracks;
    }
}
