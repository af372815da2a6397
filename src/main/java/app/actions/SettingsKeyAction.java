package app.actions;

import kotlin.Unit;
import app.action.PlayerKeyHandler;
import app.settings2.AppSettings;

/** Kind 4: the video effect key picked is stored and put on the player. */
public final class SettingsKeyAction implements Z4.a_2 {
    public final PlayerKeyHandler handler;
    public final int kind;
    public final String key;

    public SettingsKeyAction(PlayerKeyHandler handler, int kind, String key) {
        this.handler = handler;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public Object c() {
        AppSettings.Companion.set(AppSettings.companion, AppSettings.VideoEffect, key);
        handler.activity.applyVideoEffect(key);
        return Unit.INSTANCE;
    }
}
