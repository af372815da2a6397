package player;

public final class VlcPlayer extends app.player.Player {
}
