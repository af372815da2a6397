package app.ui.dialogs;

/** A row of coloured cells. */
public final class RowHolder {
    private RowHolder() {
    }

    /** One cell of a row: the colour it is drawn in. */
    public static final class Cell {
        public int color;

        public Cell(int color) {
            this.color = color;
        }
    }
}
