/*
 * Runs one of many small behaviours, chosen by the kind number fixed at construction, so a single
 * class can serve as many different one-argument callbacks. Each call to b casts its argument to
 * the type that kind expects, so an instance must only be given arguments of that type or the cast
 * throws ClassCastException. Some kinds return labels, view holders or visibility flags for home
 * tiles and menus. Others act on a HostContext by starting playback, opening the TV guide or
 * filling and showing a popup of programmes, and return Unit.
 */
package app.actions;

import app.action.HostContext;
import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.catalog.ChildModeGuard;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.dialogs.PlaybackStarter;
import app.epg2.EpgIconRefresher;
import app.guide.Channel;
import app.guide.Program;
import app.live.player.BitFlags;
import app.settings.Logger;
import app.settings.NetworkFlags;
import app.settings.PlayerUtils;
import app.settings.TimeFormatter;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.ScreenState;
import app.tasks.VodBrowseFragment;
import app.tasks.VodBrowseFragment2;
import app.ui.dialogs.DialogItem;
import app.util.MathUtils;
import kotlin.Unit;
import app.tracks.Track;
import app.net.HttpClient;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import app.text.StringMatcher;

import android.net.Uri;
import android.view.View;

public final class ActionDispatcher implements Z4.l_2 {

    /**
     * Picks the branch taken in b. Values 0 to 28 have their own case, and any other value falls
     * to the default branch, which casts the argument to HostContext.
     */
    public final int kind;

