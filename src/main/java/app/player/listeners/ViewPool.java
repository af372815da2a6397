package app.player.listeners;

import java.util.HashMap;

/** Views taken off a screen and kept for reuse, by kind (each kind keeps a LinkedList of views). */
public final class ViewPool {
    public final HashMap<String, Object> cache = new HashMap<>();
}
