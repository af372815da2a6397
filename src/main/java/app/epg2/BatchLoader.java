/*
 * Groups matched programs by channel and, once a channel's batch is complete, turns that batch
 * into saved guide entries. Callers feed onEpgMatched one program at a time. A change of channel
 * flushes the previous channel's queue through onChannelsMatched, and flush must be called after
 * the last program so the final batch is handled too. onChannelsMatched picks a refresh interval
 * and a time cutoff, passes the programs through a chain of h5 helpers, adds the result count to
 * GuideSettings.updateCount and saves the list to EpgHolder.epgCache under the channel name.
 */
package app.epg2;

import kotlin.jvm.internal.Intrinsics;
import app.actions.ActionDispatcher2;
import app.cache.io.ConfigHolder;
import app.cache.io.EpgCache;
import app.epgdata.EpgHolder;
import app.catalog.CacheHolder;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.core.RefreshInterval;
import app.content.StaticData;
import app.dialogs.Dispatcher;
import app.guide.Channel;
import app.ui.InterruptUtils;
import app.provider.ValueFactory;
import app.defaults.ProviderBase;
import app.defaults.Catalog;

import java.util.ArrayList;
import java.util.List;

public final class BatchLoader implements EpgLoader.LoadListener {

    public final GuideSettings settings;
    public final SourceConfig options;

    /**
     * Programs collected for the channel held in pending; they are read and changed only while
     * holding this object's lock.
     */
    public final ArrayList<ConfigHolder> queue;
    public Channel pending;

    public BatchLoader(GuideSettings settings, SourceConfig options) {
        this.settings = settings;
        this.options = options;
        this.queue = new ArrayList<>(100);
    }

    @Override
    public void onEpgMatched(ConfigHolder product, Channel channel) {
        // The lock makes the check of pending, the flush of the old batch and the add one step, so
        // no other caller of these synchronized methods can append to a batch while it is being
        // replaced.
        synchronized (this) {
            // Channels are compared with equals, so consecutive programs for equal channels share
            // one batch, while a channel that comes back after another one starts a new batch.
            if (!Intrinsics.areEqual(this.pending, channel)) {
                flush();
                this.queue.clear();
                this.pending = channel;
            }
            this.queue.add(product);
        }
    }

    public final synchronized void flush() {
        Channel channel = this.pending;
        // Nothing happens before the first program arrives or while the queue is empty.
        if (channel == null || this.queue.isEmpty()) return;
        onChannelsMatched(channel, this.queue);
    }

    @Override
    public void onChannelsMatched(Channel channel, List<? extends ConfigHolder> programs) {
        if (programs.isEmpty()) {
            return;
        }
        N4.f_2 map = new N4.f_2<>(new StaticData(7));

        N4.f_2 time2Cache = new N4.f_2<>(new ValueFactory(27));

        // The interval comes from the first source that parses: the channel's EPG time zone value,
        // then the channel's "sh" attribute, then the "e:s" entry of the provider config cache.
        // Each later source is tried only when parseInterval returned null for the earlier one.
        RefreshInterval refreshInterval = InterruptUtils.parseInterval(channel.getEpg().timeZone);
        if (refreshInterval == null) {
            String refreshed = channel.getAttribute("sh");
            Integer shAttr = null;
            if (refreshed != null) shAttr = i5.g.W(10, refreshed);
            refreshInterval = InterruptUtils.parseInterval(shAttr);
            if (refreshInterval == null) {
                ProviderBase provider = Catalog.providerFor(channel);
                Integer shCache = null;
                if (provider != null) {
                    Catalog.ProviderEntry entry = provider.config;
                    if (entry == null) {
                        entry = null;
                    }
                    if (entry != null) {
                        ContentCache<String, String> cache = entry.cache;
                        if (cache != null) {
                            String shStr = cache.get("e:s");
                            if (shStr != null) shCache = i5.g.W(10, shStr);
                        }
                    }
                }
                refreshInterval = InterruptUtils.parseInterval(shCache);
            }
        }

        long cutoff;
        Long future = this.settings.maxDays;
        // Without a day limit the cutoff is the channel's expiry. With one, it is the later of the
        // expiry and the current time (shifted by AppGlobals.timeOffset) minus maxDays; for
        // example, expiry 1,000 and now-minus-limit 5,000 give 5,000.
        if (future == null) {
            cutoff = channel.getExpiry();
        } else {
            cutoff = Math.max(channel.getExpiry(), System.currentTimeMillis() + AppGlobals.timeOffset - future);
        }

        h5.f_2 upToDate = h5.o_2.c(new M.I_2(2, programs), new Supplier(2));
        h5.r_2 newerNone = new h5.r_2<>(upToDate, new ActionDispatcher2(21, refreshInterval));
        h5.f_2 joined = h5.o_2.c(newerNone, new SourceFactoryF(cutoff, this.settings));
        Dispatcher updates = new Dispatcher(time2Cache, map, channel, 16);
        androidx.activity.i_2 action = new androidx.activity.i_2(1, updates);
        List list = h5.o_2.f(new h5.r_2<>(joined, action));

        // The count is raised before saving, so it already includes these entries if the save then
        // throws.
        this.settings.updateCount.addAndGet(list.size());

        EpgCache it = EpgHolder.epgCache;
        if (it == null) it = null;
        // The save is flagged as a refresh when options.refresh is set or options.refreshTarget is
        // non-null.
        EpgCache.save(it, channel.name, list, this.options.refresh || this.options.refreshTarget != null, false, 8);
    }
}
