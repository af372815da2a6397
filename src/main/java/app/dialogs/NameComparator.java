/*
 * Orders menu actions by the text of their labels using StringComparator.compareValues; both
 * arguments must be MenuAction instances whose label text is a String, or the casts throw
 * ClassCastException.
 */
package app.dialogs;

import app.compare.StringComparator;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object ma, Object mb) {
        PlaybackController.MenuAction a = (PlaybackController.MenuAction) ma;
        PlaybackController.MenuAction b = (PlaybackController.MenuAction) mb;
        return StringComparator.compareValues((String) a.label.getText(), (String) b.label.getText());
    }
}
