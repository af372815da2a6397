/*
 * Returns its input cast to String; ConcatDialogTask passes the shared INSTANCE to ChoiceDialog.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class StringIdentity implements Z4.l_2 {
    public static final StringIdentity INSTANCE = new StringIdentity();

    public StringIdentity() {}

    @Override
    public final Object b(Object input) {
        // A non-String input throws ClassCastException.
        return (String) input;
    }
}
