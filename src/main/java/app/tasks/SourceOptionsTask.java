package app.tasks;

import kotlin.Unit;
import java.util.Map;

import app.dialogs.ActionPopup;
import app.settings2.ActionMenuBuilder;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;

/** Click on a ChannelSource row with a choice map: lists the choices of the row's preference. */
public final class SourceOptionsTask implements Z4.a_2 {
    public final ScreenState state;
    public final PreferenceItem level;
    public final PreferenceItem item;
    public final Map options;
    public final ActionPopup popup;
    public final int kind;

    public SourceOptionsTask(ScreenState state, PreferenceItem level, PreferenceItem item, Map options, ActionPopup popup,
            int kind) {
        this.state = state;
        this.level = level;
        this.item = item;
        this.options = options;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public Object c() {
        // 0x20: no AppSettings value; the row's ChannelSource supplies the current and default keys.
        ActionMenuBuilder.buildMapEntries(state, level, item, options, popup, null, item.listener, 0x20);
        return Unit.INSTANCE;
    }
}
