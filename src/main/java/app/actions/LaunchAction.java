/*
 * Given an Activity and a BrowseFragment, this callback turns the stored ChannelSource value into
 * a category, a channel or a catalog node and acts on it; kind picks which lookup and action run.
 * Kind 0 opens a category and shows a live player section when that open returns false. Kind 1
 * launches a found channel with a breadcrumb built from a category. Any other kind shows the item
 * menu for a catalog node found by path. Each branch returns Unit.INSTANCE and does nothing when
 * its lookup yields null.
 */
package app.actions;

import kotlin.Unit;
import app.prefs.ChannelSource;

import app.action.HostContext;
import app.catalog.ChannelRepository;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.live.player.LivePlayerFragment;
import app.tasks.ItemMenus;

import studio.daldefen.ottnavigator.BrowseFragment;

import vod.parser.CatalogItem;

import android.app.Activity;

public final class LaunchAction implements Z4.p_2 {
    /**
     * Picks the branch in g: 0 looks up a category, 1 a channel, and every other value a catalog
     * path.
     */
    public final int kind;
    /**
     * Lookup key source; getValue() is called on every invocation of g rather than once in the
     * constructor.
     */
    public final ChannelSource target;

    public LaunchAction(ChannelSource source, int i) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Category value;
        int i = this.kind;
        ChannelSource source = this.target;
        switch (i) {
            case 0:
                Activity activity = (Activity) obj;
                BrowseFragment browseFragment = (BrowseFragment) obj2;
                // A null result skips both the open attempt and the live-player fallback, so an
                // unknown id does nothing.
                Category category = DialogCallback.HomeItems.findById(source.getValue());
                // Fall back to the live player when the category could not be opened directly
                if (category != null && !ChannelActions.openCategory(activity, category, false, new DialogActionHandler(browseFragment, 0), null, 20)) {
                    LivePlayerFragment livePlayerFragment = new LivePlayerFragment();
                    // The supplier wraps the resolved category and is set before openSection
                    // receives the fragment.
                    livePlayerFragment.sourceSupplier = new FavoriteToggler(category, 0);
                    Unit unit = Unit.INSTANCE;
                    browseFragment.openSection("live", livePlayerFragment, true, new SettingsSupplier(1));
                }
                return Unit.INSTANCE;
            case 1:
                Activity activity2 = (Activity) obj;
                BrowseFragment browseFragment2 = (BrowseFragment) obj2;
                // A channel that is not found makes this branch a no-op.
                Channel find2 = ChannelRepository.findChannel(Scheduler.loader, source.getValue());
                if (find2 != null) {
                    Scheduler.filter.getClass();
                    // When the dispatcher accepts the channel, the breadcrumb category comes from
                    // ChannelActions.lazyFirst instead of the channel's own category.
                    if (Dispatcher.accepts(find2)) {
                        value = (Category) ChannelActions.lazyFirst.getValue();
                    } else {
                        value = find2.category;
                    }
                    String normalizedName;
                    // If the chosen category is null, the channel's own category is tried next;
                    // the breadcrumb's first part stays null when both are missing.
                    if (value != null) {
                        normalizedName = value.normalizedName;
                    } else {
                        Category category2 = find2.category;
                        normalizedName = category2 != null ? category2.normalizedName : null;
                    }
                    // The breadcrumb pairs the category's normalized name with the channel name
                    // and goes to the launcher with the channel.
                    Bread r1 = new Bread(normalizedName, find2.name);
                    HostContext.Launcher.launch(activity2, 0, find2, null, r1, 0L, null, false, false, 0, 992);
                }
                return Unit.INSTANCE;
            default:
                Activity activity3 = (Activity) obj;
                BrowseFragment browseFragment3 = (BrowseFragment) obj2;
                // The stored value is used as a path into the catalog tree; no matching node means
                // no menu.
                CatalogItem find3 = Scheduler.sorter.findNodeByPath(source.getValue());
                if (find3 != null) {
                    ItemMenus.showItemMenu(activity3, find3, null, false, null);
                }
                return Unit.INSTANCE;
        }
    }
}
