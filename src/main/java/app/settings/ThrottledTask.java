package app.settings;

import kotlin.Unit;
import android.os.Handler;

import app.action.HostContext;
import app.cache.io.ConfigHolder;
import app.core.AppGlobals;
import app.guide.Program;

/**
 * Takes a live channel into its archive: the programme on air plays from its start (fromStart) or
 * from offsetMs before now.
 */
public final class ThrottledTask implements Z4.a_2 {
    public final HostContext session;
    public final boolean fromStart;
    public final int offsetMs;

    public ThrottledTask(HostContext session, boolean fromStart, int offsetMs) {
        this.session = session;
        this.fromStart = fromStart;
        this.offsetMs = offsetMs;
    }

    @Override
    public Object c() {
        ConfigHolder entry = session.getConfig(false);
        if (entry != null) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(
                    new TimeshiftRunnable(session, new Program(entry), fromStart, offsetMs));
        }
        return Unit.INSTANCE;
    }
}
