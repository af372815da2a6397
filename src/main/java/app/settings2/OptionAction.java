/*
 * Groups 29 unrelated settings callbacks behind one object: the constructor fixes an index in
 * variant, and b casts its argument to ScreenState and runs the branch for that index. Branches
 * include label builders that read strings through NavigatorApplication.instance, predicates that
 * combine ScreenState fields with global flags, and actions that return Unit.INSTANCE after
 * opening a dialog, closing or refreshing the browse fragment, or posting background work. Other
 * branches hand back fixed numbers, ChoiceOption objects or shared global values. A variant above
 * 28, or a negative one, falls to the default branch and yields the settings label.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import app.actions.DialogCallback;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.dialogs.LogDialog;
import app.dialogs.ProgressDialogHelper;
import app.options.ChoiceOption;
import app.tasks.BackgroundTask;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/** Settings callbacks taking a {@link ScreenState}, chosen by {@link #variant}. */
public final class OptionAction implements Z4.l_2 {
    /**
     * Index fixed at construction that picks the branch of b; it never changes, so one instance
     * always performs the same callback.
     */
    public final int variant;

    public OptionAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object b(Object obj) {
        Object result;
        // The cast runs before the switch, so every variant, even one that ignores the state,
        // throws ClassCastException unless it is given a ScreenState.
        ScreenState screenState = (ScreenState) obj;
        // A branch either returns at once or stores into result and breaks to the shared return at
        // the end; both paths give the same outcome.
        switch (this.variant) {
            case 0:
                N4.f_2 state = NetworkFlags.featureA;
                // Yields true exactly when NetworkFlags.isFeatureG() is false.
                result = Boolean.valueOf(!NetworkFlags.isFeatureG());
                break;
            case 1:
                Context context0 = NavigatorApplication.instance;
                // The skip label and the bottom-centre position label are both read from the
                // application context and handed, with the literal pieces between them, to
                // m2.a_2.f, whose result is returned as is.
                String string = (context0 == null ? null : context0).getString(R.string.player_view_config_item_skip);
                Context context1 = NavigatorApplication.instance;
                return m2.a_2.f(string, " (↓ ", (context1 != null ? context1 : null).getString(R.string.quick_osd_message_position_bc), ")");
            case 2:
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                // Shows the browser-not-found message on the state's activity; variant 6 runs the
                // same steps.
                Activity activity = screenState.activity;
                Context context2 = NavigatorApplication.instance;
                DialogUtils.showMessage(activity, (context2 == null ? null : context2).getString(R.string.web_browser_not_found), null);
                return Unit.INSTANCE;
            case 3:
                Activity activity3 = screenState.activity;
                // Only a MainActivity has a current fragment to close; for any other activity, or
                // when no fragment is current, the branch does nothing but still returns
                // Unit.INSTANCE.
                MainActivity mainActivity = activity3 instanceof MainActivity ? (MainActivity) activity3 : null;
                if (mainActivity != null) {
                    BrowseFragment browseFragment = mainActivity.currentFragment();
                    if (browseFragment != null) {
                        Z4.l_2<? super View, Unit> listener = BrowseFragment.onViewClick;
                        browseFragment.close(false, false);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Context context = NavigatorApplication.instance;
                return (context != null ? context : null).getString(R.string.action_networks);
            case 5:
                // True only while child mode is active and the screen is in dealer mode; variant 7
                // adds a third condition.
                return Boolean.valueOf(ChildModeController.State.active && screenState.isDealerMode);
            case 6:
                DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                Activity activity2 = screenState.activity;
                Context context4 = NavigatorApplication.instance;
                DialogUtils.showMessage(activity2, (context4 == null ? null : context4).getString(R.string.web_browser_not_found), null);
                return Unit.INSTANCE;
            case 7:
                // Same as variant 5, but AppSettings.PhoneVert.getBoolean(true) must also be true,
                // so a false result hides the option even in child and dealer mode.
                result = Boolean.valueOf(ChildModeController.State.active && screenState.isDealerMode && AppSettings.PhoneVert.getBoolean(true));
                break;
            case 8:
                Context context5 = NavigatorApplication.instance;
                String string2 = (context5 == null ? null : context5).getString(R.string.player_view_config_item_skip);
                Context context6 = NavigatorApplication.instance;
                return m2.a_2.d(string2, ": ", (context6 != null ? context6 : null).getString(R.string.preview));
            case 9:
                // True on any build that is not a phone build.
                result = Boolean.valueOf(!AppState.isPhoneBuild);
                break;
            case 10:
                // Builds an options dialog bound to the activity and the state's pending callback,
                // seeds its selections from the stored home-menu overrides, then shows it; if
                // z0.d_2.Q returns null, the dialog opens with no seeded selections.
                Activity activity4 = screenState.activity;
                Z4.a_2<Unit> onDone = screenState.pendingCallback;
                OptionsDialog editor = new OptionsDialog(onDone, activity4);
                String c = z0.d_2.Q(PrefDefinitions.homeMenuOverrides.getValue());
                if (c != null) {
                    // The override text goes to i5.k_2.B0 with the separator ",", and each
                    // resulting item goes to it again with ":"; every item must give at least
                    // three elements, or get(2) throws before show() is reached.
                    Iterator it = i5.k_2.B0(c, new String[]{","}, 0, 6).iterator();
                    while (it.hasNext()) {
                        List parts = i5.k_2.B0((String) it.next(), new String[]{":"}, 0, 6);
                        String str = (String) parts.get(0);
                        String str2 = (String) parts.get(1);
                        String str3 = (String) parts.get(2);
                        // Flag text "C" maps to TRUE and "B" to FALSE; anything else, including an
                        // empty element, maps to null, and that null is stored in the override.
                        Boolean bool = Intrinsics.areEqual(str2, "C") ? Boolean.TRUE : Intrinsics.areEqual(str2, "B") ? Boolean.FALSE : null;
                        // The third element goes through i5.g.W with 10, giving a nullable Integer
                        // that is stored as given.
                        Integer number = i5.g.W(10, str3);
                        DialogCallback.ItemOverride itemOverride = new DialogCallback.ItemOverride(str, bool, number);
                        // Each entry is keyed by its first element, the same id that is stored
                        // inside the ItemOverride.
                        editor.selections.put(str, itemOverride);
                    }
                }
                editor.show();
                return Unit.INSTANCE;
            case 11:
                DialogUtils dialogUtils5 = DialogUtils.INSTANCE;
                // Looks up the browse fragment for the activity and refreshes it; when no fragment
                // is found, the branch is a no-op.
                BrowseFragment browseFragment2 = DialogUtils.findBrowseFragment(screenState.activity);
                if (browseFragment2 != null) {
                    BrowseFragment.refresh(browseFragment2, false, false, true, 3);
                }
                return Unit.INSTANCE;
            case 12:
                result = Integer.valueOf(1103);
                break;
            case 13:
                // Opens a log dialog only when O4.n_2.z yields a provider entry from the catalog;
                // otherwise nothing is shown.
                Catalog.ProviderEntry value = O4.n_2.z(Catalog.providers);
                if (value != null) {
                    new LogDialog(value, true, null, null, 12).showDialog(screenState.activity);
                }
                return Unit.INSTANCE;
            case 14:
                result = Integer.valueOf(1106);
                break;
            case 15:
                // Returns the shared locked value from the child-mode state as is, without
                // wrapping it.
                result = ChildModeController.State.locked;
                break;
            case 16:
                DialogUtils dialogUtils7 = DialogUtils.INSTANCE;
                Activity activity6 = screenState.activity;
                Z4.a_2<Unit> onDone2 = screenState.pendingCallback;
                // The progress helper is created here with the activity, then posted together with
                // the pending callback inside a BackgroundTask, so the callback travels with the
                // task and is not invoked in this method.
                ProgressDialogHelper progressHelper = new ProgressDialogHelper(activity6);
                AppGlobals.post(new BackgroundTask(activity6, progressHelper, onDone2, 20));
                return Unit.INSTANCE;
            case 17:
                result = new ChoiceOption(73);
                break;
            case 18:
                Context context7 = NavigatorApplication.instance;
                return (context7 != null ? context7 : null).getString(R.string.action_epg_sources);
            case 19:
                // Returns AppFlags.isEnabled directly, whatever its type.
                result = AppFlags.isEnabled;
                break;
            case 20:
                Context context8 = NavigatorApplication.instance;
                return (context8 != null ? context8 : null).getString(R.string.action_catchup_sources);
            case 21:
                Context context9 = NavigatorApplication.instance;
                return (context9 != null ? context9 : null).getString(2131951827);
            case 22:
                // Inverts the state's HUD flag: true when showHud is false.
                result = Boolean.valueOf(!screenState.showHud);
                break;
            case 23:
                Context context10 = NavigatorApplication.instance;
                // Five pairs keyed by the fixed codes no, auto, prov, file and epg, each labelled
                // from a string resource, are passed in this order to O4.x_2.e, and its result is
                // returned.
                N4.d_2 pair = new N4.d_2<>("no", (context10 == null ? null : context10).getString(R.string.smth_off));
                Context context11 = NavigatorApplication.instance;
                N4.d_2 pair2 = new N4.d_2<>("auto", (context11 == null ? null : context11).getString(R.string.menu_auto));
                Context context12 = NavigatorApplication.instance;
                N4.d_2 pair3 = new N4.d_2<>("prov", (context12 == null ? null : context12).getString(R.string.config_prog_provider));
                Context context13 = NavigatorApplication.instance;
                N4.d_2 pair4 = new N4.d_2<>("file", (context13 == null ? null : context13).getString(R.string.xmlv));
                Context context14 = NavigatorApplication.instance;
                String string4 = (context14 != null ? context14 : null).getString(R.string.action_epg);
                return O4.x_2.e(pair, pair2, pair3, pair4, new N4.d_2<>("epg", string4));
            case 24:
                Context context15 = NavigatorApplication.instance;
                return (context15 != null ? context15 : null).getString(R.string.action_clear_caches);
            case 25:
                Context context16 = NavigatorApplication.instance;
                String string5 = (context16 == null ? null : context16).getString(R.string.action_check_server);
                Context context17 = NavigatorApplication.instance;
                return m2.a_2.f(string5, " (", (context17 != null ? context17 : null).getString(R.string.updates), ")");
            case 26:
                return 106;
            case 27:
                Catalog catalog = Catalog.INSTANCE;
                // The snapshot is taken each time b runs, not when the object is constructed.
                return Catalog.snapshot();
            case 28:
                result = new ChoiceOption(2);
                break;
            default:
                // Reached for any variant outside 0 to 28, including negative ones.
                Context context18 = NavigatorApplication.instance;
                return (context18 != null ? context18 : null).getString(R.string.action_settings);
        }
        return result;
    }
}
