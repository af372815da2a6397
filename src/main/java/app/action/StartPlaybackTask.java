/*
 * Replays a complete playback request that PlaybackLauncher captured, passing its stored arguments
 * to PlayerActivity.play with a zero start position. ClearCacheAction and ClearCacheResetAction
 * run it as their callback after the cache entries have been invalidated.
 */
package app.action;

import kotlin.Unit;
import app.actions.Bread;
import app.guide.Channel;
import app.guide.Program;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class StartPlaybackTask implements Z4.a_2 {
    public final PlayerActivity activity;
    public final int kind;
    public final Program channel;
    public final Channel stream;
    public final Bread options;
    public final int position;
    public final boolean resume;

    public StartPlaybackTask(PlayerActivity activity, int kind, Program channel, Channel stream,
                             Bread options, int position, boolean resume) {
        this.activity = activity;
        this.kind = kind;
        this.channel = channel;
        this.stream = stream;
        this.options = options;
        this.position = position;
        this.resume = resume;
    }

    @Override
    public final Object c() {
        PlayerActivity.play(activity, kind, channel, stream, options, position, 0L, resume, 32);
        // Runs after play returns, on the same activity.
        activity.onPlaybackStarted(true);
        return Unit.INSTANCE;
    }
}
