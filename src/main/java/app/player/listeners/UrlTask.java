/*
 * Wraps a string and returns a result chosen by mode. Mode 0 saves the string as the HudBtnAnother
 * setting, and mode 1 sends it to the Analytics event sink. Mode 2 returns the result of i5.k_2
 * helpers applied with "://" and then "/", and any other mode returns the string unchanged.
 */
package app.player.listeners;

import kotlin.Unit;
import app.store.Analytics;
import app.analytics.EventSink;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class UrlTask implements Z4.a_2 {
    public final int mode;
    public final String url;

    public UrlTask(String url, int mode) {
        this.mode = mode;
        this.url = url;
    }

    @Override
    public final Object c() {
        String url = this.url;
        switch (mode) {
            case 0: {
                int flags = PlayerHud.DEFAULT_STATE;
                // This is the callback that HudLongClickListener gives each popup item, so
                // choosing an item stores its action key as the HUD button's action.
                AppSettings.Companion.set(AppSettings.companion, AppSettings.HudBtnAnother, url);
                return Unit.INSTANCE;
            }
            case 1: {
                ((EventSink) Analytics.sink.getValue()).send(url, null);
                return Unit.INSTANCE;
            }
            case 2: {
                return i5.k_2.K0(i5.k_2.H0(url, "://"), "/");
            }
            default: {
                return url;
            }
        }
    }
}
