/*
 * The playback listener that BaseActivity registers while resumed. Only a playback pause has an
 * effect: on non-phone builds it posts a RestartPrompt for the activity to the shared main
 * handler. Every other event is ignored.
 */
package app.actions;

import android.app.Activity;
import android.os.Handler;

import app.catalog.PlaybackNotifier;
import app.core.AppGlobals;
import app.guide.Program;

import studio.daldefen.ottnavigator.AppState;

public final class LifecycleCallback
        implements PlaybackNotifier.PlaybackListener {
    /**
     * The activity the restart prompt is shown over.
     */
    public final BaseActivity activity;

    public LifecycleCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStart() {
    }

    @Override
    public final void onPlaybackPause() {
        // Phone builds return without showing a prompt.
        if (AppState.isPhoneBuild) {
            return;
        }
        final long delay = -1L;
        // Posted rather than run inline, so the prompt appears on the main thread after the
        // current notification returns.
        final Runnable r = new RestartPrompt(activity);
        if (delay <= 0) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(r);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(r, delay);
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onAttach(Activity activity) {
    }

    @Override
    public final void onTrackChanged(BaseActivity activityA) {
    }

    @Override
    public final void onPlaybackEnd() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onBuffering() {
    }

    @Override
    public final void onItemChanged(Program item) {
    }

    @Override
    public final void onSeek() {
    }

    @Override
    public final void onReady() {
    }
}
