package app.action;

import kotlin.Unit;
import java.util.List;

import app.actions.PipController;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.guide.Channel;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * The channel list the second player is opened from: the channels of a category, the one playing
 * left out; a pick starts the second player on it. holder keeps the picker for the popup's actions.
 */
public final class PipPicker {
    public final PlayerKeyHandler handler;
    public final int kind;
    public final a5.m_2 holder;

    public PipPicker(PlayerKeyHandler handler, int kind, a5.m_2 holder) {
        this.handler = handler;
        this.kind = kind;
        this.holder = holder;
    }

    public void show(Category category, Channel playing) {
        List<Channel> channels = ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 54);
        ActionPopup popup = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131952401), false);
        for (Channel channel : channels) {
            if (channel.equals(playing)) {
                continue;
            }
            ActionPopup.addItem(popup, channel.getDisplayName(), null, null, false, false, null, null, null, null, null, null,
                    false, null, null, null, false, () -> {
                        ((PipController) handler.activity.pipController.getValue()).start(channel);
                        return Unit.INSTANCE;
                    }, 65534);
        }
        popup.show(handler.activity);
    }
}
