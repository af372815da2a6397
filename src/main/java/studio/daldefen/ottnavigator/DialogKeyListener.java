package studio.daldefen.ottnavigator;

/**
 * The VOD screen's player listener on its ExoPlayer: it is told about state changes and errors;
 * the stand-in player sends no events, so there is nothing for it to take.
 */
public final class DialogKeyListener {
    public final VodPlayController controller;

    public DialogKeyListener(VodPlayController controller) {
        this.controller = controller;
    }
}
