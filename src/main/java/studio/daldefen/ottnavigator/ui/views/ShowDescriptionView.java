package studio.daldefen.ottnavigator.ui.views;

public final class ShowDescriptionView extends android.widget.FrameLayout {
    public ShowDescriptionView(android.content.Context c) { super(c); }
}
