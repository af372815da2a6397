package app.player;

public final class ModulePlayer extends Player {
    public ModulePlayer(android.content.Context c) { }
}
