package app.actions;

import app.action.HostContext;
import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import kotlin.Unit;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * A pick in the list of other airings of what plays: kind 15 plays the airing, from the archive
 * once it has started, else the channel live.
 */
public final class DialogKeyListener implements Z4.a_2<Unit> {
    public final HostContext host;
    public final Program program;
    public final Channel channel;
    public final int kind;

    public DialogKeyListener(HostContext host, Program program, Channel channel, int kind) {
        this.host = host;
        this.program = program;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Unit c() {
        Category category = channel.category;
        Bread bread = new Bread(category != null ? category.name : null, channel.name);
        boolean started = program.getStartMillis() <= System.currentTimeMillis() + AppGlobals.timeOffset;
        PlayerActivity.play(host.activity, started ? HostContext.KIND_ARCHIVE : HostContext.KIND_LIVE,
                started ? program : null, channel, bread, 0, 0L, false, 0);
        return Unit.INSTANCE;
    }
}
