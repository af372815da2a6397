/*
 * Single function object whose behaviour is chosen by index, so one class serves as many
 * callbacks. Indexes 0 to 3 take a ScreenState and supply an update-channel setting: its title,
 * the channel choices, a description string and an action that starts a user-requested update
 * check. Indexes 4 to 26 take a Catalog.ProviderEntry and each build a new provider or source for
 * that entry. Index 27, index 28 and the default case are predicates on a channel or a string that
 * return Boolean.
 */
package app.defaults;

import kotlin.Unit;
import app.iptv.AfPlaySource;
import app.iptv.IptvProvider;
import app.iptv.IptvProvider;
import app.iptv.DomainSource;
import app.iptv.IptvProvider;
import app.iptv.IptvProvider;
import app.iptv.PortalSource;
import app.iptv.HlsStreamSource;
import app.iptv.DomainSource;
import app.iptv.IptvProvider;
import app.iptv.MyOttChannelProvider;
import app.iptv.PortalProvider;
import app.iptv.IptvProvider;
import app.iptv.IptvProvider;
import app.iptv.IptvProvider;
import app.iptv.RawUrlProvider;
import app.iptv.XtreamStreamProvider;

import app.timing.TimeZoneShift;

import app.guide.Channel;

import app.settings2.ScreenState;

import app.tasks.PlaylistUriProvider;

import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SourceProvider implements Z4.l_2 {
    
        /**
         * Each case casts its argument, so passing an object of the wrong type for the index
         * throws ClassCastException.
         */
        @Override
        public final Object b(Object o) {
            switch (index) {
                case 0: {
                    ScreenState screenState = (ScreenState) o;
                    return "Update source";
                }
                case 1: {
                    ScreenState screenState = (ScreenState) o;
                    // Builds an insertion-ordered map from each stable channel name to itself,
                    // sized by a helper from the channel count but never below 16; with the single
                    // entry in stableChannels it holds stable mapped to stable.
                    Iterable channels = UpdateChecker.stableChannels;
                    int capacity;
                    Map map = new LinkedHashMap<>((capacity = O4.w_2.b(O4.j_2.l(channels))) < 16 ? 16 : capacity);
                    for (Object channel : channels) {
                        map.put(channel, (String) channel);
                    }
                    return map;
                }
                case 2: {
                    ScreenState screenState = (ScreenState) o;
                    NavigatorApplication app = NavigatorApplication.instance;
                    return (app != null ? app : null).getString(2131951927);
                }
                case 3: {
                    ScreenState screenState = (ScreenState) o;
                    // Constructing the checker is the whole action: flags 2 lacks bit 4, so
                    // userRequested stays true, and the constructor starts checkForUpdate itself
                    // only when both update hooks are set.
                    new UpdateChecker(screenState.activity, true, 2);
                    return Unit.INSTANCE;
                }
                
                case 4: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new XtreamStreamProvider(63, null, null);
                }
                case 5: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new MyOttChannelProvider();
                }
                
                
                case 6:{
                    
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    // Unlike the other entries, this IptvProvider is configured after construction
                    // with a time-zone shift, a UTC offset of 72.0 and enabled set to true.
                    IptvProvider Xtr3 = new IptvProvider(null, null, 1, null, 11);
                   
                    Xtr3.timeZone = TimeZoneShift.Shift;
                    Xtr3.utcOffset = 72.0;
                    Xtr3.enabled = true;
                    
					return Xtr3;
					
                }



                case 7: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new DomainSource("lis.tvdosug.net");
                }
                case 8: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new DomainSource("iptv.team");
                }
                case 9: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    // Cases 9 and 16 differ only in the second argument of PlaylistUriProvider, 2
                    // here and 3 there, and both pass the entry itself along.
                    return new IptvProvider(null, null, null, new PlaylistUriProvider(entry, 2), 7);
                }
                case 10: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new HlsStreamSource("88.198.14.56:8001");
                }
                case 11: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new AfPlaySource(true);
                }
                case 12: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    IptvProvider provider = new IptvProvider(
                        null,
                        null,
                        null,
                        null,
                        15
                    );
                    // secure is the only setting that differs from the plain provider built in
                    // cases 23 and 26.
                    provider.secure = true;
                    return provider;
                }
                case 13: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new RawUrlProvider("https://kinoshka.tv/play");
                }
                case 14: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new PortalProvider("pl.best-tv.vip", false);
                }
                case 15: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                
                IptvProvider XTR = new IptvProvider(
                    null,
                    null,
                    null,
                    null,
                    15
                );
                
                
                // Same base provider as case 12, but it is enabled and given a UTC offset of 168.0
                // instead of the secure flag.
                XTR.enabled = true;
                XTR.utcOffset = 168.00;
                return XTR;
                }
                case 16: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new IptvProvider(null, null, null, new PlaylistUriProvider(entry, 3), 7);
                }
                case 17: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
					// This is the only IptvProvider here built with a non-null first argument, 3,
					// and a last argument of 14.
					return new IptvProvider(3, null, null, null, 14);
					
                }
                case 18: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    IptvProvider EMU = new IptvProvider(null, null, null, null, 15);
                    // Beyond the base provider, only the playlist host is set.
                    EMU.playlistUrl = "list.playtv.pro";
				
					return EMU;

					
                }
               case 19:{
               	Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    // Unlike cases 4 and 24, which pass 63 and no host, this Xtream provider gets
                    // 62 and a fixed host.
                    XtreamStreamProvider as = new XtreamStreamProvider(62,null,"glo.proksis.in");
                    return as;
                }
               case 20:{
                	Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    // The boolean is true here and false in case 14.
                    PortalProvider S = new PortalProvider("pl.fox-tv.fun", true);
                    return S;
                }
                case 21: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new DomainSource("list.vipshara-iptv.com");
                }
                case 22: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new DomainSource("list.1ott.net");
                }
                case 23: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                    return new IptvProvider(null, null, null, null, 15);
                }
                
                case 24:{
                	Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                	XtreamStreamProvider list = new XtreamStreamProvider(63,null,null);
                	return list;
                }
                
                case 25: {
                		Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
                	 return new PortalSource(null, null, null, 63);
                }
                case 26: {
                    Catalog.ProviderEntry entry = (Catalog.ProviderEntry) o;
 					return new IptvProvider(null, null, null, null, 15);

                }




                case 27: {
                    Channel info = (Channel) o;
                    return info.epgId != null;
                }
                case 28: {
                    String s = (String) o;
                    // Accepts a string only when z0.d_2.y rejects it and it is not in the
                    // Defaults.excluded set.
                    return
                        !z0.d_2.y(
                        s
                    ) && !((Set) Defaults.excluded.getValue()).contains(
                        s
                    );
                }
                default:
                    // Any index above 28 or below 0 lands here and expects a Channel, returning
                    // whether its sampleNumber is positive.
                    return
                        ((Channel) o).sampleNumber > 0;
            }
        }
    
    public SourceProvider(int index) {
        this.index = index;
    }

    /**
     * Fixed at construction, it selects the case in b for every call.
     */
    public final int index;
}
