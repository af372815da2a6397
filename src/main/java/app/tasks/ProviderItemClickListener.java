package app.tasks;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.defaults.Catalog;
import app.dialogs.LogDialog;

/** A row of the provider dialog: opens that provider entry's dialog. */
public final class ProviderItemClickListener implements AdapterView.OnItemClickListener {
    public final Navigator navigator;
    public final int kind;
    public final Activity activity;

    public ProviderItemClickListener(Navigator navigator, int kind, Activity activity) {
        this.navigator = navigator;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Catalog.ProviderEntry entry = this.navigator.adapter.getItem(position);
        if (entry != null) {
            new LogDialog(entry, false, null, new PageRefreshAction(this.navigator), 6).showDialog(this.activity);
        }
    }
}
