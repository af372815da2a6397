package app.adapters;

public final class ListenerAdapter {
}
