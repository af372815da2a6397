package app.player;

public final class SurfacePlayer extends Player {
    public SurfacePlayer(android.content.Context c) { }
}
