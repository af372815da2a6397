/*
 * Callback whose kind picks one of three jobs: check a popup item when the channel's EPG entry is
 * selected, toggle that selected flag into a ChannelState, or check an item when the entry is not
 * hidden. Each branch casts its argument to the type it expects and returns Unit.
 */
package menus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.catalog.ChannelState;
import app.guide.Channel;
import app.dialogs.ActionPopup;

public final class ChannelMenuAction implements Z4.l_2 {
    public final int kind;
    public final Channel channel;

    public ChannelMenuAction(Channel channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                ActionPopup.Item item = (ActionPopup.Item) obj;
                item.setChecked(Intrinsics.areEqual(this.channel.getEpg().selected, Boolean.TRUE));
                return Unit.INSTANCE;
            case 1:
                ChannelState state = (ChannelState) obj;
                // The toggle stores TRUE or null, never FALSE, so a null or false flag both become
                // TRUE, and TRUE becomes null.
                state.selected = !Intrinsics.areEqual(this.channel.getEpg().selected, Boolean.TRUE) ? Boolean.TRUE : null;
                return Unit.INSTANCE;
            default:
                ActionPopup.Item checkItem = (ActionPopup.Item) obj;
                // Null and false both count as not hidden, so the item is checked for them.
                checkItem.setChecked(!Intrinsics.areEqual(this.channel.getEpg().hidden, Boolean.TRUE));
                return Unit.INSTANCE;
        }
    }
}
