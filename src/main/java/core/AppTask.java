package core;

import app.live.player.AppInitTask;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * A step of the app's start, run on the shared executor: the first commit's AppInitTask of the
 * same kind (3: the boot wait and the signing-certificate record; 4: the start's checks, settings
 * and receiver).
 */
public final class AppTask implements Runnable {
    public final NavigatorApplication application;
    public final int kind;

    public AppTask(NavigatorApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new AppInitTask(application, kind).c();
    }
}
