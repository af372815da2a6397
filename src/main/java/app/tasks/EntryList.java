package app.tasks;

import android.view.View;

import androidx.leanback.widget.Presenter;

/** A list of entries; Holder is the view holder of one row. */
public final class EntryList {
    private EntryList() {
    }

    public static final class Holder extends Presenter.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
