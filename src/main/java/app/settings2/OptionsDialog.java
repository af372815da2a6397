/*
 * Builds a popup of the home menu items that pass their visibility rule, and records the per-item
 * overrides picked from it. The constructor fixes the (title, key) entries once. show draws each
 * entry with the order and enabled state now held in selections, and attaches a DelayedCallback
 * carrying this dialog, the label, the current override and the key. saveSetting stores an
 * override, writes every held override to the homeMenuOverrides preference as one string, and
 * refreshes the current browse screen. selections starts empty, so entries show no details until
 * saveSetting has stored an override for them.
 */
package app.settings2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.action.DelayedCallback;
import app.actions.DialogCallback;
import app.dialogs.ActionPopup;
import app.util.MathUtils;
import app.core.AppGlobals;
import app.text.StringUtils;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class OptionsDialog {
    public final Activity activity;
    public final Function0<Unit> callback;
    public final List<Pair<String, String>> entries;
    /**
     * Keyed by ItemOverride.name, while show looks overrides up by entry key, so a saved override
     * appears on an entry only when its name equals that key.
     */
    public final LinkedHashMap selections;

    public OptionsDialog(Function0 callback, Activity activity) {
        this.activity = activity;
        this.callback = callback;
        Lazy lazy = DialogCallback.allItems;
        ArrayList items = DialogCallback.HomeItems.loadItems();
        ArrayList<DialogCallback.MenuItem> available = new ArrayList<>();
        for (Object item : items) {
            DialogCallback.MenuItem menuItem = (DialogCallback.MenuItem) item;
            // Items whose visibility rule returns false are left out and never reach the popup.
            if (menuItem.visibilityRule.invoke(null).booleanValue()) {
                available.add(menuItem);
            }
        }
        ArrayList titled = new ArrayList<>(O4.j_2.l(available));
        for (DialogCallback.MenuItem item : available) {
            Object title = item.title.invoke();
            titled.add(new Pair(title, item.key));
        }
        ArrayList named = new ArrayList<>();
        for (Object entry : titled) {
            // Drops entries whose title MathUtils.emptyToNull maps to null; the cast requires each
            // title to be a String.
            if (MathUtils.emptyToNull((String) ((Pair) entry).getFirst()) != null) {
                named.add(entry);
            }
        }
        this.entries = O4.n_2.K(named, new EntryComparator<>());
        this.selections = new LinkedHashMap<>();
    }

    public final void show() {
        String title = StringUtils.concat(NavigatorApplication.instance.getString(2131952124), ": ", NavigatorApplication.instance.getString(2131952508));
        Function0<Unit> callback = this.callback;
        ActionPopup popup = new ActionPopup(4, (Z4.a_2) callback, title, false);
        for (Pair<String, String> entry : this.entries) {
            String label = entry.getFirst();
            String key = entry.getSecond();
            DialogCallback.ItemOverride setting = (DialogCallback.ItemOverride) this.selections.get(key);
            Integer order;
            String orderText;
            // With no override for this key, both the order text and the enabled text stay null;
            // with an override, either field may still be null on its own.
            if (setting != null && (order = setting.order) != null) {
                orderText = order.toString();
            } else {
                orderText = null;
            }
            Boolean selected = setting != null ? setting.enabled : null;
            String selectedText;
            if (selected == null) {
                selectedText = null;
            } else if (selected.equals(Boolean.TRUE)) {
                selectedText = NavigatorApplication.instance.getString(2131952421);
            } else {
                selectedText = NavigatorApplication.instance.getString(2131952420);
            }
            // The order and enabled texts go with a newline separator into the item's second text.
            // The action receives the override found when the popup was built, or null if there
            // was none.
            ActionPopup.addItem(popup, label, MathUtils.emptyToNull(O4.n_2.D(O4.h_2.f(new String[]{orderText, selectedText}), "\n", null, null, null, 62)), null, false,
                    false, null, null, null, null, null, null, false, null, null, null, false,
                    new DelayedCallback(this, label, setting, key, 10), 65532);
        }
        popup.show(this.activity);
    }

    public final void saveSetting(DialogCallback.ItemOverride setting) {
        LinkedHashMap linkedHashMap = this.selections;
        // Saving again under the same name replaces the earlier override but keeps its place in
        // the LinkedHashMap's iteration order, so the stored string keeps first-save order.
        linkedHashMap.put(setting.name, setting);
        // All held overrides, not just the new one, are serialized with comma separators, and the
        // resulting string replaces the whole preference value.
        String strD = O4.n_2.D(linkedHashMap.values(), ",", null, null, new MenuActions(28), 30);
        Lazy lazy = AppGlobals.mainHandler;
        PrefDefinitions.homeMenuOverrides.set(strD);
        Activity activity = this.activity;
        // The refresh runs only when the dialog belongs to MainActivity and a current fragment
        // exists; the preference is saved either way.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            BrowseFragment fragment = mainActivity.currentFragment();
            if (fragment != null) {
                BrowseFragment.refresh(fragment, false, false, true, 3);
            }
        }
    }
}
