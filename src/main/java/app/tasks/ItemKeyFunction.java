/*
 * Gives one of two results for a single channel, chosen by id. Id 0 checks a popup item when the
 * channel name matches the stored favourite-channels setting; any other id builds a key from the
 * channel name and an index.
 */
package app.tasks;

import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import kotlin.jvm.internal.Intrinsics;
import app.settings2.PrefDefinitions;

public final class ItemKeyFunction implements Z4.l_2 {
    public final int id;
    public final Channel channel;

    public ItemKeyFunction(Channel channel, int id) {
        this.id = id;
        this.channel = channel;
    }

    @Override // Function
    public final Object b(Object input) {
        switch (this.id) {
            case 0:
                ActionPopup.Item item = (ActionPopup.Item) input;
                item.setChecked(Intrinsics.areEqual(this.channel.name, PrefDefinitions.staticFavChannels.getValue()));
                return Unit.INSTANCE;
            default:
                // The key joins the name and index with an underscore, so a channel "News" with
                // index 3 gives "News_3".
                return this.channel.name + "_" + ((Integer) input).intValue();
        }
    }
}
