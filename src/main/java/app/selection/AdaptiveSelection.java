package app.selection;

/** How a selector adapts between the tracks it picked. */
public final class AdaptiveSelection {
    private AdaptiveSelection() {
    }

    /** Makes the adaptive selections; this build plays the picked tracks as they are. */
    public static final class Factory {
    }
}
