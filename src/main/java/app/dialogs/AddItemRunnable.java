/*
 * Appends one search result to the end of the dialog's result grid on the main thread, but only
 * while it still belongs to the current search. The optional weak view must still exist and be
 * attached to the window. The stored generation must equal the dialog's request counter. Counts
 * are then refreshed, and the item is added unless the dialog is marked loaded.
 */
package app.dialogs;

import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.core.AppGlobals;
import app.grid.GridRow;

public final class AddItemRunnable implements Runnable {
    public final SearchDialog searchDialog;
    public final WeakReference viewRef;
    public final int generation;
    public final Object item;


    public AddItemRunnable(WeakReference reference, int generation, SearchDialog searchDialog, Object item) {
        viewRef = reference;
        this.generation = generation;
        this.searchDialog = searchDialog;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            Reference reference = viewRef;
            // A null reference skips the view check entirely, so the post is then gated only by
            // the generation.
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null) {
                    return;
                }
                if (!view.isAttachedToWindow()) {
                    return;
                }
            }

            // runSearch increments the counter for every new or cleared query, so items from an
            // earlier search fail this check and are dropped.
            if (generation != searchDialog.requestCounter.get()) {
                return;
            }
            searchDialog.updateCounts();
            if (!searchDialog.loaded) {
                GridRow t = searchDialog.views.presenter;
                if (t != null) {
                    System.currentTimeMillis();
                    ArrayObjectAdapter adapter = t.adapter;
                    int index = adapter.size();
                    adapter.add(index, item);
                }
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
