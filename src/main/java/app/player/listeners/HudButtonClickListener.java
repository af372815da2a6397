/*
 * Handles clicks on two HUD buttons, chosen by mode. Mode 0 checks the host context's blocked
 * flag. When that flag is set, it shows a string-resource message on the player activity through
 * DialogUtils; otherwise it asks PlayerUtils to restart playback for that host and activity. Any
 * other mode runs the action stored in the HudBtnAnother setting through the activity's key
 * handler and then calls toggleHud(false).
 */
package app.player.listeners;

import android.content.Context;
import android.view.View;

import app.action.HostContext;
import app.action.PlayerKeyHandler;
import app.settings.DialogUtils;
import app.settings.PlayerUtils;
import app.settings2.AppSettings;

import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class HudButtonClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 is the restart button, and any other value is the button whose
     * action comes from HudBtnAnother.
     */
    public final int mode;
    public final PlayerHud hud;

    public HudButtonClickListener(PlayerHud hud, int mode) {
        this.mode = mode;
        this.hud = hud;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity activity = null;
        PlayerHud hud = this.hud;
        switch (mode) {
            case 0: {
                HostContext host = hud.hostContext;
                // The blocked check runs first, so restartPlayback is not reached on this path for
                // blocked content.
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
                    PlayerUtils.restartPlayback(host1, current != null ? current : activity);
                }
                return;
            }
            default: {
                PlayerActivity current = hud.playerActivity;
                PlayerKeyHandler keyHandler = (current == null ? null : current).keyHandler;
                (keyHandler == null ? null : keyHandler).performAction(AppSettings.HudBtnAnother.toAction(), null);
                PlayerActivity current2 = hud.playerActivity;
                (current2 != null ? current2 : activity).toggleHud(false);
                return;
            }
        }
    }
}
