/*
 * Runnable that binds a channel into a program view holder through ProgramPresenter.bind, but only
 * when the holder's view is still alive and attached and the holder still carries that channel's
 * key; any exception is logged instead of thrown.
 */
package app.dialogs;

import android.view.View;

import java.lang.ref.WeakReference;

import app.dialogs.EpgController.ProgramPresenter;
import app.dialogs.EpgController.ProgramViewHolder;
import app.core.AppGlobals;
import app.guide.Channel;
import kotlin.jvm.internal.Intrinsics;

public final class AttachCheckTask implements Runnable {

    public final WeakReference viewRef;
    public final ProgramViewHolder target;
    public final Channel channel;
    public final ProgramPresenter binder;

    public AttachCheckTask(WeakReference viewRef, ProgramViewHolder target, Channel channel, ProgramPresenter binder) {
        this.viewRef = viewRef;
        this.target = target;
        this.channel = channel;
        this.binder = binder;
    }

    @Override
    public final void run() {
        Channel channel = this.channel;
        ProgramViewHolder target = this.target;
        // The key is the title followed by the channel number, so a channel titled News with
        // number 5 matches only the key News5.
        try {
            WeakReference ref = viewRef;
            // A null reference skips the attachment test entirely; a cleared or detached view
            // returns here without binding.
            if (ref != null) {
                View view = (View) ref.get();
                if (view == null) {
                    return;
                }

                if (!view.isAttachedToWindow()) {
                    return;
                }
            }
            // Bind only if the target still shows the same channel
            if (Intrinsics.areEqual(target.key, channel.title + channel.channelNumber))
                binder.bind(target, channel);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
