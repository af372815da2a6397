package app.playback;

import app.settings2.SettingsCatalog;
import kotlin.Unit;
import studio.daldefen.ottnavigator.PlayerActivity;

/** An action of the player screen let through the PIN: kind 3 opens the settings. */
public final class PlayerAction implements Z4.a_2<Unit> {
    public final PlayerActivity activity;
    public final int kind;

    public PlayerAction(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit c() {
        new SettingsCatalog().launch(activity, null);
        return Unit.INSTANCE;
    }
}
