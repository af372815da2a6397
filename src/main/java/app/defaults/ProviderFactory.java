/*
 * Acts as one function object whose b method behaves according to the index fixed at construction.
 * Indices 0 to 20 create provider instances, some given a preset server type, extras map or
 * archive depth. Case 11 nests a ProviderFactory(12) and a TimeshiftUrlRewriter into the portal
 * source it builds. Higher indices are small functions over the argument: identity, running
 * callbacks, reading channel or item fields and filter tests. For those cases obj must have the
 * type the case casts it to.
 */
package app.defaults;


import java.util.Arrays;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.catalog.PlaybackNotifier;
import app.content.ServerType;
import app.dialogs.UrlBuilder;
import app.guide.Channel;
import app.iptv.IptvProvider;
import app.iptv.M3uPlaylistSource;
import app.iptv.ChannelSource;
import app.iptv.PortalProvider;
import app.iptv.ExtendedProvider;
import app.iptv.FlussonicProvider;
import app.iptv.IptvProvider;
import app.iptv.M3uPlaylistSource;
import app.iptv.PlaylistChannelProvider;
import app.iptv.Playlist;
import app.iptv.PortalSource;
import app.iptv.RawUrlProvider;
import app.iptv.StreamProvider;
import app.iptv.XtreamStreamProvider;
import app.settings.SettingsLookup;
import app.settings.SystemHelper;
import app.util.MathUtils;
import archive.ArchiveFilter;
import app.collections.EmptyMap;
import app.chars.CharCase;
import kotlin.Unit;
import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class ProviderFactory implements Z4.l_2 {
    /**
     * Selects the branch of b; an index not matched by any case falls through to the byte-to-hex
     * default.
     */
    public final int index;

    public ProviderFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.index) {
            case 0:
                // Cases 0, 3 and 5 build the same StreamProvider around a UrlBuilder over the
                // entry passed as obj, and differ only in the builder's second argument (4, 3 or
                // 2).
                return new StreamProvider(null, null, null, new UrlBuilder((Catalog.ProviderEntry) obj, 4), 7);
            case 1:
                return new RawUrlProvider("https://ukrainske.tv/play");
            case 2:
                return new PortalProvider("pl.y6tv.tv", false);
            case 3:
                return new StreamProvider(null, null, null, new UrlBuilder((Catalog.ProviderEntry) obj, 3), 7);
            case 4:
                return new ChannelSource("strah.tv");
            case 5:
                return new StreamProvider(null, null, null, new UrlBuilder((Catalog.ProviderEntry) obj, 2), 7);
            case 6:
                return new Playlist();
            case 7:
                return new M3uPlaylistSource();
            case 8:
                return new PortalSource("portal.iptv-tv.top", null, null, 62);
            case 9: {
                StreamProvider provider = new FlussonicProvider(null, null, null, null, 15);
                // The server type is set after construction and is not passed to the constructor.
                provider.serverType = ServerType.Flussonic;
                return provider;
            }
            case 10: {
                ExtendedProvider extended = new ExtendedProvider(null, null, 1, null, 11);
                extended.extras = EmptyMap.INSTANCE;
                return extended;
            }
            case 11:
                return new PortalSource("http://go.home/stalker_portal/c/", new ProviderFactory(12), new TimeshiftUrlRewriter(), 40);
            case 12: {
                N4.f_2 lazyValue = SettingsLookup.lazyValue;
                // Looks up a setting by this device's install id and returns it with its letters
                // converted by CharCase.
                return CharCase.convert(SettingsLookup.lookup(SystemHelper.getInstallId()));
            }
            case 13:
                return new IptvProvider(null, null, null, null, 15);
            case 14:
                return new IptvProvider(null, null, null, null, 15);
            case 15:
                return new RawUrlProvider(null);
            case 16:
                return new XtreamStreamProvider();
            case 17:
                return new StreamProvider(null, null, null, null, 15);
            case 18: {
                PlaylistChannelProvider playlistProvider = new PlaylistChannelProvider();
                playlistProvider.archiveHours = 72;
                return playlistProvider;
            }
            case 19:
                return new PortalSource(null, null, null, 63);
            case 20:
                return new M3uPlaylistSource(null);
            case 21:
                return (String) obj;
            case 22:
                ((Runnable) obj).run();
                return Unit.INSTANCE;
            case 23:
                return String.valueOf(((Channel) obj).streamUrl);
            case 24: {
                ArchiveFilter.Item item = (ArchiveFilter.Item) obj;
                Channel channel = ChannelRepository.findChannel(Scheduler.loader, item.source.channelId);
                // True only when the item's channel is found, has catch-up enabled and its archive
                // depth does not exceed the depth asked for by the item's source; an unknown
                // channel gives false.
                return channel != null && channel.catchupEnabled && channel.getArchiveDepth() <= item.source.depth;
            }
            case 25:
                // Accepts channels that have no "sfl" attribute.
                return ((Channel) obj).getAttribute("sfl") == null;
            case 26:
                ((PlaybackNotifier.PlaybackListener) obj).onRelease();
                return Unit.INSTANCE;
            case 27:
                return Boolean.TRUE;
            case 28: {
                CatalogItem item = (CatalogItem) obj;
                N4.f_2 clock = AppGlobals.mainHandler;
                // addedAt is in seconds; the clock compared against is the system time plus
                // AppGlobals.timeOffset. An item added 10 days ago gives true, and one added 15
                // days ago gives false.
                long addedMillis = item.config.addedAt * 1000L;
                // Still fresh while added less than 14 days ago.
                return !(MathUtils.daysToMillis(Integer.valueOf(14)) + addedMillis < System.currentTimeMillis() + AppGlobals.timeOffset);
            }
            default:
                // Formats the byte as two lowercase hex digits; a negative byte is shown unsigned,
                // so 10 gives "0a" and -1 gives "ff".
                Object[] objArr = {(Byte) obj};
                return String.format("%02x", Arrays.copyOf(objArr, 1));
        }
    }
}
