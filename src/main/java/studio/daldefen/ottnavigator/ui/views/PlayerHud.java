package studio.daldefen.ottnavigator.ui.views;

public final class PlayerHud {
}
