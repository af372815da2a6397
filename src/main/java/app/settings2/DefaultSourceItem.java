package app.settings2;

import app.functions.Function;

public final class DefaultSourceItem extends PreferenceItem {
    public DefaultSourceItem(Function function) {
        // The one-argument form supplies DialogKeyListener kind 28 as the second function.
        this(function, new DialogKeyListener(28));
    }

    public DefaultSourceItem(Function<? super ScreenState, String> function, Function<? super ScreenState, Boolean> function2) {
        super(true, function, null, null, null, null, null, null, null, null, null, null, function2, null, null, null, false, null, false, false, false, 4190204);
    }
}
