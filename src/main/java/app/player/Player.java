package app.player;

public abstract class Player {
}
