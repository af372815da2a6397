/*
 * Handles a click in the picker dialog's list: the adapter row is looked up by position and opens
 * a restriction prompt for a Category or the channel menu for a Channel.
 */
package app.tasks;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.guide.Category;
import app.guide.Channel;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
public final Activity activity;
public final PickerDialog.ItemAdapter adapter;

public ItemClickListener(PickerDialog.ItemAdapter itemAdapter, Activity activity) {
        this.adapter = itemAdapter;
        this.activity = activity;
        }


@Override
public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    Activity activity;
    Object item = this.adapter.getItem(i);
    // Category is tested first; a row of any other type is ignored and nothing opens.
    if (item instanceof Category) {
        activity = this.activity;
        ChannelMenus.showRestrictPromptDefaults((Category) item, activity, null, 12);
    } else if (!(item instanceof Channel)) {
        return;
    } else {
        activity = this.activity;
        ChannelMenu.showChannelMenuDefaults((Channel) item, activity, null, null, null, 28);
    }

}
}
