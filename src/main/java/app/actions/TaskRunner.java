/*
 * Two-argument callback that acts on a channel and a program or category for the stored activity,
 * chosen by the mode fixed at construction, and always returns Unit. Mode 0 launches a channel
 * with a Bread built from the chosen category or the channel's own. Modes 1, 2 and any mode above
 * 3 open the archive default for the program. Mode 3 decides between archive playback and the
 * program menu.
 */
package app.actions;

import app.dialogs.ChannelMenu;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.action.HostContext;
import app.settings.PlayerUtils;
import app.core.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.app.Activity;

public final class TaskRunner implements Z4.p_2 {
    public final int mode;
    public final Activity activity;

    public TaskRunner(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Activity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Channel channel = (Channel) obj;
                Category selected = (Category) obj2;
                String str;
                // A passed category takes precedence; otherwise the channel's own category is
                // used, and a channel without one yields a null crumb category.
                if (selected != null) {
                    str = selected.normalizedName;
                } else {
                    Category category = channel.category;
                    str = category != null ? category.normalizedName : null;
                }
                String name = channel.name;
                Bread bread = new Bread(str, name);
                HostContext.Launcher.launch(this.activity, 0, channel, null, bread, 0L, null, false, false, 0, 992);
                return unit;
            case 1:
                Channel channel2 = (Channel) obj;
                PlayerUtils.openArchiveDefault(activity, channel2, (Program) obj2);
                return unit;
            case 2:
                Channel channel3 = (Channel) obj;
                PlayerUtils.openArchiveDefault(activity, channel3, (Program) obj2);
                return unit;
            case 3:
                Channel channel4 = (Channel) obj;
                Program program2 = (Program) obj2;
                // finished programs inside the archive window are played, others show the menu
                if (program2.getStartMillis() > channel4.getExpiry()) {
                    long endMillis = program2.getEndMillis();
                    if (endMillis < System.currentTimeMillis() + AppGlobals.timeOffset) {
                        PlayerUtils.playArchive(activity, channel4, program2, channel4.category);
                        return unit;
                    }
                }
                new ChannelMenu(program2, activity).show();
                return unit;
            default:
                Channel channel5 = (Channel) obj;
                Program program3 = (Program) obj2;
                PlayerUtils.openArchiveDefault(activity, channel5, program3);
                return unit;
        }
    }
}
