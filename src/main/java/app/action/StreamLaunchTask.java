/*
 * Starts playback by forwarding the stored activity, flags, channel, program, Bread, shift,
 * extras, `useMode` and `finishAfter` to `HostContext.Launcher.launch`. The trailing 0 and 512
 * arguments are the same ones SimpleStreamLaunchTask passes. Unlike that class, the caller decides
 * the `finishAfter` value here, and `c()` returns Unit whatever the launch does.
 */
package app.action;

import kotlin.Unit;
import app.actions.Bread;
import app.guide.Channel;
import app.guide.Program;

import android.app.Activity;

import java.util.Map;

public final class StreamLaunchTask implements Z4.a_2 {
    public final Activity activity;
    public final Bread bread;
    public final Channel channel;
    public final Map extras;
    public final boolean finishAfter;
    public final int flags;
    public final Program show;
    public final long shift;
    public final boolean useMode;

    public StreamLaunchTask(Activity activity, int flags, Channel channel, Program show, Bread bread, long shift, Map extras, boolean useMode, boolean finishAfter) {
        this.activity = activity;
        this.flags = flags;
        this.channel = channel;
        this.show = show;
        this.bread = bread;
        this.shift = shift;
        this.extras = extras;
        this.useMode = useMode;
        this.finishAfter = finishAfter;
    }

    @Override
    public final Object c() {
        boolean useMode = this.useMode;
        boolean finishAfter = this.finishAfter;
        HostContext.Launcher.launch(this.activity, this.flags, this.channel, this.show, this.bread, this.shift, this.extras, useMode, finishAfter, 0, 512);
        return Unit.INSTANCE;
    }
}
