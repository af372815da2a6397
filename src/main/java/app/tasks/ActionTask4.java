/*
 * Carries out one of several commands against an activity, chosen by the action code fixed at
 * construction and run each time c() is called. c() always returns Unit.INSTANCE. The short
 * branches do the following: pass a task to a parental access check, wipe the shared guide cache,
 * show an info dialog, post a guide load to the main handler, refresh the browse fragment or open
 * the profile list. The longest branch builds a whole settings tree bottom-up from PreferenceItem
 * nodes, each wired with small numbered supplier objects, and launches it from a root node. Both
 * fields are final, so one instance always runs the same command on the same activity.
 */
package app.tasks;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.cache.io.EpgCache;
import app.catalog.EpgLoader;

import app.catalog.ProfileManager;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.epg2.GuideSettings;
import app.live.player.ActionDispatcher;
import app.settings.DialogUtils;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppFlags;
import app.settings2.ChannelSettingsOptions;
import app.settings2.ConfigLabelSource;
import app.settings2.DefaultPlayerSettings;
import app.settings2.DefaultSettings;
import app.settings2.DefaultSourceItem;
import app.settings2.EpgLoadTask;
import app.settings2.EpgSettingsScreen;
import app.settings2.ExtendedSettings;
import app.settings2.MainSettingsMenu;
import app.settings2.OptionSupplier2;
import app.settings2.OptionValueFunction;
import app.settings2.PlaybackSettingsPage;
import app.settings2.PreferenceItem;
import app.settings2.AppSettings;
import app.settings2.SettingsActions;
import app.settings2.SettingsOptionFunction;
import app.settings2.SettingsValueFunction;
import app.settings2.SettingsValueProvider;
import app.settings2.InterfaceSettings;
import app.settings2.TvSettingsMenu;
import app.settings2.SettingsOptionFactory;
import app.settings2.VideoSettingsScreen;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ActionTask4 implements Z4.a_2 {
    /**
     * Selects the branch in c(). Codes 0 to 5 each have their own branch, and every other value,
     * negatives included, reaches the profile list.
     */
    public final int action;
    /**
     * Activity every branch works against, kept as given.
     */
    public final Activity activity;

    /**
     * Stores both values unchanged; nothing runs until c() is called.
     */
    public ActionTask4(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        // Reused in the settings branch whenever a list source is unset or yields null, and also
        // passed as an extra part of the source entry's children.
        EmptyList emptyList = EmptyList.INSTANCE;
        Activity activity = this.activity;
        // The action code selects which command runs for the activity
        switch (action) {
            case 0:
                // Hands a MenuActionTask built with code 0, together with the activity, to
                // ParentalControl's settings-access check; this branch does nothing else itself.
                app.catalog.ParentalControl.INSTANCE.checkSettingsAccess(new MenuActionTask(activity, 0), activity);
                return Unit.INSTANCE;
            case 1:
                {
                    EpgCache cache = app.epgdata.EpgHolder.epgCache;
                    // Empties all four collections of the shared EpgHolder.epgCache in place, so
                    // every holder of that cache sees the wiped state.
                    cache.programs.clear();
                    cache.images.clear();
                    cache.channels.clear();
                    cache.details.clear();
                    // Stamps expiresAt with the current wall-clock time shifted by the shared
                    // AppGlobals.timeOffset; with an offset of 0 it becomes exactly
                    // System.currentTimeMillis().
                    cache.expiresAt = System.currentTimeMillis() + AppGlobals.timeOffset;
                    Context context = NavigatorApplication.instance;
                    // Confirms the wipe with a message read from the application instance's string
                    // resources.
                    DialogUtils.showMessage(activity, (context == null ? null : context).getString(2131952068), null);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    DialogUtils.showInfo(activity);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // GuideSettings is built with true here, whereas ProviderPicker's source list
                    // builds it with false.
                    GuideSettings guideSettings = new GuideSettings(true);
                    // delay works out to -1, which the check below treats as no delay, so the load
                    // task is handed to the main handler with post.
                    long delay = Integer.valueOf(-1).longValue();
                    EpgLoadTask loadTask = new EpgLoadTask(activity, guideSettings);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(loadTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(loadTask, delay);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Title for the root node; the tree is built bottom-up, so the root is created
                    // last, once every child list exists.
                    ConfigLabelSource rootTitle = new ConfigLabelSource(29);
                    Z4.l_2 limitTransform = ActionMenuBuilder.limitTransform;
                    Z4.a_2 sectionsSource = ActionMenuBuilder.sectionsSource;
                    List sections;
                    // Falls back to the empty list when ActionMenuBuilder.sectionsSource is unset
                    // or its c() yields null, so sections is never null when combined below. For
                    // example, with no source set there are zero sections.
                    if (sectionsSource == null || (sections = (List) sectionsSource.c()) == null) {
                        sections = emptyList;
                    }
                    boolean phoneBuild = AppState.isPhoneBuild;
                    PreferenceItem tvMenuItem;
                    // Phone builds get no TV menu entry. tvMenuItem stays null and is still placed
                    // in the fixed array below, as is tvSettings.
                    if (phoneBuild) {
                        tvMenuItem = null;
                    } else {
                        OptionSupplier2 tvMenuTitle = new OptionSupplier2(21);
                        OptionValueFunction tvMenuValue = new OptionValueFunction(0);
                        OptionSupplier2 tvMenuAction = new OptionSupplier2(22);
                        OptionValueFunction tvMenuIcon = new OptionValueFunction(1);
                        tvMenuItem = new PreferenceItem(false, tvMenuTitle, null, null, tvMenuValue, null, null, null, null, null,
                                null, null, tvMenuAction, null, null, tvMenuIcon, false, null, false, false, false, 4157421);
                    }
                    VideoSettingsScreen videoScreen = new VideoSettingsScreen();
                    EpgSettingsScreen epgScreen = new EpgSettingsScreen();
                    MainSettingsMenu mainMenu = new MainSettingsMenu();
                    DefaultPlayerSettings extendedSettings = new DefaultPlayerSettings();
                    AppSettings vodPlayerKey = AppSettings.VodPlayer;
                    SettingsValueFunction vodPlayerTitle = new SettingsValueFunction(5);
                    OptionSupplier2 vodPlayerValue = new OptionSupplier2(7);
                    OptionSupplier2 vodPlayerChoices = new OptionSupplier2(8);
                    // Pairs AppSettings.VodPlayer with its title, value and choice suppliers; the
                    // items after it use the same positional layout, with null in unused slots.
                    PreferenceItem vodPlayerItem = new PreferenceItem(false, vodPlayerTitle, null, null, vodPlayerValue, null,
                            null, vodPlayerKey, null, vodPlayerChoices, null, null, null, null, null, null, false, null, false,
                            true, false, 3669357);
                    AppSettings loadRateKey = AppSettings.VodLoadRate;
                    SettingsValueFunction loadRateTitle = new SettingsValueFunction(14);
                    OptionSupplier2 loadRateValue = new OptionSupplier2(16);
                    ChannelSettingsOptions loadRateChoices = new ChannelSettingsOptions(28);
                    SettingsOptionFunction loadRateAction = new SettingsOptionFunction(22);
                    PreferenceItem loadRateItem = new PreferenceItem(false, loadRateTitle, null, null, loadRateValue, null,
                            null, loadRateKey, null, loadRateChoices, null, null, loadRateAction, null, null, null, false, null,
                            false, false, true, 3140973);
                    SettingsValueFunction dlnaTitle = new SettingsValueFunction(2);
                    AppSettings dlnaKey = AppSettings.MediaDLNA;
                    SettingsValueFunction dlnaAction = new SettingsValueFunction(4);
                    PreferenceItem dlnaItem = new PreferenceItem(false, dlnaTitle, null, null, null, null, null, dlnaKey,
                            null, null, null, null, dlnaAction, null, null, null, false, null, false, false, true, 3141501);
                    OptionSupplier2 playerExtrasTitle = new OptionSupplier2(12);
                    ChannelSettingsOptions playerExtrasHint = new ChannelSettingsOptions(29);
                    ConfigLabelSource playerExtrasValue = new ConfigLabelSource(18);
                    app.settings2.StateFunction playerExtrasAction = new app.settings2.StateFunction(28);
                    OptionSupplier2 playerExtrasIcon = new OptionSupplier2(13);
                    PreferenceItem playerExtrasItem = new PreferenceItem(false, playerExtrasTitle, null, playerExtrasHint,
                            playerExtrasValue, null, null, null, null, null, null, null, playerExtrasAction, null, null,
                            playerExtrasIcon, false, null, false, true, false, 3633125);
                    OptionValueFunction defaultPlayerTitle = new OptionValueFunction(3);
                    OptionSupplier2 defaultPlayerValue = new OptionSupplier2(14);
                    // DefaultSourceItem takes only a title and a value supplier, yet it sits in a
                    // PreferenceItem array, so the language requires it to be a PreferenceItem.
                    DefaultSourceItem defaultPlayer = new DefaultSourceItem(defaultPlayerTitle, defaultPlayerValue);
                    AppSettings bufferSizeKey = AppSettings.BufferSizeVod;
                    OptionValueFunction bufferSizeTitle = new OptionValueFunction(4);
                    OptionSupplier2 bufferSizeValue = new OptionSupplier2(9);
                    SettingsOptionFactory bufferSizeChoices = new SettingsOptionFactory(19);
                    PreferenceItem bufferSizeItem = new PreferenceItem(false, bufferSizeTitle, null, null, bufferSizeValue,
                            null, null, bufferSizeKey, null, bufferSizeChoices, null, null, null, null, null, null, false, null,
                            false, true, false, 3669357);
                    SettingsOptionFunction playerNetworkTitle = new SettingsOptionFunction(21);
                    SettingsValueFunction playerNetworkValue = new SettingsValueFunction(16);
                    app.settings2.StateFunction playerNetworkAction = new app.settings2.StateFunction(28);
                    OptionSupplier2 playerNetworkIcon = new OptionSupplier2(6);
                    // Seven player items in this order, the last built inline; the resulting list
                    // is passed in the fourteenth argument slot of playbackPage, the same slot
                    // that root uses for its children.
                    List playerItems = O4.i_2.g(new PreferenceItem[]{vodPlayerItem, loadRateItem, dlnaItem, playerExtrasItem,
                            defaultPlayer, bufferSizeItem,
                            new PreferenceItem(false, playerNetworkTitle, null, null, playerNetworkValue, null, null, null, null,
                            null, null, null, playerNetworkAction, null, null, playerNetworkIcon, false, null, false, true,
                            false, 3633133)});
                    app.settings2.ActionDispatcher playbackTitle = new app.settings2.ActionDispatcher(5);
                    SettingsValueFunction playbackValue = new SettingsValueFunction(7);
                    SettingsValueProvider playbackAction = new SettingsValueProvider(27);
                    // PlaybackSettingsPage takes the same argument layout as PreferenceItem and
                    // appears in a PreferenceItem array, so it is one too.
                    PlaybackSettingsPage playbackPage = new PlaybackSettingsPage(false, playbackTitle, null, null,
                            playbackValue, null, null, null, null, null, null, null, playbackAction, playerItems, null, null,
                            false, null, false, true, false, 3657709);
                    InterfaceSettings themeDefaults = new InterfaceSettings();
                    boolean debugBuild = AppFlags.isEnabled;
                    // Like tvMenuItem, tvSettings is null on phone builds.
                    TvSettingsMenu tvSettings = phoneBuild ? null : new TvSettingsMenu();
                    DefaultSettings defaultSettings = new DefaultSettings();
                    SettingsActions generalTitle = new SettingsActions(2);
                    SettingsActions generalValue = new SettingsActions(3);
                    SettingsActions generalOptions = new SettingsActions(7);
                    SettingsActions generalAction = new SettingsActions(8);
                    ActionDispatcher generalIcon = new ActionDispatcher(29);
                    // generalItem, displayItem, controlsItem, storageItem, systemItem and the
                    // statistics item make up advancedItems, six entries in that order.
                    PreferenceItem generalItem = new PreferenceItem(false, generalTitle, null, null, generalValue,
                            generalOptions, null, null, null, null, null, null, generalAction, null, null, generalIcon, false,
                            null, false, false, false, 4157389);
                    SettingsActions displayTitle = new SettingsActions(9);
                    ChannelSettingsOptions displayValue = new ChannelSettingsOptions(0);
                    SettingsActions displayIcon = new SettingsActions(10);
                    PreferenceItem displayItem = new PreferenceItem(false, displayTitle, null, null, displayValue, null,
                            null, null, null, null, null, null, null, null, null, displayIcon, false, null, false, false, false,
                            4161517);
                    ChannelSettingsOptions controlsTitle = new ChannelSettingsOptions(1);
                    SettingsActions controlsValue = new SettingsActions(11);
                    ActionDispatcher controlsAction = new ActionDispatcher(28);
                    ChannelSettingsOptions controlsIcon = new ChannelSettingsOptions(2);
                    PreferenceItem controlsItem = new PreferenceItem(false, controlsTitle, null, null, controlsValue, null,
                            null, null, null, null, null, null, controlsAction, null, null, controlsIcon, false, null, false,
                            false, false, 4157421);
                    SettingsActions storageTitle = new SettingsActions(12);
                    ChannelSettingsOptions storageValue = new ChannelSettingsOptions(3);
                    SettingsActions storageAction = new SettingsActions(13);
                    ChannelSettingsOptions storageIcon = new ChannelSettingsOptions(4);
                    PreferenceItem storageItem = new PreferenceItem(false, storageTitle, null, null, storageValue, null,
                            null, null, null, null, null, null, storageAction, null, null, storageIcon, false, null, false,
                            false, false, 4157421);
                    SettingsActions systemTitle = new SettingsActions(14);
                    ChannelSettingsOptions systemValue = new ChannelSettingsOptions(5);
                    SettingsActions systemAction = new SettingsActions(15);
                    ActionDispatcher systemIcon = new ActionDispatcher(23);
                    PreferenceItem systemItem = new PreferenceItem(false, systemTitle, null, null, systemValue, null, null,
                            null, null, null, null, null, systemAction, null, null, systemIcon, false, null, false, false,
                            false, 4157421);
                    // Only the statistics item of the six is bound to an AppSettings key,
                    // AllowStatistics.
                    AppSettings statisticsKey = AppSettings.AllowStatistics;
                    ActionDispatcher statisticsTitle = new ActionDispatcher(24);
                    SettingsActions statisticsAction = new SettingsActions(4);
                    ActionDispatcher statisticsExtra = new ActionDispatcher(25);
                    List advancedItems = O4.i_2.g(new PreferenceItem[]{generalItem, displayItem, controlsItem, storageItem,
                            systemItem,
                            new PreferenceItem(false, statisticsTitle, null, null, null, null, null, statisticsKey, null, null,
                            null, null, statisticsAction, null, statisticsExtra, null, false, null, false, true, false,
                            3649405)});
                    Z4.a_2 fallbackSource = ActionMenuBuilder.fallbackSource;
                    List fallbackItems;
                    // Same null fallback as for sections, applied to
                    // ActionMenuBuilder.fallbackSource.
                    if (fallbackSource == null || (fallbackItems = (List) fallbackSource.c()) == null) {
                        fallbackItems = emptyList;
                    }
                    // Built from advancedItems, fallbackItems and the empty list through O4.n_2.F,
                    // and passed as the child list of the ExtendedSettings entry below.
                    ArrayList sourceChildren = O4.n_2.F(O4.n_2.F(advancedItems, fallbackItems), emptyList);
                    SettingsActions sourceTitle = new SettingsActions(5);
                    ActionDispatcher sourceHint = new ActionDispatcher(26);
                    SettingsActions sourceValue = new SettingsActions(6);
                    ActionDispatcher sourceAction = new ActionDispatcher(27);
                    // Sections and the ten fixed entries (tvMenuItem and tvSettings may be null)
                    // are combined through O4.n_2.F and O4.h_2.f. The combined list then passes
                    // through ActionMenuBuilder.limitTransform.b before it becomes the root's
                    // children.
                    List menuItems = (List) limitTransform.b(O4.n_2.F(sections,
                            O4.h_2.f(new PreferenceItem[]{tvMenuItem, videoScreen, epgScreen, mainMenu, extendedSettings,
                            playbackPage, themeDefaults, tvSettings, defaultSettings,
                            new ExtendedSettings(false, sourceTitle, null, sourceHint, sourceValue, null, null, null, null, null,
                            null, null, sourceAction, sourceChildren, null, null, false, null, false, false, false,
                            4181989)})));
                    // The root node sets only a title and the menu list; every other slot is null
                    // or false.
                    PreferenceItem root = new PreferenceItem(false, rootTitle, null, null, null, null, null, null, null,
                            null, null, null, null, menuItems, null, null, false, null, false, false, false, 4186109);
                    // The root is launched on the activity and also receives itself as the second
                    // argument.
                    root.launch(activity, root);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Looks up the browse fragment for the activity; when none is found, nothing
                    // is refreshed and the branch just returns.
                    BrowseFragment fragment = DialogUtils.findBrowseFragment(activity);
                    if (fragment != null) {
                        BrowseFragment.refresh(fragment, false, true, true, 1);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any code other than 0 to 5 lands here; the cast needs the activity to be a
                    // FragmentActivity, otherwise a ClassCastException is thrown.
                    ProfileManager.showProfileList((FragmentActivity) activity);
                    return Unit.INSTANCE;
                }
        }
    }
}
