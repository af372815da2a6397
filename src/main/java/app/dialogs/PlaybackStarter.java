/*
 * Captures a playback request (host, mode, source category and channel) whose defaults come from
 * flag bits in the constructor, then start opens a ChannelDialog for it. start may first make the
 * preview surface visible and put the channel list into preview. It then picks the category,
 * channel and program from the captured fields, with host values as fallbacks. The play, archive
 * and third UI callbacks it passes all point back to this starter, so they see the same resolved
 * fields. Mode 1 uses a channel as the program; other modes use the host's current program.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import app.action.HostContext;
import app.actions.Bread;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.ChannelList;
import app.guide.Category;
import app.guide.Channel;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.tasks.UiTask;
import app.core.AppGlobals;

public final class PlaybackStarter {
    public final HostContext host;
    public final int mode;
    public final Category fallbackSource;
    public final Category source;
    public final Channel item;

    // Bits of flags select the defaults used for omitted arguments.
    public PlaybackStarter(HostContext host, int mode, Category source, Channel item, int flags) {
        Bread bread;
        Category fallback;

        // Bit 2 forces mode 1, and bit 4 resolves the host's bread into a fallback category (null
        // when there is no bread). Bit 8 replaces source with that fallback, and bit 0x10 drops
        // the item. Example: flags 0x0C with a bread gives source = bread.resolve().
        if ((flags & 2) != 0) {
            mode = 1;
        }

        if ((flags & 4) != 0 && (bread = host.bread) != null) {
            fallback = bread.resolve();
        } else {
            fallback = null;
        }

        source = (flags & 8) != 0 ? fallback : source;
        item = (flags & 0x10) != 0 ? null : item;

        this.host = host;
        this.mode = mode;
        this.fallbackSource = fallback;
        this.source = source;
        this.item = item;
    }

    public void start(Activity activity) {
        // Preview is used only when both settings read true.
        boolean showPreview =
                AppSettings.ShowVideoPreviewWhilePlaying.getBoolean(true)
                        && app.settings2.AppSettings.VideoPreview.getBoolean(true);

        if (showPreview) {
            N4.f_2 globals = AppGlobals.mainHandler;
            View surface = this.host.activity.previewView;
            if (surface != null) {
                surface.setVisibility(View.VISIBLE);
            }

            ChannelList channelList = this.host.activity.channelList;
            channelList.setPreview(true);
        }

        // Category falls back from source, to the item's own category, to the bread-derived
        // fallback, and may still end up null.
        Category category = source;
        if (category == null) {
            Channel seed = item;
            category = seed != null ? seed.category : null;
            if (category == null) {
                category = fallbackSource;
            }
        }

        Channel channel = item;
        if (channel == null) {
            // With no item, mode 1 leaves channel null, while other modes take the host channel.
            Channel hostChannel = mode != 1 ? host.channel : null;
            channel = hostChannel;
        }

        Object program;
        // In mode 1 the program slot holds a Channel (the item, else the host channel). Otherwise
        // it holds the host's program, or one looked up through the loader for the host channel
        // when the host has none.
        if (mode == 1) {
            program = item != null ? item : host.channel;
        } else {
            program = host.program;
            if (program == null) {
                program = ChannelRepository.currentProgram(Scheduler.loader, host.channel, false, 0L, 6);
            }
        }

        // showPreview goes to every callback, and its negation is passed as a separate argument.
        new ChannelDialog(
                category,
                channel,
                program,
                new PlayChannelAction(showPreview, this),
                new PlayArchiveAction(showPreview, this),
                new UiTask(showPreview, this, 1),
                !showPreview,
                4).showDialog(activity);
    }
}
