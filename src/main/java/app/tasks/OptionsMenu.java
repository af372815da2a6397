/*
 * Attaches a click listener to a view for a VOD browse fragment and builds that fragment's options
 * popup. showOptions() reads current app settings to label or check each entry and leaves out the
 * directories and descriptions entries in the wide layout. It adds an experimental section only
 * when the difficulty setting is zero or above. Each entry is wired either to a small action
 * object that carries this menu and a code or to a settings supplier, and the popup is shown
 * through the fragment's M().
 */
package app.tasks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.actions.SettingsSupplier;
import app.actions.SettingsValueSupplier;
import app.dialogs.ActionPopup;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.collections.ArrayUtils;
import app.collections.ListUtils2;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class OptionsMenu {
    public final VodBrowseFragment owner;

    /**
     * setupFocusable runs before the listener is attached; the listener receives the string, code
     * 2 and this menu.
     */
    public OptionsMenu(VodBrowseFragment vodBrowseFragment, String str, View view) {
        this.owner = vodBrowseFragment;
        DialogUtils.setupFocusable(view);
        view.setOnClickListener(new ActionClickListener(str, 2, this));
    }

    public final void showOptions() {
        ActionPopup actionPopup = new ActionPopup(6, null, NavigatorApplication.instance.getString(R.string.cmn_options), false);
        VodBrowseFragment vodBrowseFragment = this.owner;
        // The directories toggle appears only outside the wide layout, and its checked state is
        // the current VodWithDirs value.
        if (!vodBrowseFragment.isWideLayout) {
            ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.vf_with_dirs), null, null, false, false, null, null, null, null, null, AppSettings.VodWithDirs.getBoolean(true), false, null, null, null, false, new VodDialogAction(this, 6), 64510);
        }
        String displayTitle = NavigatorApplication.instance.getString(R.string.cmn_display_type);
        String displayType = AppSettings.VodCards.getString(true);
        String displayTypeName;
        // Maps the stored card style to a label for the display-type entry; a null or unrecognised
        // value leaves that entry with no secondary text.
        if (displayType != null) {
            switch (displayType) {
                case "card_s":
                    displayTypeName = NavigatorApplication.instance.getString(2131952593);
                    break;
                case "hor":
                    displayTypeName = NavigatorApplication.instance.getString(2131952105);
                    break;
                case "card":
                    displayTypeName = NavigatorApplication.instance.getString(2131952122);
                    break;
                case "list":
                    displayTypeName = NavigatorApplication.instance.getString(2131952515);
                    break;
                case "vert":
                    displayTypeName = NavigatorApplication.instance.getString(2131952668);
                    break;
                default:
                    displayTypeName = null;
                    break;
            }
        } else {
            displayTypeName = null;
        }
        ActionPopup.addItem(actionPopup, displayTitle, displayTypeName, null, false, false, null, 2269, null, null, null, null, false, null, null, null, false, new SettingsActions(this, 6), 65468);
        if (!vodBrowseFragment.isWideLayout) {
            String descriptionsTitle = NavigatorApplication.instance.getString(R.string.gen_descriptions);
            String descriptions = AppSettings.VodWDesc.getString(true);
            String descriptionsValue;
            // "yes" and "no" each get their own label, and any other value, null included, falls
            // through to a third label; Intrinsics.areEqual compares a null value without
            // throwing.
            if (Intrinsics.areEqual(descriptions, "yes")) {
                descriptionsValue = NavigatorApplication.instance.getString(2131952684);
            } else if (Intrinsics.areEqual(descriptions, "no")) {
                descriptionsValue = NavigatorApplication.instance.getString(R.string.cmn_as_is);
            } else {
                descriptionsValue = NavigatorApplication.instance.getString(2131951677);
            }
            ActionPopup.addItem(actionPopup, descriptionsTitle, descriptionsValue, null, false, false, null, 764, null, null, null, null, false, null, null, null, false, new VodDialogAction(this, 7), 65468);
        }
        // The chapters and filter toggles show the current VodWPreview and VodLSearch values and
        // are wired to settings suppliers with codes 20 and 25.
        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.vf_chapters), null, null, false, false, null, null, null, null, null, AppSettings.VodWPreview.getBoolean(true), false, null, null, null, false, new SettingsValueSupplier(20), 64510);
        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.cmn_filter), null, null, false, false, null, null, null, null, null, AppSettings.VodLSearch.getBoolean(true), false, null, null, null, false, new SettingsSupplier(25), 64510);
        // The long setting is cast to int before the comparison, so a negative value hides the
        // whole experimental section.
        if (((int) AppSettings.Difficulty.getLong(true)) >= 0) {
            actionPopup.addHeader(NavigatorApplication.instance.getString(R.string.cmn_ul_experimental));
            // This toggle reflects the fragment's initialized flag rather than a stored setting.
            ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.vf_start_preview), null, null, false, true, null, null, null, null, null, vodBrowseFragment.initialized, false, null, null, null, false, new SettingsActions(this, 7), 64494);
            // The no-names toggle needs both isRestricted() to be false and a card style of "hor"
            // or "vert"; with "card", "card_s", "list" or no value it is left out.
            if (!NetworkFlags.isRestricted() && ListUtils2.contains(ArrayUtils.asList(new String[]{"hor", "vert"}), AppSettings.VodCards.getString(true))) {
                ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.vf_no_names), null, null, false, true, null, null, null, null, null, PrefDefinitions.vodNoName.getBoolean(), false, null, null, null, false, new VodDialogAction(this, 8), 64494);
            }
            ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.cmn_data), null, null, false, false, null, 1778, null, null, null, null, false, null, null, null, false, new SettingsActions(this, 8), 65470);
            String clearTitle = NavigatorApplication.instance.getString(R.string.cmn_clear);
            // The clear entry shows the cache string as its secondary text and runs
            // VodDialogAction with code 0.
            ActionPopup.addItem(actionPopup, clearTitle, NavigatorApplication.instance.getString(R.string.cmn_cache), null, false, true, null, 531, null, null, null, null, false, null, null, null, false, new VodDialogAction(this, 0), 65452);
        }
        actionPopup.show(vodBrowseFragment.M());
    }
}
