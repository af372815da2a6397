/*
 * Builds the options popup as a sequence of conditional items, each added in the order of the
 * checks in showMenu and then shown at once. Which items appear depends on the activity's current
 * fragment, the catalog's provider and archive support, and several AppSettings values; the two
 * callbacks are handed to the item actions. open is a narrower entry point that never shows the
 * per-provider items.
 */
package app.dialogs;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.Iterator;

import androidx.fragment.app.k_2;
import app.actions.CallbackDispatcher;
import app.actions.DispatchTask;
import app.defaults.Catalog;
import app.live.player.LivePlayerFragment;
import app.options.ChoiceOption;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class OptionsMenus {
    public static void open(int mask, Z4.a_2 primaryCallback, Activity activity) {
        // Bit 2 of mask drops the primary callback: mask 3 passes null and mask 1 passes
        // primaryCallback. The secondary callback is always null here.
        showMenu(activity, (mask & 2) != 0 ? null : primaryCallback, null, false);
    }

    // Builds the options menu; provider entries are listed only when showProviders is set.
    public static void showMenu(Activity activity, Z4.a_2 primaryCallback, Z4.a_2 secondaryCallback, boolean showProviders) {
        ActionPopup dialogBuilder = new ActionPopup(2, null, null, true);
        // This first item is added in every case.
        ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131952240), null, null, false, false, null, 840, null, null, null, null, false, null, null, null, false, new DialogAction(0, secondaryCallback, activity), 65470);
        if (!showProviders) {
            MainActivity mainActivity;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            BrowseFragment navigation;
            Reference fragmentRef;
            k_2 fragment;
            // The fragment is reached through MainActivity.currentFragment() and its fragmentRef;
            // a different activity type or a null at any step leaves fragment null.
            if (mainActivity != null && (navigation = mainActivity.currentFragment()) != null && (fragmentRef = navigation.fragmentRef) != null) {
                fragment = (k_2) fragmentRef.get();
            } else {
                fragment = null;
            }
            // The item is skipped only when the current fragment is a LivePlayerFragment, so it is
            // still added when no fragment could be found.
            if (!(fragment instanceof LivePlayerFragment)) {
                ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131952234), null, null, false, false, new ChoiceOption(15), null, null, null, null, null, false, null, null, null, false, new DialogAction(secondaryCallback, activity), 65502);
            }
        }
        if (showProviders) {
            // The provider section needs both Catalog.hasMultipleProviders() and
            // ProviderQuickSwitch; otherwise showProviders adds nothing.
            if (Catalog.hasMultipleProviders() && AppSettings.ProviderQuickSwitch.getBoolean(true)) {
                ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131952234), null, null, false, false, new ChoiceOption(15), null, null, null, null, null, false, null, null, null, false, new CallbackDispatcher(primaryCallback, 2), 65502);
                Iterator<Catalog.ProviderEntry> iterator = Catalog.providers.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    Catalog.ProviderEntry provider = iterator.next();
                    int nextIndex = i + 1;
                    String title = StringUtils.concat(NavigatorApplication.instance.getString(2131952234), " (", provider.name, ")");
                    // Icons are numbered from zero in provider order: the first provider gets
                    // numberIcon(0), the second numberIcon(1).
                    int key = DialogUtils.numberIcon(i);
                    ActionPopup.addItem(dialogBuilder, title, null, null, false, true, new ChoiceOption(key), null, null, null, null, null, false, null, null, null, false, new DispatchTask(provider, 19, primaryCallback), 65486);
                    i = nextIndex;
                }
            }
        }
        // The archive items need both supportsArchive() and the ModuleArchive setting; the first
        // of them also needs Suggest to be non-negative.
        if (Catalog.supportsArchive() && AppSettings.ModuleArchive.getBoolean(true)) {
            // Each long setting is narrowed to int before the sign test, so a stored -1 hides the
            // item and 0 shows it.
            if (((int) AppSettings.Suggest.getLong(true)) >= 0) {
                ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131951770), null, null, false, true, null, 337, null, null, null, null, false, null, null, null, false, new ActionChain(0, secondaryCallback, primaryCallback, activity), 65454);
            }
            ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131951786), null, null, false, true, null, 565, null, null, null, null, false, null, null, null, false, new ConfirmAction(0, secondaryCallback, primaryCallback, activity), 65454);
            ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131951789), null, null, false, true, null, 565, null, null, null, null, false, null, null, null, false, new ActionChain(1, secondaryCallback, primaryCallback, activity), 65454);
        }
        if (((int) AppSettings.Recent.getLong(true)) >= 0) {
            ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131951787), null, null, false, true, null, 729, null, null, null, null, false, null, null, null, false, new ConfirmAction(1, secondaryCallback, primaryCallback, activity), 65454);
        }
        // This item is added unconditionally.
        ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131952603), null, null, false, true, new ChoiceOption(96), null, null, null, null, null, false, null, null, null, false, new ActionChain(2, secondaryCallback, primaryCallback, activity), 65486);
        if (Catalog.hasMultipleProviders() && AppSettings.ProviderQuickSwitch.getBoolean(true)) {
            // This entry needs multiple providers, ProviderQuickSwitch and shouldThrottle()
            // returning true, the same check CategoryDialog.rebuild makes before building its
            // popup.
            if (NavigatorApplication.instance.shouldThrottle()) {
                ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131952236), null, null, false, true, null, 1248, null, null, null, null, false, null, null, null, false, new MenuAction(0, primaryCallback, activity), 65454);
            }
        }
        // Shown when Difficulty is non-negative, and it carries the secondary callback.
        if (((int) AppSettings.Difficulty.getLong(true)) >= 0) {
            ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131952241), null, null, false, false, new ChoiceOption(72), null, null, null, null, null, false, null, null, null, false, new MenuAction(secondaryCallback, activity), 65502);
        }
        dialogBuilder.show(activity);
    }
}
