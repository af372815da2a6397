/*
 * Starts playback by passing every stored field to `HostContext.Launcher.launch`. It always passes
 * true where StreamLaunchTask passes its caller-chosen `finishAfter`, and it adds the same
 * trailing 0 and 512 arguments. The result of the launch is discarded and `c()` always returns
 * Unit.
 */
package app.action;

import kotlin.Unit;
import app.actions.Bread;
import app.guide.Channel;
import app.guide.Program;

import android.app.Activity;

import java.util.Map;

public final class SimpleStreamLaunchTask implements Z4.a_2 {
    public final Activity activity;
    public final Bread bread;
    public final Channel channel;
    public final Map extras;
    public final int flags;
    public final Program show;
    public final long shift;
    public final boolean useMode;

    public SimpleStreamLaunchTask(Activity activity, int flags, Channel channel, Program show, Bread bread, long shift, Map extras, boolean useMode) {
        this.activity = activity;
        this.flags = flags;
        this.channel = channel;
        this.show = show;
        this.bread = bread;
        this.shift = shift;
        this.extras = extras;
        this.useMode = useMode;
    }

    @Override
    public final Object c() {
        // The fixed true sits in the same argument position as StreamLaunchTask's `finishAfter`.
        HostContext.Launcher.launch(this.activity, this.flags, this.channel, this.show, this.bread, this.shift, this.extras, this.useMode, true, 0, 512);
        return Unit.INSTANCE;
    }
}
