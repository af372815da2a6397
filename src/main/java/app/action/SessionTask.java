/*
 * Runs one of two operations on a HostContext, chosen by `kind`. Kind 0 returns a Snapshot of the
 * context's id. Any other kind posts the context through PlayerUtils with false and returns Unit.
 */
package app.action;

import kotlin.Unit;
import app.settings.PlayerUtils;

import java.util.concurrent.Semaphore;

public final class SessionTask implements Z4.a_2 {
    public final int kind;
    public final HostContext session;

    public SessionTask(int kind, HostContext session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object c() {
        HostContext hostContext = this.session;
        switch (kind) {
            case 0:
                return new HostContext.Snapshot(hostContext.id);
            default:
                Semaphore lock = PlayerUtils.lock;
                PlayerUtils.post(hostContext, false);
                return Unit.INSTANCE;
        }
    }
}
