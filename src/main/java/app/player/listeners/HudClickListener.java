/*
 * Handles clicks on two further HUD buttons, chosen by mode. Mode 0 sends the Menu action to the
 * player activity's key handler. Any other mode shows the same blocked message as the restart
 * button when the host context is marked blocked, and otherwise starts timeshift through
 * PlayerUtils for the current host and activity.
 */
package app.player.listeners;

import android.content.Context;
import android.view.View;

import app.action.HostContext;
import app.action.PlayerKeyHandler;
import app.settings.DialogUtils;
import app.settings.PlayerUtils;
import app.settings2.PlayerAction;

import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class HudClickListener implements View.OnClickListener {
    /**
     * 0 selects the menu button; any other value selects the timeshift button.
     */
    public final int mode;
    public final PlayerHud hud;

    public HudClickListener(PlayerHud hud, int mode) {
        this.mode = mode;
        this.hud = hud;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity activity = null;
        PlayerHud hud = this.hud;
        switch (mode) {
            case 0: {
                PlayerActivity current = hud.playerActivity;
                PlayerKeyHandler keyHandler = (current == null ? null : current).keyHandler;
                (keyHandler == null ? null : keyHandler).performAction(PlayerAction.Menu, null);
                return;
            }
            default: {
                HostContext host = hud.hostContext;
                // The blocked flag is checked before PlayerUtils.startTimeshift, so blocked
                // content only gets the message.
                if ((host == null ? null : host).blocked) {
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    PlayerActivity current = hud.playerActivity;
                    PlayerActivity resolved = current == null ? null : current;
                    Context context = NavigatorApplication.instance;
                    DialogUtils.showMessage(resolved, (context == null ? null : context).getString(2131952495), null);
                } else {
                    Semaphore lock = PlayerUtils.lock;
                    HostContext host1 = host == null ? null : host;
                    PlayerActivity current = hud.playerActivity;
                    PlayerUtils.startTimeshift(host1, current != null ? current : activity);
                }
                return;
            }
        }
    }
}
