/*
 * Opens the channel menu for a program's channel when a primary key is held on a program row.
 * onKey reacts only to a key-down whose repeat count is above zero, so the first press passes
 * through. It finds the channel by the program's channel name and consumes the event only when a
 * channel is found. Otherwise it returns false and normal key handling continues.
 */
package app.tasks;

import android.view.KeyEvent;
import android.view.View;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.guide.Channel;
import app.guide.Program;
import app.settings.KeyCodes;

public final class LongPressKeyListener implements View.OnKeyListener {
    public final Program item;
    public final EpgTimelineController.ProgramListAdapter binding;

    public LongPressKeyListener(Program program, EpgTimelineController.ProgramListAdapter programListAdapter) {
        this.item = program;
        this.binding = programListAdapter;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        Channel channelFindChannel;
        if (keyEvent.getAction() != 0 || keyEvent.getRepeatCount() <= 0 || !KeyCodes.primaryKeys.contains(i) || (channelFindChannel = ChannelRepository.findChannel(Scheduler.loader, this.item.channelName)) == null) {
            return false;
        }
        ChannelMenu.showChannelMenuDefaults(channelFindChannel, this.binding.activity, null, null, null, 28);
        return true;
    }
}
