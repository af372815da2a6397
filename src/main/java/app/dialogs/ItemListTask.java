/*
 * Lists programmes in a popup when run. With an empty list it shows a no-programme message and
 * invokes onEmpty without a null check. Otherwise each programme whose channel is found becomes an
 * entry whose description gives the channel, date, time range and relative start. Choosing an
 * entry fires onSelect with that programme and channel through BoundCallback.
 */
package app.dialogs;

import android.app.Activity;

import java.util.ArrayList;

import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.guide.Channel;
import app.guide.Program;
import app.settings.DialogUtils;
import app.settings.TimeFormatter;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class ItemListTask implements Runnable {
    /**
     * Raw list; run() treats every element as a Program.
     */
    public final ArrayList programs;
    public final Activity activity;
    public final Z4.a_2 onEmpty;
    public final ConfigHolder config;
    public final Z4.p_2 onSelect;

    public ItemListTask(ArrayList arrayList, Activity activity, Z4.a_2 supplier, ConfigHolder configHolder, Z4.p_2 function2) {
        this.programs = arrayList;
        this.activity = activity;
        this.onEmpty = supplier;
        this.config = configHolder;
        this.onSelect = function2;
    }

    @Override
    public final void run() {
        try {
            if (this.programs.isEmpty()) {
                DialogUtils.showMessage(this.activity, NavigatorApplication.instance.getString(R.string.no_program_in_this_category), null);
                this.onEmpty.invoke();
                return;
            }
            // The popup title comes from config.
            ActionPopup actionPopup = new ActionPopup(6, null, this.config.getTitle(), false);
            for (Program program : (ArrayList<Program>) this.programs) {
                Channel findChannel = ChannelRepository.findChannel(Scheduler.loader, program.channelName);
                // Programmes whose channelName is not found in Scheduler.loader are skipped
                // without notice, so the popup can end up with fewer entries, or none, and is
                // still shown.
                if (findChannel != null) {
                    String fullTitle = program.getFullTitle();
                    // The description has three lines: channel name; short date; start-end clock
                    // times followed by two spaces and the duration relative to the start.
                    String description = findChannel.getDisplayName() + "\n"
                            + TimeFormatter.formatShortDate(program.getStartMillis()) + "\n"
                            + TimeFormatter.formatClock(program.getStartMillis(), TimeFormatter.twelveHour) + "-"
                            + TimeFormatter.formatClock(program.getEndMillis(), TimeFormatter.twelveHour) + "  "
                            + TimeFormatter.formatRelativeDuration(program.getStartMillis(), this.activity.getResources());
                    ActionPopup.addItem(actionPopup, fullTitle, description, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new BoundCallback(this.onSelect, program, findChannel), 65532);
                }
            }
            actionPopup.show(this.activity);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
