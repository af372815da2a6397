/*
 * Dispatches a click to one of four behaviours chosen by kind, and target, item and host are cast
 * to different types in each branch, so the constructor arguments must match the kind they are
 * paired with. Kind 0 and the default kind each build a task. They run it directly when parental
 * access is granted, and otherwise hand it to a PIN prompt wrapped in relays. Kind 1 stores a
 * palette choice from a style dialog into the app settings, reapplies the theme and dismisses the
 * dialog. Kind 2 launches another installed package's activity through the host fragment.
 */
package app.actions;

import app.settings.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.settings2.AppSettings;
import app.settings2.ThemeVariant;

import app.catalog.ParentalControl;
import app.core.AppGlobals;
import app.dialogs.PaletteStyleDialog;
import app.tasks.MultiTask;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.Map;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * into the default row-task case.
     */
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object host;
    public ClickHandler2(Object target, Object item, Object host, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.host = host;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DialogCallback outer = (DialogCallback) this.target;
                // A finishing activity gets neither the action nor a PIN prompt, so the click is
                // dropped.
                if (outer.activity.isFinishing()) {
                    return;
                }
                ActionTask action = new ActionTask((DialogCallback.HomeItemView) this.item, outer, (DialogCallback.MenuItem) this.host, 0);
                ParentalControl parentalControl = ParentalControl.INSTANCE;
                // When access is denied, the action is not invoked here; it reaches the PIN prompt
                // wrapped in a dispatcher and a relay.
                boolean access = ParentalControl.canAccess();
                if (!access) {
                    ActionRelay r = new ActionRelay(new CallbackDispatcher(action, 0), 9);
                    ParentalControl.promptPin(outer.activity, 2, false, r);
                } else {
                    action.invoke();
                }
                return;
            }
            case 1: {
                PaletteStyleDialog dialog = (PaletteStyleDialog) this.target;
                // The dialog's flags are tested in the order styles, text, highlight, and only the
                // first true one applies. With none set, the dialog's fixed palette setting is
                // written if it has one.
                boolean showStyles = dialog.showStyles;
                Activity activity = (Activity) this.host;
                if (showStyles) {
                    // A null palette ends the click early, so the theme is not reapplied and the
                    // dialog stays open.
                    ThemeVariant palette = PaletteStyleDialog.resolvePalette(this.item);
                    if (palette == null) {
                        return;
                    }
                    // The stored style is the item's own string when it passes the check against
                    // the four listed ids, and otherwise the resolved palette's name.
                    String styleId = O4.n_2.q(O4.i_2.g(new String[]{"rnd", "rnds", "rndg", "rndt"}), this.item) ? String.valueOf(this.item) : palette.name;
                    AppSettings.Companion.set(AppSettings.companion, AppSettings.PaletteStyle, styleId);
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.apply), null);
                } else if (dialog.showText) {
                    Object textId = this.item;
                    AppSettings.Companion appSettingsStore = AppSettings.companion;
                    AppSettings settingItem = AppSettings.PaletteText;
                    // Only keys of the lazily built colour map are stored; any other item clears
                    // the setting to null.
                    if (!O4.n_2.q(((Map) ThemeVariant.colorsLazy.getValue()).keySet(), this.item)) {
                        textId = null;
                    }
                    AppSettings.Companion.set(appSettingsStore, settingItem, textId);
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.apply), null);
                } else if (dialog.showHighlight) {
                    AppSettings.Companion store = AppSettings.companion;
                    AppSettings highlight = AppSettings.PaletteHighlight;
                    Object v = this.item;
                    Map colors = (Map) ThemeVariant.colorsLazy.getValue();
                    if (!O4.n_2.q(colors.keySet(), v)) {
                        v = null;
                    }
                    AppSettings.Companion.set(store, highlight, v);
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.apply), null);
                }
                 else {
                    // In this fallback no message is shown, unlike the three branches above.
                    AppSettings fixed = dialog.fixedPalette;
                    if (fixed != null) {
                        Object v = this.item;
                        Map colors = (Map) ThemeVariant.colorsLazy.getValue();
                        if (!O4.n_2.q(colors.keySet(), v)) {
                            v = null;
                        }
                        AppSettings.Companion.set(AppSettings.companion, fixed, v);
                    }
                }
                // Runs after every palette branch that did not return early, including the
                // fallback when the dialog has no fixed palette.
                BaseActivity.PaletteTheme.applyPaletteTheme(activity.getTheme());
                DialogUtils.cache.evictAll();
                dialog.dismissIfShowing();
                return;
            }
            case 2: {
                PackageManager pm = (PackageManager) this.target;
                String appPkg = (String) this.item;
                BrowseFragment browseFragment = (BrowseFragment) this.host;
                Function1<? super View, Unit> clickListener = BrowseFragment.onViewClick;
                try {
                    // The leanback launch intent is tried first, and the regular launch intent
                    // only when that returns null; any exception from the lookup or the launch is
                    // logged rather than thrown.
                    Intent intent = pm.getLeanbackLaunchIntentForPackage(appPkg);
                    if (intent == null) {
                        intent = pm.getLaunchIntentForPackage(appPkg);
                    }
                    Lazy lazy = AppGlobals.mainHandler;
                    browseFragment.M().startActivity(intent);
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
                return;
            }
            default: {
                BrowseFragment.RowHolder holder = (BrowseFragment.RowHolder) this.target;
                androidx.fragment.app.D_2 fm = holder.fragment.o();
                fm.d();
                // Only act while the view lifecycle is resumed
                if (!fm.l.c.a(androidx.lifecycle.f_2.b_2.RESUMED)) {
                    return;
                }
                Activity activity2 = holder.fragment.g();
                // A null or finishing activity ends the click without running the task.
                if (activity2 != null && !activity2.isFinishing()) {
                    MultiTask task = new MultiTask((BrowseFragment.Row) this.item, holder, (BrowseFragment.Section) this.host, activity2, 8);
                    ParentalControl parentalControl = ParentalControl.INSTANCE;
                    boolean access = ParentalControl.canAccess();
                    if (!access) {
                        // Denied access nests the task in two relays before the PIN prompt, rather
                        // than the dispatcher used in kind 0.
                        ActionRelay r = new ActionRelay(new ActionRelay(task, 7), 9);
                        ParentalControl.promptPin(activity2, 2, false, r);
                    } else {
                        task.invoke();
                    }
                    return;
                }
                return;
            }
        }
    }
}
