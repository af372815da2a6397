package app.settings2;

import java.util.List;

import app.functions.Function;
import app.model.ItemConfig;

public final class ExtendedSettings extends PreferenceItem {
    public ExtendedSettings(boolean flag1, Function function1, Function function2, Function function3, Function function4,
            PreferenceGroup group, PreferenceKind kind, AppSettings setting, ItemConfig config, Function function5,
            PreferenceStyle style, Function function6, Function function7, List items, Function function8,
            Function function9, boolean flag2, Function function10, boolean flag3, boolean flag4, boolean flag5,
            int flags) {
        super(flag1, function1, function2, function3, function4, group, kind, setting, config, function5, style,
                function6, function7, items, function8, function9, flag2, function10, flag3, flag4, flag5, flags);
    }
}
