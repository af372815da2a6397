package app.tasks;

import app.core.Unit;
import app.dialogs.ActionPopup;
import app.functions.Function;
import app.guide.Channel;
import app.lang.ObjectUtils;
import app.settings2.PrefDefinitions;

public final class ItemKeyFunction implements Function {
    public final int id;
    public final Channel channel;

    public ItemKeyFunction(Channel channel, int id) {
        this.id = id;
        this.channel = channel;
    }

    @Override // Function
    public final Object apply(Object input) {
        switch (this.id) {
            case 0:
                ActionPopup.Item item = (ActionPopup.Item) input;
                item.setChecked(ObjectUtils.equal(this.channel.name, PrefDefinitions.staticFavChannels.getValue()));
                return Unit.INSTANCE;
            default:
                return this.channel.name + "_" + ((Integer) input).intValue();
        }
    }
}
