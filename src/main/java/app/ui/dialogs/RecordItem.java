package app.ui.dialogs;

import java.util.List;

/**
 * One stored record of a list the app keeps (the VOD folders kept under "vdfd"): its id (the
 * folder's title), its value (the labels of what it holds), its title (the folder's path) and its
 * position (the provider it came from, 0 for none).
 */
public final class RecordItem {
    public final String id;
    public final String title;
    public final int position;
    public final List<String> value;

    public RecordItem(String id, List<String> value, String title, int position) {
        this.id = id;
        this.value = value;
        this.title = title;
        this.position = position;
    }
}
