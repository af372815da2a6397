/*
 * Takes a recognized list of query terms, joins them with "; " into the dialog's current path and
 * path field, then runs a non-forced search on the same list.
 */
package app.dialogs;

import java.util.List;

import app.collections.ListUtils2;
import kotlin.Unit;

public final class SpeechResultHandler implements Z4.l_2 {
    public final SearchDialog searchDialog;
    public final SearchDialog.DialogViews views;

    public SpeechResultHandler(SearchDialog searchDialog, SearchDialog.DialogViews views) {
        this.searchDialog = searchDialog;
        this.views = views;
    }

    @Override
    public final Object b(Object result) {
        List list = (List) result;
        SearchDialog dialog = searchDialog;
        dialog.views.currentPath = ListUtils2.joinToString(list, "; ", null, null, null, 62);
        dialog.views.pathText.setText(views.currentPath);
        // Because force is false, a list equal to the last query is only added to recent searches,
        // and only when results already exist.
        dialog.runSearch(list, false);
        return Unit.INSTANCE;
    }
}
