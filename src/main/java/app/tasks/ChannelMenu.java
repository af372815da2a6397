/*
 * Builds and shows the popup menus for a single channel, and guards channel editing behind the
 * parental PIN. Both menu builders do nothing for a null channel or while child mode is on; the
 * child-mode flag is read from settings once and then cached in ChildModeGuard. Each entry is an
 * ActionPopup item paired with an action object that gets the activity, the channel and the
 * caller's optional supplier and two functions, so a chosen entry can call back into the caller. A
 * negative Difficulty setting hides most entries, and showChannelMenuDefaults lets callers drop
 * callbacks by bit flags.
 */
package app.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.action.DispatchTask;
import app.actions.ActionRelay;
import app.actions.ActionTask;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.ChildModeGuard;
import app.catalog.Dispatcher;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.catalog.AppInitializer;
import app.catalog.StreamSwitcher;
import app.collections.ListUtils2;
import app.core.RefreshInterval;
import kotlin.jvm.internal.Intrinsics;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.dialogs.ActionPopup;
import app.dialogs.ItemPostAction;
import app.dialogs.PostRunTask;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.options.ChoiceOption;
import app.ranges.IntRange;
import app.settings.DialogUtils;
import app.settings.TimeFormatter;
import app.settings.ViewConfig;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.text.StringExt;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ChannelMenu {
    public static void showChannelMenu(Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, Activity activity, final Channel channel) {
        if (channel != null) {
            // Once the flag is cached, later menus reuse the cached value instead of reading the
            // ChildMode setting again.
            Boolean bool = ChildModeGuard.cached;
            boolean z;
            if (bool != null) {
                z = bool;
            } else {
                z = AppSettings.ChildMode.getBoolean(true);
                ChildModeGuard.cached = z;
            }
            if (!z) {
                // For an adult channel whose restriction has expired, no menu is built here.
                // checkAccess is handed ChildModeAction mode 3 with the same arguments, and this
                // call returns.
                if (channel.hasAdultFlag()) {
                    if (ParentalControl.isRestrictExpired(1)) {
                        ParentalControl.INSTANCE.checkAccess(new ChildModeAction(channel, activity, supplier, function, function2, 3), activity);
                        return;
                    }
                }
                ActionPopup actionPopup = new ActionPopup(6, null, channel.title, false);
                int difficulty = (int) AppSettings.Difficulty.getLong(true);
                ChannelState epg = channel.getEpg();
                Dispatcher dispatcher = Scheduler.filter;
                // These checks become header messages, added before any item in the order issue,
                // locked, favourite, restricted. A null locked or favourite value counts as false.
                boolean hasIssue = Dispatcher.hasIssue(channel);
                boolean locked = Intrinsics.areEqual(epg.locked, Boolean.TRUE);
                boolean favorite = Intrinsics.areEqual(epg.favorite, Boolean.TRUE);
                if (hasIssue) {
                    ActionPopup.addMessage(actionPopup, null, 2131951908, 1);
                }
                if (locked) {
                    ActionPopup.addMessage(actionPopup, null, 2131951909, 1);
                }
                if (favorite) {
                    ActionPopup.addMessage(actionPopup, null, 2131951907, 1);
                }
                if (Intrinsics.areEqual(epg.restricted, Boolean.TRUE)) {
                    ActionPopup.addMessage(actionPopup, null, 2131951646, 1);
                }
                // The provider's name is shown only when providers exist, difficulty is not
                // negative and dealer mode is off. A null provider, config or name skips it.
                if (Catalog.hasProviders() && difficulty >= 0 && !AppSettings.DealerMode.getBoolean(true)) {
                    ProviderBase provider = Catalog.providerFor(channel);
                    if (provider != null) {
                        Catalog.ProviderEntry entry = provider.config;
                        if (entry != null) {
                            String label = entry.name;
                            if (label != null) {
                                ActionPopup.addMessage(actionPopup, label, null, 2);
                            }
                        }
                    }
                }
                // A negative Favorite setting hides this item. Its label and action depend on
                // whether the channel is a favourite.
                if (((int) AppSettings.Favorite.getLong(true)) >= 0) {
                    if (favorite) {
                        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952394), null, null, false, false, new ChoiceOption(99), null, null, null, null, null, false, null, null, null, false, new RestrictedAction(activity, channel, 3), 65502);
                    } else {
                        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952395), null, null, false, false, new ChoiceOption(100), null, null, null, null, null, false, null, null, null, false, new RestrictedActionRunner(activity, channel, 3), 65502);
                    }
                }
                // Catch-up also needs a non-phone build and a MainActivity or PlayerActivity host.
                // The entry shows the current program's display title and passes that program to
                // ActionTask3.
                if (difficulty >= 0 && channel.catchupEnabled && !AppState.isPhoneBuild
                        && (activity instanceof MainActivity || activity instanceof PlayerActivity)) {
                    Program program = ChannelRepository.currentProgram(Scheduler.loader, channel, false, 0L, 6);
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952412), program.getDisplayTitle(), null, false, false, new ChoiceOption(79), null, null, null, null, null, false, null, null, null, false, new ActionTask3(7, activity, channel, program, false), 65500);
                }
                // The caller's function gets its own entry only when it is non-null.
                if (difficulty >= 0 && function != null) {
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952427), NavigatorApplication.instance.getString(2131952508), null, false, true, null, 1211, null, null, null, null, false, null, null, null, false, new ActionTask(activity, function, channel, 2), 65452);
                }
                // Shown only when the channel's codec is 4 and the Codec setting is something
                // other than 4.
                if (difficulty >= 0 && AppSettings.Codec.getInt(true) != 4) {
                    if (AppInitializer.codecFor(channel) == 4) {
                        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951910), null, null, false, false, null, 970, null, null, null, null, false, null, null, null, false, new RestrictedAction(activity, channel, 0), 65470);
                    }
                }
                if (difficulty >= 0) {
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951903), NavigatorApplication.instance.getString(2131951919), null, false, false, null, 1742, null, null, null, null, false, null, null, null, false, new ChildModeAction(activity, channel, supplier, function, function2, 0), 65468);
                }
                // Hidden in the restricted view, and also hidden for a channel with an issue when
                // restrictFlagged is set. The count appears as the subtitle only when it is above
                // zero, so a count of 0 gives no subtitle.
                if (difficulty >= 0 && !ViewConfig.restrictedView && (!ViewConfig.restrictFlagged || !hasIssue)) {
                    int count = Dispatcher.count(dispatcher, channel, null, 6);
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951911), count > 0 ? String.valueOf(count) : null, null, false, true, null, 927, null, null, null, null, false, null, null, null, false, new ChannelEditAction(activity, count, channel, supplier, function, function2), 65452);
                }
                if (difficulty >= 0) {
                    Category category = channel.category;
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951920), category != null ? category.name : null, null, false, true, null, 593, null, null, null, null, false, null, null, null, false, new ChildModeAction(activity, channel, supplier, function, function2, 1), 65452);
                }
                // Unlike its neighbours, this entry needs difficulty above zero, so at difficulty
                // 0 it is the one difficulty-gated entry left out.
                if (difficulty > 0) {
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951905), null, null, false, false, null, 1108, null, null, null, null, false, null, null, null, false, new RestrictedEditAction(activity, channel, supplier), 65470);
                }
                if (difficulty >= 0) {
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952527), null, null, false, false, null, 1264, null, null, null, null, false, null, null, null, false, new ActivityTask(activity, channel, supplier, function, function2, 4), 65470);
                }
                if (difficulty >= 0) {
                    // A null sibling list hides the entry. Otherwise the list is filtered through
                    // ViewConfig and turned into a list before ProfileSelectAction receives it.
                    List list = StreamSwitcher.getSiblings(channel);
                    if (list != null) {
                        List siblings = ListUtils2.toList(ViewConfig.filter(list, null));
                        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952503), null, null, false, true, null, 398, null, null, null, null, false, null, null, null, false, new ProfileSelectAction(channel, siblings, activity, supplier, function, function2), 65454);
                    }
                }
                if (difficulty >= 0) {
                    // Shown while the edit restriction has not expired or restricted editing is
                    // off. The entry is checked when the channel name equals the staticFavChannels
                    // preference.
                    if (!ParentalControl.isRestrictExpired(2) || !AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                        boolean staticFavorite = Intrinsics.areEqual(channel.name, PrefDefinitions.staticFavChannels.getValue());
                        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951680), null, new ItemKeyFunction(channel, 0), false, true, null, null, null, null, null, staticFavorite, false, null, null, null, false, new StateToggleAction(channel, 4), 64490);
                    }
                }
                // The home-channel entry is always added, and it is checked when the channel name
                // matches any of the three homeChannels preferences.
                ArrayList homeChannels = ListUtils2.toArrayList(new String[]{PrefDefinitions.homeChannels.getValue(), PrefDefinitions.homeChannels2.getValue(), PrefDefinitions.homeChannels3.getValue()});
                ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952586), null, null, false, true, null, null, null, null, null, homeChannels.contains(channel.name), false, null, null, null, false, new RestrictedActionRunner(activity, channel, 2), 64494);
                // function2 receives the finished popup just before it is shown, so it can append
                // entries the way ChannelRenameCallback does in state 0.
                if (function2 != null) {
                    function2.b(actionPopup);
                }
                actionPopup.show(activity);
            }
        }
    }

    public static void showChannelMenuDefaults(Channel channel, Activity activity, PostRunTask postRunTask, ItemPostAction itemPostAction, DispatchTask dispatchTask, int i) {
        // Each set bit in i drops one callback: 4 drops the post-run task, 8 the post action and
        // 16 the dispatch task. For example, i = 12 keeps only the dispatch task.
        showChannelMenu((i & 4) != 0 ? null : postRunTask, (i & 8) != 0 ? null : itemPostAction, (i & 16) != 0 ? null : dispatchTask, activity, channel);
    }

    public static void showChannelInfoMenu(Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, Activity activity, final Channel channel) {
        if (channel != null) {
            Boolean bool = ChildModeGuard.cached;
            boolean z;
            if (bool != null) {
                z = bool;
            } else {
                z = AppSettings.ChildMode.getBoolean(true);
                ChildModeGuard.cached = z;
            }
            if (!z) {
                String title = channel.title;
                // ChildModeAction mode 4 goes to the popup constructor itself, apart from any
                // item's action.
                ChildModeAction childModeAction = new ChildModeAction(channel, activity, supplier, function, function2, 4);
                ActionPopup actionPopup = new ActionPopup(4, childModeAction, title, false);
                ChannelState epg = channel.getEpg();
                if (!AppState.isPhoneBuild) {
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952191), null, null, false, false, null, 1910, null, null, null, null, false, null, null, null, false, new RestrictedAction(activity, channel, 1), 65470);
                }
                Integer num = epg.timeZone;
                RefreshInterval offset;
                // A null or zero timeZone leaves offset null, and the entry then has no subtitle.
                // Any other value is converted to milliseconds; for example 19800 lies outside
                // -12..12, becomes 19,800,000 ms, and is formatted as 19800 seconds.
                if (num != null && num.intValue() != 0) {
                    // values within -12..12 are taken as hours, anything else as seconds
                    if (new IntRange(-12, 12, 1).contains(num)) {
                        offset = new RefreshInterval(MathUtils.hoursToMillis(num));
                    } else {
                        offset = new RefreshInterval((long) (num.doubleValue() * 1000L));
                    }
                } else {
                    offset = null;
                }
                String formatUtcOffset = offset == null ? null : TimeFormatter.formatUtcOffset(activity.getResources(), (int) (offset.millis / 1000L));
                // The time-zone entry is always present, and ProfileSelectAction mode 0 receives
                // the offset even when it is null.
                ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951890).concat(" (TZ)"), formatUtcOffset, null, false, true, null, 2387, null, null, null, null, false, null, null, null, false, new ProfileSelectAction(activity, offset, channel, supplier, function, function2, 0), 65452);
                // The logo entry needs AppFlags enabled and a non-blank icons directory. It shows
                // the channel's current logo file as its subtitle.
                if (AppFlags.isEnabled) {
                    String iconsDir = AppSettings.IconsDir.getString(true);
                    if (iconsDir != null && !StringExt.isBlank(iconsDir)) {
                        ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951902), epg.logoFile, null, false, false, null, 595, null, null, null, null, false, null, null, null, false, new AuthStatusAction(activity, channel, supplier, function, function2, epg, 0), 65468);
                    }
                }
                actionPopup.show(activity);
            }
        }
    }

    /**
     * ActivityTask mode 0 runs at once unless restricted editing is on, shouldThrottle is true and
     * the restriction has expired. In that case a message is shown and the same task is handed to
     * the PIN prompt, wrapped in ActionRelay mode 4.
     */
    public static void showEditMenuOrPin(Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, Activity activity, final Channel channel) {
        ActivityTask activityTask = new ActivityTask(activity, channel, supplier, function, function2, 0);
        if (AppSettings.ChannelRestrictEdit.getBoolean(true)) {
            if (NavigatorApplication.instance.shouldThrottle()) {
                if (ParentalControl.isRestrictExpired(2)) {
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(2131951980), null);
                    ParentalControl.promptPin(activity, 2, true, new ActionRelay(activityTask, 4));
                    return;
                }
            }
        }
        activityTask.invoke();
    }
}
