package studio.daldefen.ottnavigator.ui.views;

public final class PlayerLayerOverlayView extends android.widget.FrameLayout {
    public PlayerLayerOverlayView(android.content.Context c) { super(c); }
}
