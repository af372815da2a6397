package app.actions;

import kotlin.Unit;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;
import app.store.Analytics;

/**
 * Stores the text typed for a settings row bound to an AppSettings key, logs the change, runs the
 * row's click action and rebuilds the row's level so it shows the new value. Kind 4 is the only
 * kind built.
 */
public final class ValueSaver implements Z4.l_2 {
    public final PreferenceItem item;
    public final ScreenState screen;
    public final PreferenceItem group;
    public final int kind;

    public ValueSaver(PreferenceItem item, ScreenState screen, PreferenceItem group, int kind) {
        this.item = item;
        this.screen = screen;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final Object b(Object value) {
        AppSettings setting = item.settingKey;
        AppSettings.Companion.set(AppSettings.companion, setting, value);
        Analytics.logEvent("settings_change", "key", setting.key);
        if (item.onClickAction != null) {
            item.onClickAction.invoke(screen);
        }
        ActionMenuBuilder.buildItem(screen, group, item, null);
        return Unit.INSTANCE;
    }
}
