/*
 * Long-click listener whose kind selects one of four behaviours, with owner and payload cast
 * differently per branch. Kind 0 checks parental access and then opens either a menu item's own
 * long-press action or a settings menu. Kind 1 dismisses a popup and posts the chosen item's
 * callback to the main handler. Kind 2 shows channel details in the guide controller unless its
 * data changed within the last second, and any other kind opens the payload in the favourites
 * presenter. The boolean result tells Android whether the long click was consumed.
 */
package app.actions;

import app.dialogs.ActionPopup;
import app.dialogs.CallbackRunnable;
import app.dialogs.EpgController;
import app.favorites.FavoritesPresenter;
import app.guide.Channel;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import app.settings2.AppSettings;
import app.settings2.DefaultSourceItem;
import app.settings2.PreferenceItem;
import app.settings2.SettingsCatalog;

import app.catalog.ParentalControl;
import app.core.AppGlobals;

import kotlin.Lazy;
import kotlin.Unit;

import studio.daldefen.ottnavigator.BrowseFragment;

import java.util.List;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public LongClickHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                DialogCallback outer = (DialogCallback) this.owner;
                if (outer.activity.isFinishing()) {
                    // The long click is consumed even when the activity is finishing.
                    return true;
                }
                // Without parental access nothing opens, yet the long click is still reported as
                // consumed.
                if (ParentalControl.canAccess()) {
                    DialogCallback.MenuItem menuItem = (DialogCallback.MenuItem) this.payload;
                    Z4.p_2<Activity, BrowseFragment, Unit> longPress = menuItem.onLongClick;
                    Activity activity = outer.activity;
                    if (longPress != null) {
                        longPress.invoke(activity, outer.host);
                    } else {
                        // A negative difficulty setting suppresses the settings menu entirely.
                        int difficulty = (int) AppSettings.Difficulty.getInt(true);
                        if (difficulty >= 0) {
                            // When the restriction check for level 2 passes and settings are
                            // restricted, a menu with five sub-items is assembled here from the
                            // two catalog entries, an advanced item, a default-source item and an
                            // output item; otherwise the full settings catalog is launched.
                            if (ParentalControl.isRestrictExpired(2) && AppSettings.RestrictSettings.getBoolean(true)) {
                                ActionDispatcher d1 = new ActionDispatcher(1);
                                ConditionalActions c1 = new ConditionalActions(2);
                                ActionDispatcher d2 = new ActionDispatcher(2);
                                ConditionalActions c2 = new ConditionalActions(3);
                                ActionDispatcher d3 = new ActionDispatcher(3);
                                PreferenceItem advanced = new PreferenceItem(false, c1, null, null, d2, null, null, null,
                                        null, null, null, null, c2, null, null, d3, false, null, false, false, true,
                                        1011693);
                                ActionDispatcher d4 = new ActionDispatcher(0);
                                DefaultSourceItem defaultSource = new DefaultSourceItem(d4);
                                ConditionalActions c3 = new ConditionalActions(1);
                                // The output item's action calls this dispatcher and ignores the
                                // state argument it receives.
                                DispatchAction menuAction = new DispatchAction(0, outer);
                                PreferenceItem output = new PreferenceItem(false, c3, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, (Z4.l_2) state -> menuAction.c(), false, null, false, false,
                                        false, 4161533);
                                List subItems = O4.i_2.g(new PreferenceItem[] {SettingsCatalog.primaryEntry, SettingsCatalog.secondaryEntry, advanced, defaultSource, output});
                                PreferenceItem fullMenu = new PreferenceItem(false, d1, null, null, null, null, null, null,
                                        null, null, null, null, null, subItems, null, null, false, null, false, false,
                                        false, 4186109);
                                fullMenu.launch(activity, null);
                            } else {
                                SettingsCatalog catalog = new SettingsCatalog();
                                catalog.launch(activity, null);
                            }
                        }
                    }
                }
                return true;
            }
            case 1: {
                ActionPopup.Item item = (ActionPopup.Item) this.owner;
                if (item.action == null) {
                    // An item without an action leaves the long click unconsumed, and the popup
                    // stays open.
                    return false;
                }
                ActionPopup popup = (ActionPopup) this.payload;
                // Dismissing before posting means the item's callback runs only after the popup is
                // closed.
                popup.dismiss();
                Lazy lazy2 = AppGlobals.mainHandler;
                // The delay of -1 ms is non-positive, so the callback goes through post and runs
                // on the next pass of the main handler's queue.
                long delay = Integer.valueOf(-1).longValue();
                CallbackRunnable run = new CallbackRunnable(this.owner);
                if (delay <= 0) {
                    Lazy lazy3 = AppGlobals.mainHandler;
                    ((Handler) lazy3.getValue()).post(run);
                } else {
                    Lazy lazy4 = AppGlobals.mainHandler;
                    long d = delay;
                    ((Handler) lazy4.getValue()).postDelayed(run, d);
                }
                return true;
            }
            case 2: {
                Lazy lazy5 = AppGlobals.mainHandler;
                EpgController controller = (EpgController) this.owner;
                long lastTime = controller.lastDataTime;
                double secs = Integer.valueOf(1).doubleValue();
                // The window is 1 second, that is 1000 ms. For example, with data last updated at
                // t = 5000 ms, details open only once now exceeds 6000 ms, and earlier long clicks
                // are swallowed.
                long lim = (long) (secs * 1000.0d);
                // Now is wall-clock time shifted by the global time offset.
                long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                // Ignore long clicks within a second of the last data update
                if (lastTime + lim < now) {
                    // Here the controller's own result decides whether the long click is consumed.
                    return controller.showDetails((Channel) this.payload);
                }
                return true;
            }
            default: {
                ((FavoritesPresenter) this.owner).open(this.payload);
                return true;
            }
        }
    }
}
