/*
 * Supplies the history panel's title and its top rows. Each watch-history entry of kind 1 or 2
 * whose channel can still be found becomes a Program row. Adult-flagged channels are skipped
 * unless the settings check returns true.
 */
package app.favorites;

import android.app.Activity;

import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.store.StoreValue;
import app.catalog.Scheduler;
import app.guide.Channel;
import app.guide.Program;
import app.catalog.WatchHistory;
import app.settings2.AppSettings;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class HistoryPresenter extends ContentRowPresenter {
    public final String title;

    public HistoryPresenter(Z4.a_2 supplier, Activity activity) {
        super(supplier, activity);
        NavigatorApplication navigatorApplication = NavigatorApplication.instance;
        if (navigatorApplication == null) {
            navigatorApplication = null;
        }
        // The title string is resolved once, at construction.
        this.title = navigatorApplication.getString(R.string.history_title);
    }

    @Override
    public final void addTopRows(ArrayList<Object> arrayList) {
        AppSettings.companion.getClass();
        boolean adultAllowed = AppSettings.Companion.isEnabled();
        // entriesOfKinds receives null here, and the kinds are filtered by hand below.
        for (StoreValue.StoreItem entry : WatchHistory.entriesOfKinds(null)) {
            byte b = entry.kind;
            if (b == 1 || b == 2) {
                ConfigHolder configHolder = entry.info;
                // Entries whose channel id no longer resolves add no row.
                Channel channel = ChannelRepository.findChannel(Scheduler.loader, configHolder.channelId);
                if (channel != null) {
                    if (!adultAllowed && channel.hasAdultFlag()) {
                        continue;
                    }
                    // The row is a new Program built from the entry's stored info, not the
                    // channel's current program.
                    Program program = new Program(configHolder);
                    arrayList.add(program);
                }
            }
        }
    }

    @Override
    public final String getTitle() {
        return this.title;
    }
}
