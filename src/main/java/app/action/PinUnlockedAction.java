package app.action;

import kotlin.Unit;
import app.actions.Bread;
import app.guide.Channel;
import app.guide.Program;

import studio.daldefen.ottnavigator.PlayerActivity;

/** The PIN of a locked channel was entered: the stream starts. */
public final class PinUnlockedAction implements Z4.a_2 {
    public final PlayerActivity player;
    public final int kind;
    public final Program program;
    public final Channel channel;
    public final Bread bread;
    public final int reason;

    public PinUnlockedAction(PlayerActivity player, int kind, Program program, Channel channel, Bread bread, int reason) {
        this.player = player;
        this.kind = kind;
        this.program = program;
        this.channel = channel;
        this.bread = bread;
        this.reason = reason;
    }

    @Override
    public Object c() {
        player.play(channel, kind == 1 ? program : null, bread, 0L, true);
        return Unit.INSTANCE;
    }
}
