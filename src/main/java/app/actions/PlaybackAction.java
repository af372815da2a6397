/*
 * Same callback shape as the launch action: kind decides whether the ChannelSource value is looked
 * up as a category, a channel or a catalog path, and a null lookup makes the call a no-op. A found
 * category gets the restrict prompt and a found channel gets the channel menu. A catalog node
 * whose type is not Video opens in a new VOD browse section. Each branch returns Unit.INSTANCE.
 */
package app.actions;

import kotlin.Unit;
import app.prefs.ChannelSource;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ItemType;
import app.tasks.ChannelMenu;
import app.tasks.ChannelMenus;
import app.tasks.VodBrowseFragment;

import studio.daldefen.ottnavigator.BrowseFragment;

import vod.parser.CatalogItem;

import android.app.Activity;

public final class PlaybackAction implements Z4.p_2 {
    /**
     * Picks the branch in g: 0 is a category, 1 is a channel, and any other value is a catalog
     * path.
     */
    public final int kind;
    /**
     * Lookup key source, read through getValue() on each call.
     */
    public final ChannelSource target;

    public PlaybackAction(ChannelSource source, int i) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        CatalogItem item;
        int i = this.kind;
        ChannelSource source = this.target;
        switch (i) {
            case 0:
                Activity activity = (Activity) obj;
                BrowseFragment browseFragment = (BrowseFragment) obj2;
                // An unknown id gives null, and no prompt is shown.
                Category category = DialogCallback.HomeItems.findById(source.getValue());
                if (category != null) {
                    ChannelMenus.showRestrictPromptDefaults(category, activity, null, 12);
                }
                return Unit.INSTANCE;
            case 1:
                Activity activity2 = (Activity) obj;
                BrowseFragment browseFragment2 = (BrowseFragment) obj2;
                // The channel menu opens only for a channel the repository finds.
                Channel find2 = ChannelRepository.findChannel(Scheduler.loader, source.getValue());
                if (find2 != null) {
                    ChannelMenu.showChannelMenuDefaults(find2, activity2, null, null, null, 28);
                }
                return Unit.INSTANCE;
            default:
                Activity activity3 = (Activity) obj;
                BrowseFragment browseFragment3 = (BrowseFragment) obj2;
                CatalogItem find3 = Scheduler.sorter.findNodeByPath(source.getValue());
                if (find3 != null) {
                    // Video nodes are dropped here. For example, a Video node leaves item null and
                    // no section opens, while a node of any other type is opened in the VOD
                    // section.
                    if (find3.type != ItemType.Video) {
                        item = find3;
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        VodBrowseFragment vodBrowseFragment = new VodBrowseFragment();
                        // pendingItem is assigned before openSection receives the fragment, so the
                        // fragment holds the node from the start.
                        vodBrowseFragment.pendingItem = item;
                        Unit unit = Unit.INSTANCE;
                        browseFragment3.openSection("vod", vodBrowseFragment, false, new SettingsValueSupplier(16));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
