package studio.daldefen.ottnavigator;

public final class OptionsMenu {
}
