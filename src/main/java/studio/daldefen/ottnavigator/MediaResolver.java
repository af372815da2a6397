package studio.daldefen.ottnavigator;

/**
 * The VOD screen's analytics listener on its ExoPlayer (added through the player's analytics
 * collector). It is told about decoded formats and video sizes; the stand-in player decodes
 * nothing and so reports none.
 */
public final class MediaResolver {
    public final VodPlayController controller;

    public MediaResolver(VodPlayController controller) {
        this.controller = controller;
    }
}
