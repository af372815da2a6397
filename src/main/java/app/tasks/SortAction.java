package app.tasks;

import kotlin.Unit;
import app.catalog.ChannelState;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switch entries of the channel menus. Kind 1 toggles the pinned flag of the channel state handed
 * in. Kinds 0 and 2 set a menu entry's check after its action ran: 0 from the pinned flag, 2 while
 * the channel is not hidden.
 */
public final class SortAction implements Z4.l_2 {
    public final Channel channel;
    public final int kind;

    public SortAction(Channel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object b(Object arg) {
        if (this.kind == 1) {
            ChannelState state = (ChannelState) arg;
            state.pinned = Intrinsics.areEqual(state.pinned, Boolean.TRUE) ? null : Boolean.TRUE;
            return Unit.INSTANCE;
        }
        ChannelState state = this.channel.getEpg();
        boolean checked = this.kind == 2 ? !Intrinsics.areEqual(state.hidden, Boolean.TRUE) : Intrinsics.areEqual(state.pinned, Boolean.TRUE);
        ((ActionPopup.Item) arg).setChecked(checked);
        return Unit.INSTANCE;
    }
}