    /**
     * No range check is made here, so an unexpected kind only shows its effect when b runs the
     * default branch.
     */
    public ActionDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The switch on kind chooses the branch, and the returned Object is whatever that branch
     * builds: a String, Boolean, view holder, N4.g value, or Unit.INSTANCE for branches run only
     * for their side effects.
     */
    @Override
    public final Object b(Object it) {
        // Only case 28 reads this flag; it starts false, so that branch answers false unless both
        // of its conditions hold.
        boolean z = false;
        switch (this.kind) {
            // Kinds 0 and 1 ignore the ScreenState and return a localized title taken from the
            // application singleton.
            case 0:
                ScreenState it2 = (ScreenState) it;
                NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                String string = navigatorApplication.getString(R.string.add_provider);
                return string;
            case 1:
                ScreenState it3 = (ScreenState) it;
                NavigatorApplication navigatorApplication2 = NavigatorApplication.instance;
                String string2 = navigatorApplication2.getString(R.string.movies_and_series);
                return string2;
            // The same fixed integer is returned whatever the screen state holds.
            case 2:
                ScreenState it4 = (ScreenState) it;
                N4.f_2 lazyItems = DialogCallback.allItems;
                return 440;
            case 3:
                ScreenState it5 = (ScreenState) it;
                // Starts an EPG icon refresh with a LoadStage bound to this screen state and
                // passes true to refresh; the caller only gets Unit back.
                new EpgIconRefresher(new LoadStage(it5, 0)).refresh(true);
                return Unit.INSTANCE;
            case 4:
                DialogCallback.HomeItemView it6 = (DialogCallback.HomeItemView) it;
                // The movies tile: the same checks as the series tile's, then the sorter is asked
                // for movies.
                if (BrowseFragment.Section.VOD.enabled && (BitFlags.flags & 128) == 128 && AppSettings.ModuleVOD.getBoolean(true) && AppSettings.ModuleMoviesSeries.getBoolean(true)) {
                    // the child mode setting is read once and then cached
                    Boolean bool = ChildModeGuard.cached;
                    boolean booleanValue;
                    if (bool != null) {
                        booleanValue = bool;
                    } else {
                        // The value read here is stored in ChildModeGuard, so later visibility
                        // checks in either dispatcher class reuse it instead of reading the
                        // setting again.
                        booleanValue = AppSettings.ChildMode.getBoolean(true);
                        ChildModeGuard.cached = booleanValue;
                    }
                    // Child mode hides the tile outright; hints and the network flag must both be
                    // on before the sorter is asked, otherwise control reaches the FALSE return
                    // below.
                    if (!booleanValue && AppFlags.showHints) {
                        N4.f_2 lazy2 = NetworkFlags.featureA;
                        if (NetworkFlags.isEnabled()) {
                            return Boolean.valueOf(Scheduler.sorter.hasMovies());
                        }
                    }
                }
                return Boolean.FALSE;
            case 5:
                DialogCallback.HomeItemView it7 = (DialogCallback.HomeItemView) it;
                // The flag is read, but the result is FALSE whatever it holds.
                boolean debugFlag = ActionMenuBuilder.Defaults.debugFlag;
                return Boolean.FALSE;
            case 6:
                return ((Channel) it).getDisplayName();
            case 7:
                // Kinds 7 and 8 are view-holder factories that wrap the given View in the holder
                // for icon rows or card rows.
                View it8 = (View) it;
                return new VodBrowseFragment2.IconViewHolder(it8);
            case 8:
                View it9 = (View) it;
                return new VodBrowseFragment2.CardViewHolder(it9);
            case 9:
                String host = (String) it;
                // The host is first resolved through Logger, then two path segments are appended,
                // e.g. a resolved path /a becomes /a/ottplayer/playlist.m3u.
                Uri.Builder builder = Uri.parse(Logger.resolveUrl(Logger.INSTANCE, host)).buildUpon();
                builder.appendPath("ottplayer");
                builder.appendPath("playlist.m3u");
                HttpClient httpClient = HttpClient.INSTANCE;
                String a = HttpClient.fetch(builder.toString(), null, 10, null, 54);
                // A null body is replaced by an empty string, so the prefix check below returns
                // false instead of failing on null.
                if (a == null) {
                    a = "";
                }
                // The host passes only when the fetched body begins with the M3U header #EXTM3U.
                return Boolean.valueOf(StringMatcher.startsWith(a, "#EXTM3U", false));
            case 10:
                String url = (String) it;
                // Every URL is accepted without being inspected.
                return Boolean.TRUE;
            case 11:
                int intValue = ((Integer) it).intValue();
                // A resource id of 0 means no text, so an empty string is returned without calling
                // getString, which has no resource to look up for id 0.
                if (intValue == 0) {
                    return "";
                }
                NavigatorApplication navigatorApplication3 = NavigatorApplication.instance;
                return navigatorApplication3.getString(intValue);
            case 12:
                DialogItem it10 = (DialogItem) it;
                return Boolean.FALSE;
            case 13:
                View it11 = (View) it;
                return new VodBrowseFragment.BasicCardHolder(it11);
            case 14:
                String it12 = (String) it;
                return Boolean.FALSE;
            case 15:
                // Kinds 15 to 17 share one body: MathUtils describes the track code, and a null
                // description becomes the literal unknown.
                String description = MathUtils.describe(((Track) it).code);
                return description == null ? "unknown" : description;
            case 16:
                String description2 = MathUtils.describe(((Track) it).code);
                return description2 == null ? "unknown" : description2;
            case 17:
                String description3 = MathUtils.describe(((Track) it).code);
                return description3 == null ? "unknown" : description3;
            case 18:
                HostContext it13 = (HostContext) it;
                NavigatorApplication navigatorApplication4 = NavigatorApplication.instance;
                return new N4.g<>(471, navigatorApplication4.getString(2131952404), null);
            case 19:
                HostContext it14 = (HostContext) it;
                return new N4.g<>(239, null, null);
            case 20:
                HostContext hostContext = (HostContext) it;
                // Playback starts only when the context reports canPlay; otherwise nothing
                // happens, but Unit is still returned.
                if (hostContext.canPlay()) {
                    PlayerActivity.play(hostContext.activity, 0, null, hostContext.channel, hostContext.bread, 0, 0L, false, 112);
                }
                return Unit.INSTANCE;
            case 21:
                HostContext it15 = (HostContext) it;
                // The title is the picture-in-picture label with each hyphen padded by spaces,
                // e.g. Picture-in-Picture becomes Picture - in - Picture; the maximize label is
                // added as a third value only while the pip controller reports visible.
                if (((PipController) it15.activity.pipController.getValue()).isVisible()) {
                    Integer valueOf = Integer.valueOf(1371);
                    NavigatorApplication navigatorApplication5 = NavigatorApplication.instance;
                    String string3 = navigatorApplication5.getString(R.string.picture_in_picture);
                    String replaced = StringMatcher.replace(string3, "-", " - ", false);
                    NavigatorApplication navigatorApplication6 = NavigatorApplication.instance;
                    return new N4.g<>(valueOf, replaced, navigatorApplication6.getString(R.string.maximize));
                }
                Integer valueOf2 = Integer.valueOf(1371);
                NavigatorApplication navigatorApplication7 = NavigatorApplication.instance;
                String string4 = navigatorApplication7.getString(R.string.picture_in_picture);
                return new N4.g<>(valueOf2, StringMatcher.replace(string4, "-", " - ", false), null);
            case 22:
                HostContext hostContext2 = (HostContext) it;
                // Kinds 22 and 24 both start a PlaybackStarter on the host activity; 22 passes 0
                // and no channel, while 24 passes 5 and the current channel.
                new PlaybackStarter(hostContext2, 0, null, null, 30).start(hostContext2.activity);
                return Unit.INSTANCE;
            case 23:
                PlayerUtils.showTvGuide((HostContext) it, null, 6);
                return Unit.INSTANCE;
            case 24:
                HostContext hostContext3 = (HostContext) it;
                new PlaybackStarter(hostContext3, 5, null, hostContext3.channel, 12).start(hostContext3.activity);
                return Unit.INSTANCE;
            case 25:
                HostContext it16 = (HostContext) it;
                // Returns the inverse of the stored TvGuidePrefer setting.
                return Boolean.valueOf(!AppSettings.TvGuidePrefer.getBoolean(true));
            case 26:
                HostContext hostContext4 = (HostContext) it;
                StreamSwitcher.Store store = StreamSwitcher.store;
                // True when the stream switcher finds siblings for the current channel; a null
                // result means there is nothing to switch to.
                return Boolean.valueOf(StreamSwitcher.getSiblings(hostContext4.channel) != null);
            case 27:
                HostContext it17 = (HostContext) it;
                return new N4.g<>(2317, null, null);
            case 28:
                HostContext host2 = (HostContext) it;
                // The recent-items default and archive support must both hold; otherwise z keeps
                // its initial false.
                if (ActionMenuBuilder.Defaults.enableRecent) {
                    Catalog catalog = Catalog.INSTANCE;
                    if (Catalog.supportsArchive()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            default:
                HostContext hostContext5 = (HostContext) it;
                NavigatorApplication navigatorApplication8 = NavigatorApplication.instance;
                ActionPopup actionPopup = new ActionPopup(6, null, navigatorApplication8.getString(2131952084), false);
                // The config's description, or null when there is no config, becomes the popup's
                // message.
                ConfigHolder config = hostContext5.getConfig(false);
                String str = config != null ? config.getDescription() : null;
                ActionPopup.addMessage(actionPopup, str, null, 2);
                // Programmes whose channel name the loader cannot resolve are skipped, so every
                // row has a channel.
                for (Program program : hostContext5.programs) {
                    Channel channel = ChannelRepository.findChannel(Scheduler.loader, program.channelName);
                    if (channel == null) {
                        continue;
                    }
                    // The row title is the short start date, two spaces, then start and end clock
                    // times joined by a hyphen; TimeFormatter.twelveHour picks 12- or 24-hour
                    // clock form.
                    String str2 = StringUtils.concat(TimeFormatter.formatShortDate(program.getStartMillis()), "  ", TimeFormatter.formatClock(program.getStartMillis(), TimeFormatter.twelveHour), "-", TimeFormatter.formatClock(program.getEndMillis(), TimeFormatter.twelveHour));
                    // The detail text stacks the full title, the channel name and a relative start
                    // time on three lines, using the activity's resources for localization.
                    String str3 = StringUtils.concat(program.getFullTitle(), "\n", channel.getDisplayName(), "\n", TimeFormatter.formatRelativeDuration(program.getStartMillis(), hostContext5.activity.getResources()));
                    // Each row gets its own DialogKeyListener bound to that programme and channel,
                    // so selecting a row acts on that pair.
                    ActionPopup.addItem(actionPopup, str2, str3, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new DialogKeyListener(hostContext5, program, channel, 15), 65532);
                }
                // The popup is shown after the loop, so an empty programme list still shows it
                // with only the message.
                actionPopup.show(hostContext5.activity);
                return Unit.INSTANCE;
        }
    }
}
