package app.dialogs;

import base.Pair;
import app.core.AppGlobals;
import functions.Supplier;

public final class IconActionRunnable implements Runnable {
    public final Pair pair;

    public IconActionRunnable(Pair pair) {
        this.pair = pair;
    }

    @Override
    public final void run() {
        try {
            ((Supplier) this.pair.second).invoke();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
