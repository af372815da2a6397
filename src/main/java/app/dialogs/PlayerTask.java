/*
 * Carries the arguments for one of three deferred jobs in generic fields, cast back in c()
 * according to the index. Index 0, built by the first constructor, switches the player to another
 * channel after recording the current one as watched and moving the target to the front. Index 1
 * wraps the items in a ShowOptionsTask and hands it to a new ServiceConnector under a key. Any
 * other index updates a catalog provider from preferences, posts a playlist task when warranted,
 * and then shows a service selection.
 */
package app.dialogs;

import app.tasks.PlaylistUriProvider;
import android.app.Activity;
import android.content.SharedPreferences;

import java.util.List;

import app.actions.Bread;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.defaults.Catalog;
import app.defaults.ChannelList;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import kotlin.Unit;
import app.live.player.ShowOptionsTask;
import app.settings2.AppSettings;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ServiceConnector;

public final class PlayerTask implements Z4.a_2 {
    public final int index;
    /**
     * These fields are typed Object because their meaning depends on index, so the casts in c()
     * must match the constructor and index used.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object list;
    public final Object callback;

    /**
     * Always builds index 0: the controller, the target channel, the dialog flag, the player
     * activity and the program to play.
     */
    public PlayerTask(PlaybackController first, Channel second, boolean flag, PlayerActivity list, Program callback) {
        this.index = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.list = list;
        this.callback = callback;
    }

    /**
     * For index 1, first is the Activity and second the String key. For other indices, first is a
     * Catalog.ProviderEntry and second the Activity. list and callback carry a List and a Z4.a_2
     * in both cases.
     */
    public PlayerTask(Object first, Object second, List list, boolean flag, Z4.a_2 callback, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.list = list;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        switch (index) {
            case 0: {
                PlaybackController controller = (PlaybackController) this.first;
                Channel channelItem = (Channel) this.second;
                boolean useDialog = this.flag;
                PlayerActivity pa = (PlayerActivity) this.list;
                Program targetProgram = (Program) this.callback;

                // Records host.channel, the channel being left, as watched before the target is
                // moved to the front and played.
                Scheduler.loader.onChannelWatched(controller.host.channel);

                StreamSwitcher.moveToFront(channelItem, false, true, 2);

                // The category comes from the host's bread when that resolves to one, and
                // otherwise from the target channel's own category.
                Category cat;
                Bread bread = controller.host.bread;
                if (bread == null || (cat = bread.resolve()) == null) {
                    cat = channelItem.category;
                }

                // All three branches build the same bread from group name and channel name. Dialog
                // and live open the channel anew; otherwise the target program plays.
                if (useDialog) {
                    String groupName;
                    // groupName stays null only when neither category exists.
                    if (cat != null) {
                        groupName = cat.normalizedName;
                    } else {
                        Category fallbackCat = channelItem.category;
                        groupName = fallbackCat != null ? fallbackCat.normalizedName : null;
                    }

                    String dialogTitle = channelItem.name;
                    Bread bread2 = new Bread(groupName, dialogTitle);
                    PlayerActivity.play(pa, 0, null, channelItem, bread2, 4, 0L, false, 96);
                } else if (controller.host.isLive()) {
                    String groupName;
                    if (cat != null) {
                        groupName = cat.normalizedName;
                    } else {
                        Category fallbackCat = channelItem.category;
                        groupName = fallbackCat != null ? fallbackCat.normalizedName : null;
                    }

                    String dialogTitle = channelItem.name;
                    Bread bread2 = new Bread(groupName, dialogTitle);
                    PlayerActivity.play(pa, 0, null, channelItem, bread2, 4, 0L, false, 96);
                } else {
                    String groupName2;
                    if (cat != null) {
                        groupName2 = cat.normalizedName;
                    } else {
                        Category fallbackCat2 = channelItem.category;
                        groupName2 = fallbackCat2 != null ? fallbackCat2.normalizedName : null;
                    }

                    String dialogTitle2 = channelItem.name;
                    Bread bread2 = new Bread(groupName2, dialogTitle2);
                    // The start position is the host's offset plus the player's current position.
                    // For example, 60000 plus 15000 gives 75000.
                    long delay = controller.host.positionOffset;
                    ChannelList cl3 = pa.channelList;
                    long playDelay = delay + cl3.currentPosition();
                    pa.play(channelItem, targetProgram, bread2, playDelay, true);
                }
                return Unit.INSTANCE;
            }
            // Builds a ShowOptionsTask (variant 1) from the activity, items, flag and callback,
            // then passes it with the key to a new ServiceConnector that is not kept.
            case 1: {
                boolean flag = this.flag;
                Z4.a_2 callback = (Z4.a_2) this.callback;
                Activity activity = (Activity) this.first;
                List items = (List) this.list;
                ShowOptionsTask task = new ShowOptionsTask(activity, items, flag, callback, 1);
                String key = (String) this.second;
                new ServiceConnector<>(activity, key, task);
                return Unit.INSTANCE;
            }
            default: {
                Catalog catalog = Catalog.INSTANCE;
                SharedPreferences preferences = AppSettings.Companion.preferences();
                Catalog.ProviderEntry provider = (Catalog.ProviderEntry) this.first;
                // The PlaylistUriProvider task (variant 1) is posted only when update returns true
                // and the provider is enabled. The selection is shown in every case.
                if (catalog.update(provider, preferences) && provider.enabled) {
                    AppGlobals.post(new PlaylistUriProvider(provider, 1));
                }
                boolean flag = this.flag;
                Z4.a_2 callback = (Z4.a_2) this.callback;
                ServiceConnector.ServiceSelector.showSelection((Activity) this.second, (List) this.list, flag, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
