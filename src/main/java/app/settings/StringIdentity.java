package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Returns its input cast to String, unchanged.
 */
public final class StringIdentity implements Function1 {
    public static final StringIdentity INSTANCE = new StringIdentity();

    public StringIdentity() {}

    @Override
    public final Object invoke(Object input) {
        return (String) input;
    }
}
