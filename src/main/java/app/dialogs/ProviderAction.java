/*
 * No-argument action bound to a host context, chosen by type: 0 starts a login for the host, 2
 * plays the host's channel and bread with no program, and every other type, including 1, calls
 * switchItem on the host activity's PipController.
 */
package app.dialogs;

import kotlin.Unit;
import app.action.HostContext;
import app.actions.PipController;
import app.settings.LoginTask;

public final class ProviderAction implements Z4.a_2 {
    public final int type;
    public final HostContext state;

    public ProviderAction(int i, HostContext hostContext) {
        this.type = i;
        this.state = hostContext;
    }

    @Override
    public final Object c() {
        HostContext hostContext = this.state;
        switch (this.type) {
            case 0:
                LoginTask.startLogin(hostContext, true);
                return Unit.INSTANCE;
            case 2:
                // Without signing in, the channel goes on live (watching from the start is what
                // needs the licence).
                studio.daldefen.ottnavigator.PlayerActivity.play(hostContext.activity, 0, null, hostContext.channel, hostContext.bread, 0, 0L, false, 112);
                return Unit.INSTANCE;
            default:
                ((PipController) hostContext.activity.pipController.getValue()).switchItem();
                return Unit.INSTANCE;
        }
    }
}
