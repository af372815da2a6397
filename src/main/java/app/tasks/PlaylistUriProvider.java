/*
 * Performs one operation per kind for the Catalog.ProviderEntry it was built with. Kinds 0 and 1
 * drop the entry from Scheduler.loader. Kind 0 also clears it from Scheduler.sorter, while kind 1
 * schedules a StageLoader for it; both then dispatch Filter(10) to playback listeners. Kinds 2 to
 * 4 build a playlist Uri from the entry's token on a fixed host. Other kinds run a ChannelSync
 * only while the catalog still lists the entry.
 */
package app.tasks;

import kotlin.Unit;
import android.net.Uri;

import java.util.concurrent.CopyOnWriteArrayList;

import app.favorites.Filter;
import app.catalog.CatalogManager;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.catalog.StageLoader;
import app.core.UrlBuilder;
import app.defaults.Catalog;
import app.playlist.ChannelSync;
import app.text.StringUtils;

/**
 * Provider task chosen by kind. Kinds 0 and 1 reset provider data, kinds 2–4 return a playlist Uri
 * or null, and any other kind resyncs channels. Every kind except 2–4 returns Unit.INSTANCE.
 */
public final class PlaylistUriProvider implements Z4.a_2 {
    public final int kind;
    public final Catalog.ProviderEntry entry;

    public PlaylistUriProvider(Catalog.ProviderEntry entry, int kind) {
        this.kind = kind; 
        this.entry = entry;

    } 

    @Override
    public final Object c() {
        final Catalog.ProviderEntry entry = this.entry;

        switch (kind) {
            case 0: {
                // The entry leaves the loader first and then the sorter; the listener notification
                // comes only after both removals.
                Scheduler.loader.removeProvider(entry);

                Scheduler.sorter.clearProvider(entry);

                CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners =
                        PlaybackNotifier.listeners;

                Filter listenerTask = new Filter(10);
                PlaybackNotifier.dispatch(listenerTask);

                break;
            }
            case 1: {
                Scheduler.loader.removeProvider(entry);

                CatalogManager sorter = Scheduler.sorter;

                // The StageLoader is built with mode 1 and handed to Scheduler.scheduleDefault,
                // and the listener dispatch follows in the same call.
                StageLoader loaderTask = new StageLoader(sorter, entry, 1);
                Scheduler.scheduleDefault(loaderTask);

                CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners =
                        PlaybackNotifier.listeners;

                Filter listenerTask = new Filter(10);
                PlaybackNotifier.dispatch(listenerTask);

                break;
            }
            case 2: {

                String lookupValue = entry.token;
                final Uri uri;

                // A null token gives a null Uri. Otherwise the builder comes from
                // UrlBuilder.Factory.create with the host string and the fixed arguments shown.
                if (lookupValue != null) {
                    String format = "bcumedia.pro";

                    UrlBuilder playlistProvider =
                            UrlBuilder.Factory.create(format,null, 4,true);

                    Uri.Builder builder = playlistProvider.builder;

                    // Example: token abc gives the path segments playlist, siptv and abc.m3u,
                    // appended after any path the builder already holds. appendPath encodes each
                    // segment, so a slash in the token stays inside one segment.
                    builder.appendPath("playlist");
                    builder.appendPath("siptv");
                    builder.appendPath(lookupValue.concat(".m3u"));

                    uri = builder.build();

                } else {
                    uri = null;
                }

                return uri;
            }
            case 3: {

                String lookupValue = entry.token;
                final Uri uri;

                if (lookupValue != null) {
                    String format = "my.prosto.tv";

                    UrlBuilder playlistProvider =
                            UrlBuilder.Factory.create(format,null, 6,false);

                    // The single path segment is the token with .m3u joined by StringUtils.concat.
                    String formattedPath = StringUtils.concat(lookupValue,".m3u");

                    Uri.Builder builder = playlistProvider.builder;

                    builder.appendPath(formattedPath);

                    uri = builder.build();

                } else {
                    uri = null;
                }

                return uri;
            }
            case 4: {

                String lookupValue = entry.token;
                final Uri uri;

                if (lookupValue != null) {
                    String format = "cdntv.online";

                    {

                        final String prefix;

                        // The entry's tag becomes the first path segment; when tag is null, the
                        // literal word variant is used instead.
                        String variant = this.entry.tag;

                        if (variant != null) {
                            prefix = variant;
                        } else {
                            prefix = "variant";
                        }

                        UrlBuilder playlistProvider =
                                UrlBuilder.Factory.create(format,null, 4,true);

                        Uri.Builder builder = playlistProvider.builder;

                        // Example: tag null and token t1 give the segments variant, t1 and
                        // playlist.m3u8.
                        builder.appendPath(prefix);

                        builder.appendPath(lookupValue);

                        builder.appendPath("playlist.m3u8");

                        uri = builder.build();
                    }

                } else {
                    uri = null;
                }
                return uri;
            }
            default: {

                Catalog catalog = Catalog.INSTANCE;

                Catalog.ProviderEntry providerEntry = this.entry;

                // The sync runs only while Catalog.findEntry still finds this entry's id. It is
                // built with both stage flags false and started by calling run() directly rather
                // than by scheduling it.
                if (Catalog.findEntry(providerEntry.id,true) != null) {

                    Catalog.ProviderEntry providerEntry2 = this.entry;
                    boolean isFirstStage = false;
                    boolean shouldStopOnFailure = false;

                    ChannelSync channelSync = new ChannelSync(null,isFirstStage,shouldStopOnFailure,providerEntry2,29);

                    channelSync.run();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
