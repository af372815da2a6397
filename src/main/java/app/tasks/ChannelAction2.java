/*
 * Deferred action whose c() runs one of five jobs chosen by state: prompting for channel actions
 * on a category, opening a text dialog filled with a category name, registering a provider entry,
 * loading guide data from one provider, or asking for a time offset. Each constructor fixes state
 * and stores its arguments in the untyped fields first to fifth. c() casts the fields back to the
 * types that constructor stored, so a field holds a different type in each state and the casts
 * must stay in step with the constructors. Every branch returns Unit.INSTANCE.
 */
package app.tasks;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.actions.JsonFieldReader;
import app.epg2.BatchLoader;
import app.catalog.ActivityHolder;
import app.catalog.ResultRunnable;
import app.catalog.Scheduler;
import app.collections.ListUtils2;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.dialogs.SearchInputDialog;
import app.epg2.SourceConfig;
import app.epg2.EpgLoader;
import app.epg2.GuideSettings;
import app.guide.Category;
import app.guide.Channel;
import kotlin.Unit;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.NavigatorApplication;
import sync.ServerConfigHandler;

public final class ChannelAction2 implements Z4.a_2 {
    public final int state;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object third;

    @Override // app.functions.Supplier
    public final Object c() {
        // Fields are copied to locals once, and what each local means depends on state; for
        // example obj4 is the Activity in states 0, 1 and 4 but the ProviderEntry in state 2.
        int i = this.state;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        Object obj5 = this.fifth;
        switch (i) {
            case 0:
                Activity activity = (Activity) obj4;
                // The channel task kept in second is passed as the prompt's supplier and also
                // inside ChannelActions, together with the lazy value, the supplier, the activity
                // and the category.
                DialogUtils.showPrompt(activity, (Z4.a_2) obj3, new ChannelActions((ItemsMenuTask) obj3, (N4.f_2) obj, (Z4.a_2) obj5, activity, (Category) obj2));
                return Unit.INSTANCE;
            case 1:
                SearchInputDialog searchInputDialog = new SearchInputDialog(NavigatorApplication.instance.getString(2131951905), false, null, 14);
                Category category = (Category) obj2;
                // The dialog opens filled with the category's current name, and ChannelLoader in
                // mode 0, built from the category, list, supplier and string, is its result
                // handler.
                SearchInputDialog.setTexts(searchInputDialog, category.name, null, 2);
                searchInputDialog.show((Activity) obj4, null, new ChannelLoader(category, (List) obj5, (Z4.a_2) obj3, (String) obj, 0));
                return Unit.INSTANCE;
            case 2:
                Catalog.ProviderEntry providerEntry = (Catalog.ProviderEntry) obj4;
                ProviderBase providerBase = providerEntry.provider;
                // A provider that accepts the URL gets its ResultRunnable posted to the main
                // handler. Otherwise the entry is added to the catalog along with the preferences,
                // and then either the supplier runs or, when there is none, a message is shown on
                // the holder's activity.
                if (providerBase.acceptsUrl((String) obj5)) {
                    long delay = -1L;
                    ResultRunnable resultRunnable = new ResultRunnable((JsonFieldReader) obj, providerEntry);
                    // delay is fixed at -1, so the runnable goes through post(); postDelayed is
                    // used only for a positive delay.
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(resultRunnable);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(resultRunnable, delay);
                    }
                } else {
                    Catalog.INSTANCE.add(providerEntry, AppSettings.Companion.preferences());
                    Z4.a_2 supplier = (Z4.a_2) obj3;
                    if (supplier != null) {
                        supplier.c();
                    } else {
                        DialogUtils.showMessage(((ActivityHolder) obj2).activity, NavigatorApplication.instance.getString(2131951994), null);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                GuideSettings guideSettings = (GuideSettings) obj4;
                // Appends a progress tag built from the string argument before any loading starts.
                guideSettings.tags.add("loading from provider api, " + ((String) obj3) + "\u2026");
                EpgLoader epgLoader = (EpgLoader) obj5;
                SourceConfig epgSource = (SourceConfig) obj;
                List<Integer> providerIds = epgSource.currentIndexes;
                Catalog.ProviderEntry entry;
                // A provider entry is looked up only when the source config has an index list with
                // at most one element. A null list or a longer one leaves entry null, and then
                // nothing is loaded.
                if (providerIds != null && providerIds.size() <= 1) {
                    entry = Catalog.findEntry(((Number) ListUtils2.first(providerIds)).intValue(), true);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    ProviderBase provider = entry.provider;
                    int parallelism = provider.getMaxThreads();
                    GuideSettings.ItemIndex itemIndex = (GuideSettings.ItemIndex) obj2;
                    // The parallel path runs unless the provider reports exactly one thread or the
                    // EpgMultiThread setting is off. The provider's thread count becomes the
                    // parallelism limit for collectParallel.
                    if (parallelism != 1 && AppSettings.EpgMultiThread.getBoolean(true)) {
                        // load the channels in chunks of five on several threads
                        ArrayList chunks = ListUtils2.chunked(itemIndex.items, 5);
                        Scheduler.collectParallel(new M.I_2(2, chunks), new MultiAction(epgLoader, entry, epgSource, guideSettings, 5), parallelism);
                    } else {
                        List<Channel> channels = itemIndex.items;
                        // On the single-thread path a disabled entry loads nothing, and
                        // BatchLoader is built from the same settings and source config.
                        if (entry.enabled) {
                            entry.provider.fillItems(channels, guideSettings, new BatchLoader(guideSettings, epgSource));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                SearchInputDialog searchInputDialog2 = new SearchInputDialog(NavigatorApplication.instance.getString(2131951890) + " (TZ)", false, null, 14);
                // The dialog's second text is preset to "2:30". SearchAction in mode 3 and
                // ServerConfigHandler in mode 1 are the two dialog callbacks, and both share
                // function2.
                SearchInputDialog.setTexts(searchInputDialog2, null, "2:30", 1);
                Activity activity2 = (Activity) obj4;
                Z4.p_2 function2 = (Z4.p_2) obj;
                searchInputDialog2.show(activity2, new SearchAction(activity2, (RefreshInterval) obj5, (String) obj2, (Z4.a_2) obj3, function2, 3), new ServerConfigHandler(function2, 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * State 0 holds the activity, task, category, lazy value and supplier for the channel-action
     * prompt.
     */
    public ChannelAction2(ItemsMenuTask channelTask, N4.f_2 lazy2, Z4.a_2 supplier, Activity activity, Category category) {
        this.state = 0;
        this.first = activity;
        this.second = channelTask;
        this.third = category;
        this.fourth = lazy2;
        this.fifth = supplier;
    }

    public ChannelAction2(Activity activity, RefreshInterval refreshInterval, String str, Z4.a_2 supplier, Z4.p_2 function2) {
        this.state = 4;
        this.first = activity;
        this.fifth = refreshInterval;
        this.third = str;
        this.second = supplier;
        this.fourth = function2;
    }

    public ChannelAction2(Category category, Activity activity, List list, Z4.a_2 supplier, String str) {
        this.state = 1;
        this.third = category;
        this.first = activity;
        this.fifth = list;
        this.second = supplier;
        this.fourth = str;
    }

    /**
     * State 2 holds the provider entry and the URL it is checked against. The reader serves the
     * accepted path, and the supplier and holder serve the other one.
     */
    public ChannelAction2(Catalog.ProviderEntry providerEntry, String url, Z4.a_2 supplier, ActivityHolder activityHolder, JsonFieldReader jsonFieldReader) {
        this.state = 2;
        this.first = providerEntry;
        this.fifth = url;
        this.second = supplier;
        this.third = activityHolder;
        this.fourth = jsonFieldReader;
    }

    /**
     * State 3 holds the guide settings, the tag label, the loader, the channel index and the
     * source config for a single-provider guide load.
     */
    public ChannelAction2(GuideSettings guideSettings, String str, EpgLoader epgLoader, GuideSettings.ItemIndex itemIndex, SourceConfig epgSource) {
        this.state = 3;
        this.first = guideSettings;
        this.second = str;
        this.fifth = epgLoader;
        this.third = itemIndex;
        this.fourth = epgSource;
    }
}
