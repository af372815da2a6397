/*
 * Provider-entry actions chosen by mode. Modes 0 and 1 remove the provider and reload it through a
 * StageLoader, while modes 2 and up build a playlist Uri from the entry's credentials and return
 * null when a needed credential is absent. Mode 0 runs the loader at once on the calling thread,
 * whereas mode 1 schedules it and notifies playback listeners.
 */
package app.dialogs;

import android.net.Uri;

import java.util.concurrent.CopyOnWriteArrayList;

import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.catalog.CatalogManager;
import app.catalog.StageLoader;
import kotlin.Unit;
import app.defaults.Catalog;
import kotlin.jvm.internal.Intrinsics;
import app.live.player.ActionDispatcher;
import app.settings2.AppSettings;
import app.util.UriTemplate;

public final class UrlBuilder implements Z4.a_2 {
    public final int mode;
    public final Catalog.ProviderEntry item;

    public UrlBuilder(Catalog.ProviderEntry providerEntry, int i) {
        this.mode = i;
        this.item = providerEntry;
    }

    @Override
    public final Object c() {
        Uri uri = null;
        switch (this.mode) {
            case 0:
                Catalog.ProviderEntry providerEntry = this.item;
                // Removal happens before the loader runs, in both modes 0 and 1.
                Scheduler.loader.removeProvider(providerEntry);
                new StageLoader(Scheduler.sorter, providerEntry, 1).c();
                return Unit.INSTANCE;
            case 1:
                Catalog.ProviderEntry providerEntry2 = this.item;
                Scheduler.loader.removeProvider(providerEntry2);
                CatalogManager sorter = Scheduler.sorter;
                sorter.getClass();
                Scheduler.scheduleDefault(new StageLoader(sorter, providerEntry2, 1));
                CopyOnWriteArrayList copyOnWriteArrayList = PlaybackNotifier.listeners;
                // Listeners are notified with an ActionDispatcher for this entry right after the
                // loader is scheduled.
                PlaybackNotifier.dispatch(new ActionDispatcher(providerEntry2));
                return Unit.INSTANCE;
            case 2:
                String str2 = this.item.token;
                if (str2 != null) {
                    Uri.Builder builder = UriTemplate.Factory.create("lightiptv.cc", null, 4, true).builder;
                    builder.appendPath("playlist");
                    // The middle segment is siptv when StreamTech is "ts" and hls otherwise, e.g.
                    // token abc with ts gives the path playlist/siptv/abc.m3u.
                    builder.appendPath(Intrinsics.areEqual(AppSettings.StreamTech.getString(true), "ts") ? "siptv" : "hls");
                    builder.appendPath(str2 + ".m3u");
                    uri = builder.build();
                }
                return uri;
            case 3:
                UriTemplate uriTemplate = UriTemplate.Factory.create("pl.da-tv.vip", null, 6, false);
                String str3 = this.item.login;
                // Needs both login and password, and returns null if either is missing; e.g. login
                // u and password p give the path u/p/tv.m3u.
                if (str3 != null) {
                    Uri.Builder builder2 = uriTemplate.builder;
                    builder2.appendPath(str3);
                    String str4 = this.item.password;
                    if (str4 != null) {
                        builder2.appendPath(str4);
                        builder2.appendPath("tv.m3u");
                        uri = builder2.build();
                    }
                }
                return uri;
            default:
                String str5 = this.item.token;
                if (str5 != null) {
                    // Any mode above 3 builds pl/18/<token>/playlist.m3u8 on its own fixed host,
                    // or returns null when there is no token.
                    Uri.Builder builder3 = UriTemplate.Factory.create("tv.team", null, 4, true).builder;
                    builder3.appendPath("pl");
                    builder3.appendPath("18");
                    builder3.appendPath(str5);
                    builder3.appendPath("playlist.m3u8");
                    uri = builder3.build();
                }
                return uri;
        }
    }
}
