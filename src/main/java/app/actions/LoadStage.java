package app.actions;

import kotlin.Unit;
import app.settings.DialogUtils;
import app.settings2.ScreenState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/** Runs when a refresh started from a settings screen is done: kind 0 tells the user so. */
public final class LoadStage implements Z4.a_2<Unit> {
    public final ScreenState screen;
    public final int kind;

    public LoadStage(ScreenState screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Unit c() {
        DialogUtils.showMessage(screen.activity, NavigatorApplication.instance.getString(R.string.completed), null);
        return Unit.INSTANCE;
    }
}
