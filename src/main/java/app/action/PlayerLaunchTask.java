/*
 * Starts PlayerActivity from another activity through an Intent built from the stored fields, then
 * optionally finishes the launching activity. Any exception along the way is logged and stops the
 * launch.
 */
package app.action;

import app.actions.Bread;
import app.core.AppGlobals;
import app.guide.Channel;
import app.guide.Program;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerLaunchTask implements Runnable {
    public final Activity activity;
    public final Bread bread;
    public final Channel channel;
    public final Map extras;
    public final boolean finishAfter;
    public final int flags;
    public final int mode;
    public final Program show;
    public final long shift;

    public PlayerLaunchTask(Activity activity, int mode, Channel channel, Program show, Bread bread, long shift, int flags, Map extras, boolean finishAfter) {
        this.activity = activity;
        this.mode = mode;
        this.channel = channel;
        this.show = show;
        this.bread = bread;
        this.shift = shift;
        this.flags = flags;
        this.extras = extras;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void run() {
        Activity act = this.activity;
        try {
            Intent intent = new Intent(act, PlayerActivity.class);
            // Stored as a boolean that is true only when `mode` is 0.
            intent.putExtra("mode", mode == 0);
            intent.putExtra("channel", channel.name);
            intent.putExtra("show", show);
            intent.putExtra("bread", (Parcelable) bread);
            // Milliseconds are truncated to whole seconds. For example, 90 500 ms becomes 90.
            intent.putExtra("shift", (int) (shift / 1000));
            intent.putExtra("flags", flags);
            Map map = this.extras;
            if (map != null) {
                // Each entry is added as a String extra. A key or value of another type throws a
                // ClassCastException, which the catch below logs, and nothing is started.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    intent.putExtra((String) entry.getKey(), (String) entry.getValue());
                }
            }
            act.startActivity(intent);
            // The launching activity is finished only after `startActivity` returned without
            // throwing.
            if (finishAfter) {
                act.finish();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
