/*
 * Opens playback for a channel picked in the live player, building a breadcrumb from the category
 * name and the channel name and passing the program entry and the long value on to
 * HostContext.Launcher.launch.
 */
package app.live.player;

import app.action.HostContext;

import app.actions.Bread;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class PlayerSelectAction implements Z4.r_2 {
    public final LivePlayerFragment playerHost;

    public PlayerSelectAction(final LivePlayerFragment playerHost) {
        this.playerHost = playerHost;
    }

    @Override
    public final Unit m(Object obj, Object obj2, Object obj3, Object obj4) {
        Category ch = (Category) obj;
        Channel program = (Channel) obj2;
        Program programEntry = (Program) obj3;
        long value = (Long) obj4;

        androidx.fragment.app.l_2 activity = playerHost.g();
        Category category = ch;
        if (category != null) {
            category = ch;
        } else {
            // When no category is passed, it falls back to the channel's own category; if that is
            // null too, the breadcrumb gets a null name.
            category = program.category;
        }
        String name = category != null ? category.normalizedName : null;
        HostContext.Launcher.launch(
                activity,
                1,
                program,
                programEntry,
                new Bread(name, program.name),
                value, null, false, false, 0, 960
        );
        return Unit.INSTANCE;
    }
}
