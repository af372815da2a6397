package app.player;

/** The player's renderers as a track selector sees them: one track type per renderer. */
public final class PlayerHandle {
    public final int[] rendererTypes;

    public PlayerHandle(int[] rendererTypes) {
        this.rendererTypes = rendererTypes;
    }

    public final int getRendererCount() {
        return rendererTypes.length;
    }

    public final int getRendererType(int index) {
        return rendererTypes[index];
    }
}
