/*
 * Starts playback in PlayerActivity of the program found for a stored program and offset on the
 * host's channel, then returns Unit.
 */
package app.live.player;

import kotlin.Unit;
import Z4.a_2;
import app.action.HostContext;
import app.cache.io.ConfigHolder;
import app.catalog.EpgLoader;
import app.guide.Program;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class SeekPositionSupplier implements a_2 {
    public final PlayerActivity activity;
    public final Program position;
    public final long offset;

    public SeekPositionSupplier(PlayerActivity playerActivity, Program program, long offset) {
        this.activity = playerActivity;
        this.position = program;
        this.offset = offset;
    }

    @Override
    public final Object c() {
        Program program;
        PlayerActivity playerActivity = this.activity;
        HostContext hostContext = playerActivity.host;
        Program position = this.position;
        // First looks for an EPG entry at the stored program's start on that channel; a match is
        // wrapped in a new Program.
        ConfigHolder entry = EpgLoader.findEntryAt((hostContext == null ? null : hostContext).channel, position.getStartMillis(), true);
        long offset = this.offset;
        // Without a match, the program is looked up at start plus offset, e.g. a start of
        // 1,000,000 ms and an offset of 30,000 give 1,030,000.
        if (entry == null) {
            long targetMillis = position.getStartMillis() + offset;
            HostContext currentHost = playerActivity.host;
            program = EpgLoader.programAt(targetMillis, (currentHost == null ? null : currentHost).channel);
        } else {
            program = new Program(entry);
        }
        HostContext playHost = playerActivity.host;
        if (playHost == null) {
            playHost = null;
        }
        // The position passed is the offset minus the stored program's duration, e.g. an offset of
        // 90,000 and a duration of 60,000 give 30,000; it is negative while the offset is shorter
        // than the duration.
        PlayerActivity.play(playerActivity, 1, program, playHost.channel, playHost.bread, 1, offset - position.getDurationMillis(), false, 64);
        return Unit.INSTANCE;
    }
}
