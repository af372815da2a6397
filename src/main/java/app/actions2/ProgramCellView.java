package app.actions2;

public final class ProgramCellView extends android.widget.FrameLayout {
    public ProgramCellView(android.content.Context c) { super(c); }
}
