package unnamed;

import studio.daldefen.ottnavigator.AppState;

/**
 * What Scheduler.initialize runs once an integrity check has failed (a changed package manager,
 * another revision): the app is put into its restricted state, which the settings and screens
 * read from AppState.restricted.
 */
public final class Startup implements Runnable {
    public static final Startup INSTANCE = new Startup();

    private Startup() {
    }

    @Override
    public void run() {
        AppState.restricted = true;
    }
}
