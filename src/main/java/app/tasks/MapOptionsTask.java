package app.tasks;

import kotlin.Unit;
import java.util.Map;

import app.dialogs.ActionPopup;
import app.settings2.ActionMenuBuilder;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;

/** Click on a setting row with a choice map: lists the choices of the row's AppSettings value. */
public final class MapOptionsTask implements Z4.a_2 {
    public final PreferenceItem item;
    public final ScreenState state;
    public final PreferenceItem level;
    public final Map options;
    public final ActionPopup popup;
    public final PreferenceItem actionItem;
    public final int kind;

    public MapOptionsTask(PreferenceItem item, ScreenState state, PreferenceItem level, Map options, ActionPopup popup,
            PreferenceItem actionItem, int kind) {
        this.item = item;
        this.state = state;
        this.level = level;
        this.options = options;
        this.popup = popup;
        this.actionItem = actionItem;
        this.kind = kind;
    }

    @Override
    public Object c() {
        // 0x40: no ChannelSource; the row's setting supplies the current and default keys.
        ActionMenuBuilder.buildMapEntries(state, level, item, options, popup, item.settingKey, null, 0x40);
        return Unit.INSTANCE;
    }
}
