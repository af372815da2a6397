/*
 * Handles a click on a boolean preference by flipping its stored value, running the item's
 * onClickAction and, when the host activity is MainActivity, queuing a refresh on the main
 * handler. Kind 0 flips an AppSettings key and logs a settings_change event; any other kind flips
 * the item's listener. The value is stored before onClickAction runs, so the action sees the new
 * value.
 */
package app.settings2;

import android.os.Handler;

import app.store.Analytics;
import kotlin.Unit;
import app.prefs.ChannelSource;
import studio.daldefen.ottnavigator.MainActivity;
import app.core.AppGlobals;

public final class ToggleAction implements Z4.a_2 {
    public final int kind;
    public final PreferenceItem item;
    public final ScreenState host;

    public ToggleAction(PreferenceItem item, ScreenState host, int kind) {
        this.kind = kind;
        this.item = item;
        this.host = host;
    }

    @Override
    public final Object c() {
        ScreenState screenState = this.host;
        PreferenceItem preferenceItem = this.item;
        switch (this.kind) {
            case 0: {
                AppSettings setting = preferenceItem.settingKey;
                // Reads with argument true, matching how ItemTextBinder shows the check mark, so a
                // click inverts exactly what was displayed.
                AppSettings.Companion.set(AppSettings.companion, setting, !setting.getBoolean(true));
                Analytics.logEvent("settings_change", "key", preferenceItem.settingKey.key);
                Z4.l_2<ScreenState, Unit> onClickAction = preferenceItem.onClickAction;
                if (onClickAction != null) {
                    onClickAction.b(screenState);
                }
                if (screenState.activity instanceof MainActivity) {
                    // The delay is -1, so the refresh is queued with post and runs after the
                    // current main-thread work finishes.
                    long delay = Integer.valueOf(-1).longValue();
                    RefreshMainRunnableA refresh = new RefreshMainRunnableA(screenState);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(refresh);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(refresh, delay);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ChannelSource source = preferenceItem.listener;
                // Flips the listener's value, e.g. false becomes true, with no analytics event on
                // this path.
                source.set(!source.getBoolean());
                Z4.l_2<ScreenState, Unit> onClickAction = preferenceItem.onClickAction;
                if (onClickAction != null) {
                    onClickAction.b(screenState);
                }
                if (screenState.activity instanceof MainActivity) {
                    long delay = Integer.valueOf(-1).longValue();
                    RefreshMainRunnableB refresh = new RefreshMainRunnableB(screenState);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(refresh);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(refresh, delay);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
