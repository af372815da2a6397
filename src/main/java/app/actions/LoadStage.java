package app.actions;

import app.settings.DialogUtils;
import app.settings2.ScreenState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/** Runs when a refresh started from a settings screen is done: kind 0 tells the user so. */
public final class LoadStage implements Z4.a_2<N4.j_2> {
    public final ScreenState screen;
    public final int kind;

    public LoadStage(ScreenState screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final N4.j_2 c() {
        DialogUtils.showMessage(screen.activity, NavigatorApplication.instance.getString(R.string.completed), null);
        return N4.j_2.a;
    }
}
