/*
 * Binds a home-screen item view to a category (mode 0) or a channel (any other mode) whose key
 * comes from the ChannelSource. Both paths return FALSE unless bit 2 of BitFlags.flags is set and
 * shouldThrottle reports true, and mode 0 also needs the NoCategories setting off. A null view
 * makes the result only report whether there is something to bind. With a view, the item's name is
 * kept as the view tag, so the title and icon are rewritten only when the tag differs, and TRUE
 * means the view shows a resolved item.
 */
package app.actions;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.prefs.ChannelSource;
import app.guide.Category;
import app.guide.Channel;
import app.live.player.BitFlags;
import app.options.ChoiceOption;
import app.settings2.AppSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ChannelRowBinder implements Z4.l_2 {
    public final int mode;
    public final ChannelSource keySupplier;

    public ChannelRowBinder(ChannelSource channelSource, int i) {
        this.mode = i;
        this.keySupplier = channelSource;
    }

    @Override
    public final Object b(Object obj) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                ChannelSource channelSource = this.keySupplier;
                DialogCallback.HomeItemView itemView = (DialogCallback.HomeItemView) obj;
                String key = channelSource.getValue();
                // Mask check: flags 3 has bit 2 set and continues, while flags 1 or 4 returns
                // FALSE.
                if ((BitFlags.flags & 2) != 2) {
                    return Boolean.FALSE;
                }
                NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                if (navigatorApplication == null) {
                    navigatorApplication = null;
                }
                if (!navigatorApplication.shouldThrottle() || AppSettings.NoCategories.getBoolean(true)) {
                    return Boolean.FALSE;
                }
                // without a view only report whether there is something to bind
                if (itemView == null) {
                    if (key != null) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                }
                // With a view, a null key returns FALSE, and so does an id that findById cannot
                // resolve; in both cases the view is left untouched.
                if (key != null) {
                    Category find = DialogCallback.HomeItems.findById(key);
                    if (find == null) {
                        return Boolean.FALSE;
                    }
                    if (!Intrinsics.areEqual(itemView.getTag(), find.normalizedName)) {
                        String normalizedName = find.normalizedName;
                        itemView.setTag(normalizedName);
                        itemView.getTitle().setText(find.name);
                        // The icon id is shown only when the category type defines one, while
                        // setImage is called with the type name in either case.
                        ChoiceOption choiceOption = find.type.icon;
                        if (choiceOption != null) {
                            itemView.getIcon().showIcon(choiceOption.id);
                        }
                        itemView.getIcon().setImage(find.type.name());
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                ChannelSource channelSource2 = this.keySupplier;
                DialogCallback.HomeItemView itemView2 = (DialogCallback.HomeItemView) obj;
                if ((BitFlags.flags & 2) != 2) {
                    return Boolean.FALSE;
                }
                NavigatorApplication navigatorApplication2 = NavigatorApplication.instance;
                if (navigatorApplication2 == null) {
                    navigatorApplication2 = null;
                }
                if (!navigatorApplication2.shouldThrottle()) {
                    return Boolean.FALSE;
                }
                // Unlike mode 0, the channel is looked up before the null-view check, so a probe
                // without a view already returns FALSE when the key resolves to no channel in
                // Scheduler.loader.
                Channel find2 = ChannelRepository.findChannel(Scheduler.loader, channelSource2.getValue());
                if (find2 == null) {
                    return Boolean.FALSE;
                }
                if (itemView2 == null) {
                    if (channelSource2.getValue() != null) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                }
                // The tag compared here is the channel name while the title shows getDisplayName;
                // the rebind is skipped whenever the tag already equals the name.
                if (!Intrinsics.areEqual(itemView2.getTag(), find2.name)) {
                    String channelName = find2.name;
                    itemView2.setTag(channelName);
                    itemView2.getTitle().setText(find2.getDisplayName());
                    itemView2.getIcon().showChannel(find2);
                }
                return Boolean.TRUE;
        }
    }
}
