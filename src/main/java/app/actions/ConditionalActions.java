/*
 * Answers one-argument callbacks chosen by the kind number fixed at construction, mostly to decide
 * whether home-screen tiles and menu entries are visible. The visibility branches combine section
 * switches, bits of BitFlags.flags, module settings and the child-mode value cached in
 * ChildModeGuard; whichever branch reads that value first fills the cache for the rest. Other
 * kinds return labels, view holders or a background image Uri, forward playback start and end to a
 * listener, or set a checkbox from the subtitle setting. The argument must be of the type the
 * chosen kind casts it to, or the cast throws ClassCastException.
 */
package app.actions;

import app.catalog.ChildModeGuard;
import app.catalog.PlaybackNotifier;
import app.catalog.ProfileManager;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import app.guide.ItemType;
import app.live.player.BitFlags;
import app.settings.NetworkFlags;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.settings2.ScreenState;
import app.tasks.VodBrowseFragment;
import app.text.StringBuilderUtils;
import kotlin.Unit;
import app.model.ChannelSource;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import vod.parser.CatalogItem;
import app.core.UrlBuilder;

import android.net.Uri;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConditionalActions implements Z4.l_2 {

    /**
     * Picks the branch in b. Values 0 to 28 have their own case, and every other value reaches the
     * default branch, which casts the argument to ActionPopup.Item.
     */
    public final int kind;

    public ConditionalActions(int i) {
        this.kind = i;
    }

    /**
     * The argument is cast per kind, and the result is a Boolean, String, Uri, view holder or
     * Unit.INSTANCE.
     */
    @Override
    public final Object b(Object it) {
        // Result flag shared by several branches; it stays false unless a branch sets it, so every
        // unmet condition means false.
        boolean z = false;
        switch (this.kind) {
            case 0:
                View it2 = (View) it;
                // A visibility of 0 is View.VISIBLE, so the result is true only for visible views
                // and false for invisible or gone ones.
                return Boolean.valueOf(it2.getVisibility() == 0);
            case 1:
                ScreenState it3 = (ScreenState) it;
                NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                String string = navigatorApplication.getString(R.string.movies_and_series);
                return string;
            case 2:
                ScreenState it4 = (ScreenState) it;
                NavigatorApplication navigatorApplication2 = NavigatorApplication.instance;
                String string2 = navigatorApplication2.getString(2131951932);
                NavigatorApplication navigatorApplication3 = NavigatorApplication.instance;
                // Joins two localized strings with no separator between them.
                return string2.concat(navigatorApplication3.getString(2131952574));
            case 3:
                ScreenState it5 = (ScreenState) it;
                // True only in compact mode while no session value has been published; calling
                // getClass on the parser throws NullPointerException if the parser is null.
                if (ActionMenuBuilder.Defaults.compact) {
                    Scheduler.parser.getClass();
                    if (AppState.sessionLiveData.getValue() == null) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 4:
                DialogCallback.HomeItemView it6 = (DialogCallback.HomeItemView) it;
                if (BrowseFragment.Section.Live.enabled && AppSettings.ModuleLive.getBoolean(true)) {
                    Catalog catalog = Catalog.INSTANCE;
                    // With no providers the live tile is shown at once; with providers it is shown
                    // only if at least one of them is inactive.
                    if (!Catalog.hasProviders()) {
                        return Boolean.TRUE;
                    }
                    List<Catalog.ProviderEntry> list = Catalog.providers;
                    // A List is always a Collection, so only emptiness matters here; an empty list
                    // returns FALSE without entering the loop.
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        // visible as soon as one provider is not active
                        Iterator<Catalog.ProviderEntry> it7 = list.iterator();
                        while (it7.hasNext()) {
                            if (!it7.next().isActive()) {
                                return Boolean.TRUE;
                            }
                        }
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            case 5:
                DialogCallback.HomeItemView it8 = (DialogCallback.HomeItemView) it;
                CopyOnWriteArrayList<ChannelSource> copyOnWriteArrayList = ProfileManager.profiles;
                // Shown only when more than one profile exists, e.g. 2 profiles give true and 1
                // gives false.
                return Boolean.valueOf(ProfileManager.profiles.size() > 1);
            case 6:
                DialogCallback.HomeItemView it9 = (DialogCallback.HomeItemView) it;
                // This tile is always visible.
                return Boolean.TRUE;
            case 7:
                DialogCallback.HomeItemView it10 = (DialogCallback.HomeItemView) it;
                // Radio needs both the module setting and a finished channel load.
                return Boolean.valueOf(AppSettings.ModuleRadio.getBoolean(true) && Scheduler.loader.loaded);
            case 8:
                DialogCallback.HomeItemView it11 = (DialogCallback.HomeItemView) it;
                if (ActionMenuBuilder.Defaults.enableRecent && BrowseFragment.Section.Search.enabled) {
                    Catalog catalog2 = Catalog.INSTANCE;
                    if (Catalog.hasProviders()) {
                        // the child mode setting is read once and then cached
                        Boolean bool = ChildModeGuard.cached;
                        boolean booleanValue;
                        if (bool != null) {
                            booleanValue = bool;
                        } else {
                            booleanValue = AppSettings.ChildMode.getBoolean(true);
                            ChildModeGuard.cached = booleanValue;
                        }
                        // Hidden in child mode or when the Difficulty setting, cast to int, is
                        // negative, e.g. -1 hides the tile and 0 keeps it.
                        if (booleanValue || ((int) AppSettings.Difficulty.getLong(true)) < 0) {
                            return Boolean.FALSE;
                        }
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 9:
                DialogCallback.HomeItemView it12 = (DialogCallback.HomeItemView) it;
                if (BrowseFragment.Section.VOD.enabled && (BitFlags.flags & 128) == 128 && AppSettings.ModuleVOD.getBoolean(true) && AppSettings.ModuleMoviesSeries.getBoolean(true)) {
                    // This read fills the same ChildModeGuard cache that the movies tile and the
                    // other tiles use.
                    Boolean bool2 = ChildModeGuard.cached;
                    boolean booleanValue2;
                    if (bool2 != null) {
                        booleanValue2 = bool2;
                    } else {
                        booleanValue2 = AppSettings.ChildMode.getBoolean(true);
                        ChildModeGuard.cached = booleanValue2;
                    }
                    // The series tile: the sorter is asked for series only when hints are on and
                    // network flags are enabled; otherwise z stays false.
                    if (!booleanValue2 && AppFlags.showHints) {
                        N4.f_2 lazy2 = NetworkFlags.featureA;
                        if (NetworkFlags.isEnabled()) {
                            z = Scheduler.sorter.hasSeries();
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 10:
                DialogCallback.HomeItemView it13 = (DialogCallback.HomeItemView) it;
                // Visibility follows the Settings section switch alone.
                return Boolean.valueOf(BrowseFragment.Section.Settings.enabled);
            case 11:
                DialogCallback.HomeItemView it14 = (DialogCallback.HomeItemView) it;
                NavigatorApplication navigatorApplication4 = NavigatorApplication.instance;
                // Needs both the application's shouldThrottle check and the homeSysLaunch
                // preference.
                return Boolean.valueOf(navigatorApplication4.shouldThrottle() && PrefDefinitions.homeSysLaunch.getBoolean());
            case 12:
                DialogCallback.HomeItemView it15 = (DialogCallback.HomeItemView) it;
                // Besides readOnly and the absence of child mode, this tile needs the throttle
                // check, bits 8 and 2 of BitFlags.flags, the studio module, a non-negative
                // Difficulty and at least one provider; any miss leaves z false.
                if (ActionMenuBuilder.Defaults.readOnly) {
                    Boolean bool3 = ChildModeGuard.cached;
                    boolean booleanValue3;
                    if (bool3 != null) {
                        booleanValue3 = bool3;
                    } else {
                        booleanValue3 = AppSettings.ChildMode.getBoolean(true);
                        ChildModeGuard.cached = booleanValue3;
                    }
                    if (!booleanValue3) {
                        NavigatorApplication navigatorApplication5 = NavigatorApplication.instance;
                        // Both bit tests must pass, e.g. flags 10 sets bits 8 and 2 and passes,
                        // while flags 8 lacks bit 2 and fails.
                        if (navigatorApplication5.shouldThrottle() && ((BitFlags.flags & 8) == 8 ? 1 : 0) != 0 && ((BitFlags.flags & 2) == 2 ? 1 : 0) != 0 && AppSettings.ModuleStudio.getBoolean(true) && ((int) AppSettings.Difficulty.getLong(true)) >= 0) {
                            Catalog catalog3 = Catalog.INSTANCE;
                            if (Catalog.hasProviders()) {
                                z = true;
                            }
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 13:
                DialogCallback.HomeItemView it16 = (DialogCallback.HomeItemView) it;
                // The archive tile needs bit 2 of the flags, e.g. flags 130 has it and passes
                // while 128 fails, and is also hidden in child mode or without archive support.
                if (BrowseFragment.Section.Archive.enabled && (BitFlags.flags & 2) == 2 && AppSettings.ModuleArchive.getBoolean(true)) {
                    Boolean bool4 = ChildModeGuard.cached;
                    boolean booleanValue4;
                    if (bool4 != null) {
                        booleanValue4 = bool4;
                    } else {
                        booleanValue4 = AppSettings.ChildMode.getBoolean(true);
                        ChildModeGuard.cached = booleanValue4;
                    }
                    if (!booleanValue4) {
                        Catalog catalog4 = Catalog.INSTANCE;
                        if (Catalog.supportsArchive()) {
                            z = true;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 14:
                DialogCallback.HomeItemView it17 = (DialogCallback.HomeItemView) it;
                // Uses the same bit 2 test as the archive tile, but is gated by the TvGuide
                // setting and has no child-mode check.
                return Boolean.valueOf(BrowseFragment.Section.TvGuide.enabled && (BitFlags.flags & 2) == 2 && AppSettings.TvGuide.getBoolean(true));
            case 15:
                DialogCallback.HomeItemView it18 = (DialogCallback.HomeItemView) it;
                // Unlike the movies and series tiles, this VOD tile needs only the VOD module, not
                // the movies-and-series one, and ignores hints and network flags.
                if (BrowseFragment.Section.VOD.enabled && (BitFlags.flags & 128) == 128 && AppSettings.ModuleVOD.getBoolean(true)) {
                    Boolean bool5 = ChildModeGuard.cached;
                    boolean booleanValue5;
                    if (bool5 != null) {
                        booleanValue5 = bool5;
                    } else {
                        booleanValue5 = AppSettings.ChildMode.getBoolean(true);
                        ChildModeGuard.cached = booleanValue5;
                    }
                    if (!booleanValue5) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                }
                return Boolean.valueOf(z);
            case 16:
                int intValue = ((Integer) it).intValue();
                // 3, 6, 7, 10, 12, 20 and 21 give the plain N.jpg name. 25 and 33 to 77 get a name
                // built by wrap with wallpaper and .jpg. Negatives and 78 or more give N.jpg.
                // Every other value from 0 to 32 gets the wrap form with .png. E.g. 5 takes the
                // png form, 40 the wrap jpg form, and 80 gives 80.jpg.
                String concat = (intValue == 3 || intValue == 6 || intValue == 7 || intValue == 10 || intValue == 12 || intValue == 20 || intValue == 21) ? StringUtils.concat(intValue, ".jpg") : ((intValue == 25 || (33 <= intValue && intValue < 78)) ? StringBuilderUtils.wrap(intValue, "wallpaper", ".jpg") : (intValue < 0 || intValue >= 33) ? StringUtils.concat(intValue, ".jpg") : StringBuilderUtils.wrap(intValue, "wallpaper", ".png"));
                // The Uri starts at a fixed media host, and the file name is appended under the
                // path segments app, ottnav and back.
                Uri.Builder builder = UrlBuilder.Factory.create("media-host.example", null, 6, false).builder;
                builder.appendPath("app");
                builder.appendPath("ottnav");
                builder.appendPath("back");
                builder.appendPath(concat);
                return builder.build();
            case 17:
                // Kinds 17 to 22 are identical, and each returns the channel's display name.
                return ((Channel) it).getDisplayName();
            case 18:
                return ((Channel) it).getDisplayName();
            case 19:
                return ((Channel) it).getDisplayName();
            case 20:
                return ((Channel) it).getDisplayName();
            case 21:
                return ((Channel) it).getDisplayName();
            case 22:
                return ((Channel) it).getDisplayName();
            case 23:
                String it19 = (String) it;
                // The string is accepted and nothing is done with it.
                return Unit.INSTANCE;
            case 24:
                PlaybackNotifier.PlaybackListener it20 = (PlaybackNotifier.PlaybackListener) it;
                // Kind 24 forwards playback start to the given listener, and kind 25 forwards
                // playback end.
                it20.onPlaybackStart();
                return Unit.INSTANCE;
            case 25:
                PlaybackNotifier.PlaybackListener it21 = (PlaybackNotifier.PlaybackListener) it;
                it21.onPlaybackEnd();
                return Unit.INSTANCE;
            case 26:
                CatalogItem it22 = (CatalogItem) it;
                // An item counts as expandable only when it is a Group with at least one child; an
                // empty group or any other type gives false.
                if (it22.type == ItemType.Group) {
                    if (!it22.children.isEmpty()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 27:
                CatalogItem it23 = (CatalogItem) it;
                return it23.getName();
            case 28:
                View it24 = (View) it;
                // Wraps the given View in a VOD card holder.
                return new VodBrowseFragment.CardHolder(it24);
            default:
                ActionPopup.Item it25 = (ActionPopup.Item) it;
                // The item is checked when the Subtitle setting, cast to int, is above 0, e.g. 0
                // leaves it unchecked and 1 checks it.
                it25.setChecked(((int) AppSettings.Subtitle.getLong(true)) > 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the kind is kept, so b behaves exactly as it would for an instance made with the
     * one-argument constructor.
     */
    public ConditionalActions(Catalog.ProviderEntry providerEntry, int i) {
        this.kind = i;
    }
}
