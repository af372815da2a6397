/*
 * Opens a picker for the configurable HUD button on long press. Blocked content gets the shared
 * blocked message. When NavigatorApplication.shouldThrottle() is false, a different
 * string-resource message is shown instead. Otherwise an ActionPopup lists the player actions from
 * ActionMenuBuilder, flags the one stored in HudBtnAnother, and gives each item a UrlTask in mode
 * 0 that writes that action's key back to the setting. The long click is reported as consumed on
 * all of these paths.
 */
package app.player.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.action.HostContext;
import app.dialogs.ActionPopup;
import app.settings.DialogUtils;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;

import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class HudLongClickListener implements View.OnLongClickListener {
    public final PlayerHud hud;

    public HudLongClickListener(PlayerHud hud) {
        this.hud = hud;
    }

    @Override
    public final boolean onLongClick(View view) {
        PlayerHud hud = this.hud;
        HostContext host = hud.hostContext;
        PlayerActivity activity = null;
        if ((host == null ? null : host).blocked) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            PlayerActivity current = hud.playerActivity;
            PlayerActivity resolved = current == null ? null : current;
            Context context = NavigatorApplication.instance;
            DialogUtils.showMessage(resolved, (context == null ? null : context).getString(2131952495), null);
        } else {
            NavigatorApplication application = NavigatorApplication.instance;
            // The popup is built only when shouldThrottle() returns true; a false result shows the
            // message and stops there.
            if (!(application == null ? null : application).shouldThrottle()) {
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                Context context = NavigatorApplication.instance;
                DialogUtils.showMessage(hud.playerActivity, (context == null ? null : context).getString(2131952067), null);
            } else {
                Context context1;
                ActionPopup popup = new ActionPopup(6, null,
                        ((context1 = NavigatorApplication.instance) == null ? null : context1).getString(2131952241), false);
                // The map keys are the stored action identifiers and the values are the labels
                // shown. Each key is compared with HudBtnAnother.getString(true) to mark the
                // current choice, and is handed to UrlTask so that picking the item saves it.
                for (Map.Entry entry : (Set<Map.Entry>) ActionMenuBuilder.getPlayerActions(null).entrySet()) {
                    String key = (String) entry.getKey();
                    ActionPopup.addItem(popup, (String) entry.getValue(), null, null, false, false, null, null, null, null, null,
                            Intrinsics.areEqual(key, AppSettings.HudBtnAnother.getString(true)), false, null, null, null, false, new UrlTask(key, 0),
                            64510);
                }
                PlayerActivity current = hud.playerActivity;
                popup.show(current != null ? current : activity);
            }
        }
        return true;
    }
}
