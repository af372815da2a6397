package app.player.listeners;

/**
 * Told when a provider has filled in more details of a VOD item (ProviderBase.applyStreamOptions),
 * so the screen showing the item can redraw it.
 */
public interface StreamOptions {
    void notifyUpdated();
}
