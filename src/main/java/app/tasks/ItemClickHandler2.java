/*
 * Handles list item clicks in two modes chosen by kind. Kind 0 builds and shows an action popup
 * for the clicked provider entry. Any other kind maps a search list click back to its stored value
 * and passes that value to the updater's onSelected callback. target and argument are cast
 * differently in each mode, so the constructor arguments must match the kind.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.actions.ActionTask;
import app.actions.DispatchTask;
import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.dialogs.SearchListUpdater;
import app.options.ChoiceOption;
import studio.daldefen.ottnavigator.NavigatorApplication;
import kotlin.NoWhenBranchMatchedException;

import java.util.Iterator;

public final class ItemClickHandler2
implements AdapterView.OnItemClickListener {

    /**
     * 0 selects the provider popup; any other value selects the search list.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ItemClickHandler2(Object object, int kind, Object object2) {
        this.kind = kind;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            default: {
                // Search list: pick the entry whose label matches the clicked text
                SearchListUpdater updater = (SearchListUpdater) this.target;
                ArrayAdapter<String> listAdapter = updater.listAdapter;
                Object found = null;
                // A null label becomes the empty string before the search; the scan stops at the
                // first stored item that passes the comparison with this text.
                String text = listAdapter.getItem(position);
                if (text == null) {
                    text = "";
                }
                Iterator<N4.d_2<String, Object>> iterator = updater.items.iterator();
                while (iterator.hasNext()) {
                    N4.d_2<String, Object> next = iterator.next();
                    if (i5.h_2.Z(next.j, text)) {
                        found = next;
                        break;
                    }
                }
                N4.d_2 pair = (N4.d_2) found;
                // When no item matches, nothing happens and argument is not dismissed; on a match,
                // argument is dismissed before the callback receives the stored value.
                if (pair != null) {
                    ((f.n_2) this.argument).dismiss();
                    updater.onSelected.invoke(pair.k);
                }
                return;
            }
            case 0:
        }
        // Provider list: show the actions for the clicked provider
        Navigator navigator = (Navigator) this.target;
        ArrayAdapter arrayAdapter = navigator.adapter;
        // The clicked provider is read back from the navigator's adapter by position; a null entry
        // shows no popup.
        Catalog.ProviderEntry entry = (Catalog.ProviderEntry) arrayAdapter.getItem(position);
        if (entry != null) {
            ActionPopup popup = new ActionPopup(6, null, entry.name, false);
            boolean custom = entry.isCustom();
            Activity activity = (Activity) this.argument;
            // Custom providers get two extra actions first, and enabled providers get one more
            // carrying a ChoiceOption, so the popup's item count depends on both flags.
            if (custom) {
                Context context = NavigatorApplication.instance;
                ActionPopup.addItem(popup, context.getString(2131951705), null, null, false, false, null, 2302, null, null, null, null, false, null, null, null, false, new HostTask(activity, entry, navigator, 0), 65470);
                Context context2 = NavigatorApplication.instance;
                ActionPopup.addItem(popup, context2.getString(2131951702), null, null, false, false, null, 859, null, null, null, null, false, null, null, null, false, new DispatchTask(activity, 10, entry), 65470);
            }
            if (entry.enabled) {
                Context context = NavigatorApplication.instance;
                ActionPopup.addItem(popup, context.getString(2131952476), null, null, false, false, new ChoiceOption(61), null, null, null, null, null, false, null, null, null, false, new HostTask(entry, activity, navigator), 65502);
            }
            // The toggle item's label is chosen by entry.enabled, and the same flag is passed to
            // the item as its state.
            boolean active = entry.enabled;
            String label;
            if (active) {
                Context context = NavigatorApplication.instance;
                label = context.getString(2131951703);
            } else {
                if (active) {
                    throw new NoWhenBranchMatchedException();
                }
                Context context = NavigatorApplication.instance;
                label = context.getString(2131951700);
            }
            ActionPopup.addItem(popup, label, null, null, false, false, null, null, null, null, null, entry.enabled, false, null, null, null, false, new ActionTask(entry, activity, navigator, 7), 64510);
            Context context = NavigatorApplication.instance;
            ActionPopup.addItem(popup, context.getString(2131951704), null, null, false, false, null, 447, null, null, null, null, false, null, null, null, false, new HostTask(activity, entry, navigator, 2), 65470);
            // The popup is shown on the activity from argument only after all its items are added.
            popup.show(activity);
        }
    }
}
