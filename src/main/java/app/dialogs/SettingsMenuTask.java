/*
 * Deferred action around a PlaybackController's menu. Mode 0 shows a popup of layout presets with
 * the current HUD menu type checked, mode 1 clears the saved menu selection and then shows the
 * menu, and any other mode just shows it on the stored activity.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;

import app.actions.ActionTask;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SettingsMenuTask implements Z4.a_2 {
    public final int mode;
    public final PlaybackController holder;
    public final Activity activity;

    public SettingsMenuTask(Activity activity, PlaybackController channelMenu) {
        this.mode = 0;
        this.activity = activity;
        this.holder = channelMenu;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                String string = context.getString(2131952372);
                // Mode 2 of this class is handed to the popup; it shows the playback menu again on
                // the same activity.
                SettingsMenuTask settingsMenuTask = new SettingsMenuTask(this.holder, this.activity, 2);
                ActionPopup dialogBuilder = new ActionPopup(4, settingsMenuTask, string, false);
                // Each preset pairs a key (j) with a label supplier (l); the label is fetched
                // through c() as the item is added.
                for (N4.g entry : LayoutPresets.presets) {
                    String str = (String) entry.j;
                    Z4.a_2 supplier = (Z4.a_2) entry.l;
                    // ActionTask here is the imported app.actions class, not the same-package one,
                    // because a single-type import shadows it. It receives the preset key, the
                    // menu and the activity.
                    ActionPopup.addItem(dialogBuilder, (CharSequence) supplier.c(), null, null, false, false, null, null, null, null, null, Intrinsics.areEqual(AppSettings.HudMenuType.getString(true), str), false, null, null, null, false, new ActionTask(str, this.holder, this.activity, 14), 64510);
                }
                dialogBuilder.show(this.activity);
                return Unit.INSTANCE;
            case 1:
                // The selection is cleared first, so show() runs with no stored selection.
                PrefDefinitions.menuSelection.set(null);
                this.holder.show(this.activity);
                return Unit.INSTANCE;
            default:
                this.holder.show(this.activity);
                return Unit.INSTANCE;
        }
    }

    public SettingsMenuTask(PlaybackController channelMenu, Activity activity, int i) {
        this.mode = i;
        this.holder = channelMenu;
        this.activity = activity;
    }
}
