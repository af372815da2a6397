/*
 * Shared single-instance function that casts its argument to DialogCallback.MenuItem and returns
 * null, throwing ClassCastException for a non-null argument of another type.
 */
package app.settings2;

import app.actions.DialogCallback;

public final class NullResultFunction implements Z4.l_2 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object b(Object item) {
        DialogCallback.MenuItem menuItem = (DialogCallback.MenuItem) item;
        return null;
    }
}
