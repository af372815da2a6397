package app.player;

public final class VideoViewPlayer extends Player {
    public VideoViewPlayer(android.content.Context c) { }
}
