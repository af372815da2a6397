package player;

public final class PlayerFactory {
}
