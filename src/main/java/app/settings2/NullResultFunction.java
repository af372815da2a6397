package app.settings2;

import app.actions.HomeMenu;

public final class NullResultFunction implements Z4.l_2 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object b(Object item) {
        // The cast still rejects a non-MenuItem argument; the result is always null.
        HomeMenu.MenuItem menuItem = (HomeMenu.MenuItem) item;
        return null;
    }
}
