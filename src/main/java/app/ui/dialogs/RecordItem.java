package app.ui.dialogs;

/** One stored record of a list the app keeps: its id, title, position and value. */
public final class RecordItem {
    public final String id;
    public final String title;
    public final int position;
    public final Object value;

    public RecordItem(String id, String title, int position, Object value) {
        this.id = id;
        this.title = title;
        this.position = position;
        this.value = value;
    }
}
