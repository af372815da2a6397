/*
 * Single-argument callback that calls reload(true) on the channel list held by the host activity
 * of the PlaybackController given at construction, then returns Unit. The argument must be a
 * ChannelList or null, because it is cast before the switch.
 */
package app.dialogs;

import kotlin.Unit;
import app.defaults.ChannelList;

public final class ActiveProfileSetter implements Z4.l_2 {
    public final int kind;
    public final PlaybackController holder;

    /**
     * The kind only selects a switch branch; kinds 0 to 3 and any other value behave alike.
     */
    public ActiveProfileSetter(PlaybackController channelMenu, int i) {
        this.kind = i;
        this.holder = channelMenu;
    }

    @Override
    public final Object b(Object obj) {
        PlaybackController channelMenu = this.holder;
        ChannelList channelList = (ChannelList) obj;
        // Each branch reads channelList at call time, so the list reloaded is whichever one the
        // activity holds then, even if it was replaced after construction.
        switch (this.kind) {
            case 0:
                ChannelList channelList2 = channelMenu.host.activity.channelList;
                if (channelList2 == null) {
                    channelList2 = null;
                }
                channelList2.reload(true);
                return Unit.INSTANCE;
            case 1:
                ChannelList channelList3 = channelMenu.host.activity.channelList;
                if (channelList3 == null) {
                    channelList3 = null;
                }
                channelList3.reload(true);
                return Unit.INSTANCE;
            case 2:
                ChannelList channelList4 = channelMenu.host.activity.channelList;
                if (channelList4 == null) {
                    channelList4 = null;
                }
                channelList4.reload(true);
                return Unit.INSTANCE;
            case 3:
                ChannelList channelList5 = channelMenu.host.activity.channelList;
                if (channelList5 == null) {
                    channelList5 = null;
                }
                channelList5.reload(true);
                return Unit.INSTANCE;
            default:
                ChannelList channelList6 = channelMenu.host.activity.channelList;
                if (channelList6 == null) {
                    channelList6 = null;
                }
                channelList6.reload(true);
                return Unit.INSTANCE;
        }
    }
}
