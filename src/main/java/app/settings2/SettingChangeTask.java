/*
 * Applies a chosen setting value and then updates the menu around it. c stores the entry key
 * either in an AppSettings setting, logging an analytics event, or, when no setting is given,
 * through a ChannelSource. It then runs the menu item's click action and rebuilds the item with
 * ActionMenuBuilder. On a MainActivity it finally posts a refresh task to the main handler.
 */
package app.settings2;

import android.os.Handler;

import java.util.Map;

import app.core.AppGlobals;
import app.store.Analytics;
import app.dialogs.ActionPopup;
import kotlin.Unit;
import app.prefs.ChannelSource;
import studio.daldefen.ottnavigator.MainActivity;

public final class SettingChangeTask implements Z4.a_2
{
    public final AppSettings setting;

    /**
     * Only its key is used, and it must be non-null whenever setting or callback is set.
     */
    public final Map.Entry entry;

    public final ChannelSource callback;

    public final PreferenceItem menuItem;

    public final ScreenState context;

    public final PreferenceItem followUp;

    public final ActionPopup progress;

    public SettingChangeTask(AppSettings setting, Map.Entry entry, ChannelSource channelSource, PreferenceItem menuItem, ScreenState context, PreferenceItem followUp, ActionPopup progress)
    {
        this.setting = setting;
        this.entry = entry;
        this.callback = channelSource;
        this.menuItem = menuItem;
        this.context = context;
        this.followUp = followUp;
        this.progress = progress;
    }

    @Override
    public final Object c()
    {
        final AppSettings setting;
        final Map.Entry entry;
        final ChannelSource callback;
        final PreferenceItem receiver;
        setting = this.setting;
        entry = this.entry;
        // setting takes precedence over callback; with both null nothing is stored, but the later
        // steps still run.
        if (setting != null)
        {
            AppSettings.Companion.set(AppSettings.companion, setting, entry.getKey());
            Analytics.logEvent("settings_change", "key", setting.key);
        } else
        {
            callback = this.callback;
            if (callback != null)
            {
                callback.set(entry.getKey());
            }
        }

        receiver = this.menuItem;
        final Z4.l_2 onClickAction = receiver.onClickAction;

        final ScreenState state = this.context;
        // Runs after the value is stored, so an action that reads the setting sees the new value.
        if (onClickAction != null)
        {
            onClickAction.invoke(state);
        }

        final PreferenceItem next = this.followUp;
        final ActionPopup popup = this.progress;
        ActionMenuBuilder.buildItem(state, next, receiver, popup);

        if ((state.activity instanceof MainActivity))
        {
            long delay = -1L;
            RefreshMainRunnableA closeTask = new RefreshMainRunnableA(state);
            // Posting queues the refresh behind the current main-thread work instead of running it
            // inline.
            if (delay <= 0L)
            {
                ((Handler) AppGlobals.mainHandler.getValue()).post(closeTask);
            } else
            {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(closeTask, delay);
            }
        }

        return Unit.INSTANCE;
    }
}
