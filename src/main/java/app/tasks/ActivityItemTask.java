/*
 * Runs a category or channel action when c() is called, and always returns Unit.INSTANCE. A task
 * built with onDone has no category, so c() takes the reset path whatever its mode. A task built
 * with a category toggles it on the home list in mode 0 and opens the restrict prompt in any other
 * mode.
 */
package app.tasks;

import kotlin.Unit;
import app.actions.CacheCleanupTask;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import android.app.Activity;

import app.actions.DialogCallback;
import app.prefs.ChannelSource;
import app.guide.Category;
import app.settings2.PrefDefinitions;

public final class ActivityItemTask implements Z4.a_2 {
    public final int mode;
    public final Category item;
    public final Activity activity;

    public ActivityItemTask(Category item, Activity activity, int mode) {
        this.mode = mode; 
        this.item = item; 
        this.activity = activity; 
        this.onDone = null;
    }

    /** Marks every channel as no longer new and forgets the stored first-seen times, then runs onDone. */
    public final Z4.a_2 onDone;

    public ActivityItemTask(Z4.a_2 onDone, int mode) {
        this.mode = mode;
        this.item = null;
        this.activity = null;
        this.onDone = onDone;
    }

    @Override public final Object c() {
        if (this.item == null) {
            // Before the channels are reset, a CacheCleanupTask with mode 1 is run through c() for
            // each entry in Catalog.providers.
            for (Catalog.ProviderEntry entry : Catalog.providers) {
                new CacheCleanupTask(entry.id, 1).c();
            }
            for (Channel channel : ChannelRepository.listChannels(Scheduler.loader, null, false, false, false, false, 62)) {
                channel.isNew = false;
            }
            // markDirty(true) comes after every isNew flag has been cleared, and onDone runs only
            // after that, when it is set.
            Scheduler.loader.markDirty(true);
            if (this.onDone != null) {
                this.onDone.c();
            }
            return Unit.INSTANCE;
        }
        Category val = item;
        Activity activity = this.activity;
        switch (mode) {
            case 0: {

                N4.f_2 lazy = DialogCallback.allItems;
                // The category name is toggled against the three listNoCount sources from
                // PrefDefinitions.
                DialogCallback.HomeItems.toggleChannel(activity, val.name,
                        O4.i_2.g(new ChannelSource[]{
                                PrefDefinitions.listNoCount,
                                PrefDefinitions.listNoCount2,
                                PrefDefinitions.listNoCount3
                        }));
                break;
            } default: ChannelMenus.showRestrictPromptDefaults(val, activity, null, 12);
        }
        return Unit.INSTANCE;
    }
}
