/*
 * Supplies a value with no arguments, chosen by the type given at construction. The values include
 * section icons, mask tests on BitFlags.flags, profile and catalog lookups, fixed numbers, pixel
 * sizes and current settings values. Case 18, case 25 and the default branch change state instead
 * and return Unit.INSTANCE.
 */
package app.actions;

import app.catalog.AppInitializer;
import app.catalog.ProfileManager;
import app.catalog.Scheduler;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;

import app.store.Analytics;

import app.defaults.Catalog;

import app.dialogs.PlaybackController;


import kotlin.Unit;

import app.live.player.BitFlags;

import app.options.ChoiceOption;

import app.settings.DialogUtils;

import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;

import app.tasks.VodSorting;

import vod.parser.CategoryUtils;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class SettingsSupplier implements Z4.a_2 {
    public final int type;

    public SettingsSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object c() {
        switch (this.type) {
            case 0:
                return BrowseFragment.Section.Live.icon.invoke();
            case 1:
                // Cases 1 and 2 return the same test of mask 2 in BitFlags.flags.
                return (BitFlags.flags & 2) == 2;
            case 2:
                return (BitFlags.flags & 2) == 2;
            case 3:
                return CategoryUtils.getVideoTitle();
            case 4:
                return ProfileManager.profilesEnabled;
            case 5:
                return ProfileManager.timeoutFor(ProfileManager.activeProfile);
            case 6:
                return " ";
            case 7:
                return 1080;
            case 8:
                return BrowseFragment.Section.Search.icon.invoke();
            case 9:
                return BrowseFragment.Section.Series.icon.invoke();
            case 10:
                return BrowseFragment.Section.Settings.icon.invoke();
            case 11:
                return new ChoiceOption(92);
            case 12:
                return Boolean.TRUE;
            case 13:
                return 1266;
            case 14:
                return BrowseFragment.Section.Archive.icon.invoke();
            case 15:
                return BrowseFragment.Section.TvGuide.icon.invoke();
            case 16:
                return BrowseFragment.Section.VOD.icon.invoke();
            case 17:
                return PrefDefinitions.main.getValue();
            case 18: {
                // Replaces the recent-channel list with an empty one and sets analytics key "119"
                // to an empty string.
                Scheduler.loader.recentChannels = EmptyList.INSTANCE;
                Analytics.set("119", "");
                return Unit.INSTANCE;
            }
            case 19:
                // Tests the 0x80 mask of BitFlags.flags, the same way cases 1 and 2 test mask 2.
                return (BitFlags.flags & 0x80) == 128;
            case 20:
                // Does nothing and only returns Unit.INSTANCE.
                return Unit.INSTANCE;
            case 21:
                return AppInitializer.selectedProviderIds();
            case 22:
                // Takes the catalog's provider values and orders them with
                // VodSorting.OrderComparator.
                return CollectionUtils.sortedWith(app.defaults.Provider.Catalog.getProviders().values(),
                        new VodSorting.OrderComparator<>());
            case 23:
                // Returns 170 dp converted to pixels; case 24 does the same for 200 dp.
                return DialogUtils.dpToPx(170);
            case 24:
                return DialogUtils.dpToPx(200);
            case 25: {
                AppSettings.Companion companion = AppSettings.companion;
                AppSettings setting = AppSettings.VodLSearch;
                // Reads the current value and stores its negation, so each call flips VodLSearch;
                // the default branch does the same for CodecHardSoundSoft.
                AppSettings.Companion.set(companion, setting, !setting.getBoolean(true));
                return Unit.INSTANCE;
            }
            case 26:
                // The long setting is narrowed to int, which keeps only the low 32 bits of any
                // value outside the int range.
                return (int) AppSettings.VideoPreviewDelay.getLong(true);
            case 27:
                return AppSettings.Desc2Click.getBoolean(true);
            case 28:
                return PlaybackController.Actions.current();
            default: {
                AppSettings.Companion companion = AppSettings.companion;
                AppSettings setting = AppSettings.CodecHardSoundSoft;
                AppSettings.Companion.set(companion, setting, !setting.getBoolean(true));
                return Unit.INSTANCE;
            }
        }
    }
}
