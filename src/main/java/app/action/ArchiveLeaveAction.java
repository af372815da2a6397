package app.action;

import kotlin.Unit;
import app.actions.Bread;
import app.core.AppGlobals;
import app.guide.Channel;
import app.guide.Program;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The user confirmed leaving the archive: the request goes through the checks again, and the
 * leave prompt, just answered, stays away for its cooldown.
 */
public final class ArchiveLeaveAction implements Z4.a_2 {
    public final PlayerActivity player;
    public final int kind;
    public final Program program;
    public final Channel channel;
    public final Bread bread;
    public final int reason;

    public ArchiveLeaveAction(PlayerActivity player, int kind, Program program, Channel channel, Bread bread, int reason) {
        this.player = player;
        this.kind = kind;
        this.program = program;
        this.channel = channel;
        this.bread = bread;
        this.reason = reason;
    }

    @Override
    public Object c() {
        PlaybackLauncher.lastPromptTime = System.currentTimeMillis() + AppGlobals.timeOffset;
        PlayerActivity.play(player, kind, program, channel, bread, reason, 0L, false, 0);
        return Unit.INSTANCE;
    }
}
