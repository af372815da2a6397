package util;

import app.settings.StartupAction;
import studio.daldefen.ottnavigator.NavigatorApplication;

/** A step of the app's start: the first commit's StartupAction of the same kind (5: install id, SSL, Cast). */
public final class AppRunnable implements Runnable {
    public final NavigatorApplication application;
    public final int kind;

    public AppRunnable(NavigatorApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new StartupAction(application, kind).c();
    }
}
