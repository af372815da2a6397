/*
 * Routes clicks from many screens through one View.OnClickListener. The int action picks a branch,
 * and that branch casts target and payload to the types it expects. The branches open channel,
 * item, settings and sort menus; play channels, archive programs and catalog items picked in
 * search or the program guide; toggle favorites; and forward clicks to guide controllers. Several
 * branches read app-wide state such as AppGlobals.timeOffset, Scheduler.loader and
 * Scheduler.sorter. If a listener is built with objects whose types do not match its action, the
 * cast fails with ClassCastException when the view is clicked.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.LruCache;
import android.view.View;

import app.action.DispatchTask;
import app.action.HostContext;
import app.action.PlayerKeyHandler;
import app.actions.ActionDispatcher2;
import app.actions.Bread;
import app.actions.SwitchLambda;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.core.AppGlobals;
import app.store.Analytics;
import app.dialogs.ActionPopup;
import app.dialogs.ChannelInfoDialog;
import app.dialogs.EpgController;
import app.dialogs.GroupResultCallback;
import app.dialogs.ItemDetailDialog;
import app.dialogs.ActionPopup;
import app.actions.SwitchLambda;
import app.dialogs.SearchDialog;
import app.dialogs.SearchInputDialog;
import app.cache.io.ConfigHolder;
import app.actions2.ProgramCellView;
import app.actions2.ProgramGuideController;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ItemType;
import app.guide.Program;
import app.options.ChoiceOption;
import app.favorites.ContentRowPresenter;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;
import app.settings2.PrefDefinitions;
import androidx.fragment.app.l_2;
import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayController;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import vod.parser.CatalogItem;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 13 each have their own branch, and any other
     * value falls to the program-cell branch at the end.
     */
    public final int action; 
    /**
     * Its meaning depends on the action. It is an Activity for actions 0, 4, 10 and 12. For other
     * actions it is the controller, dialog, view or chosen item that the branch casts it to.
     */
    public final Object target; 
    /**
     * Its meaning also depends on the action. It is the Channel for actions 1 and 4, the menu key
     * string for action 2, and the dialog being acted on for actions 3, 5, 6, 7, 10 and 11.
     */
    public final Object payload; 

    /**
     * Takes target as an Activity. Actions such as 1, 2 and 9 cast target to non-Activity types,
     * so they need the other constructor, which accepts any Object as target.
     */
    public ActionClickListener(int action, Activity target, Object payload) {
        this.action = action; 
        this.target = target; 
        this.payload = payload; 
    } 

    @Override public final void onClick(View v) { 
        switch (action) {
            // Closes the payload's own UI first, then opens ActionMenuBuilder's startup dialog on
            // the target activity.
            case 0: {
                Navigator it = (Navigator)payload;
                it.dismissIfShowing(); 
                ActionMenuBuilder.showStartupDialog((Activity) target, false); 
                break;
            } case 1: {
                Channel it = (Channel)payload;

                // The channel menu needs an Activity. Here it comes from the timeline controller
                // held in target, not from target itself.
                EpgTimelineController timelineController = (EpgTimelineController) this.target;

                Activity context = timelineController.activity;

                ChannelMenu.showChannelMenuDefaults(it, context, null, null, null, 28);
                break;
            } case 2: {
                String it = (String)payload;

                final OptionsMenu optionsMenu = (OptionsMenu) this.target;

                // Only the keys cfg and sort are handled; any other string makes the click do
                // nothing.
                if (Intrinsics.areEqual(it, "cfg")) {

                    final VodBrowseFragment owner = optionsMenu.owner;

                    // The VodDialogAction built with mode 2 is not run here. It is passed to
                    // ParentalControl's settings access check instead.
                    ParentalControl.INSTANCE.checkSettingsAccess(
                            new VodDialogAction(optionsMenu, 2),
                            owner.M());
                } else if (Intrinsics.areEqual(it, "sort")) {
                    String text = NavigatorApplication.instance.getString(2131952508);
                    final ActionPopup itemsPopup = new ActionPopup(0x6, null,
                            text, false);

                    // One dispatcher is shared by all five sort items. The items alternate between
                    // ProviderCallback and ProviderCallback2 and carry indexes 0, 0, 1, 1, 2, so
                    // each item is identified by its callback class plus its index.
                    final ActionDispatcher2 dispatcher = new ActionDispatcher2(3, optionsMenu);

                    // The stored sort key decides which item is marked selected. For example,
                    // sortOrder year selects only the fifth item. A value that matches none of
                    // abc, cba, upl, prov or year leaves all five unselected, because each item
                    // tests for an exact match.
                    final String settingsValue = optionsMenu
                            .owner
                            .settings.sortOrder;

                    {
                        int optionLabelRes = 2131952594;
                        boolean selected = Intrinsics.areEqual(settingsValue, "abc");
                        ActionPopup.addItem(
                                itemsPopup,
                                NavigatorApplication.instance.getString(optionLabelRes),
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                selected,
                                false,
                                null,
                                null,
                                null,
                                false,
                                new ProviderCallback(dispatcher, 0),
                                64510
                        );
                    }

                    {
                        int optionLabelRes = 2131952595;
                        boolean selected = Intrinsics.areEqual(settingsValue, "cba");
                        ActionPopup.addItem(
                                itemsPopup,
                                NavigatorApplication.instance.getString(optionLabelRes),
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                selected,
                                false,
                                null,
                                null,
                                null,
                                false,
                                new ProviderCallback2(dispatcher, 0),
                                64510
                        );
                    }

                    {
                        int optionLabelRes = 2131952596;
                        boolean selected = Intrinsics.areEqual(settingsValue, "upl");
                        ActionPopup.addItem(
                                itemsPopup,
                                NavigatorApplication.instance.getString(optionLabelRes),
                                null,
                                null,
                                false,
                                true,
                                null,
                                null,
                                null,
                                null,
                                null,
                                selected,
                                false,
                                null,
                                null,
                                null,
                                false,
                                new ProviderCallback(dispatcher, 1),
                                64494
                        );
                    }

                    {
                        int optionLabelRes = 2131952521;
                        boolean selected = Intrinsics.areEqual(settingsValue, "prov");
                        ActionPopup.addItem(
                                itemsPopup,
                                NavigatorApplication.instance.getString(optionLabelRes),
                                null,
                                null,
                                false,
                                true,
                                null,
                                null,
                                null,
                                null,
                                null,
                                selected,
                                false,
                                null,
                                null,
                                null,
                                false,
                                new ProviderCallback2(dispatcher, 1),
                                64494
                        );
                    }

                    {
                        int optionLabelRes = 2131952475;
                        boolean selected = Intrinsics.areEqual(settingsValue, "year");
                        ActionPopup.addItem(
                                itemsPopup,
                                NavigatorApplication.instance.getString(optionLabelRes),
                                null,
                                null,
                                false,
                                true,
                                null,
                                null,
                                null,
                                null,
                                null,
                                selected,
                                false,
                                null,
                                null,
                                null,
                                false,
                                new ProviderCallback(dispatcher, 2),
                                64494
                        );
                    }

                    // A header separates the five sort choices from the optional toggle below it.
                    String headerText = NavigatorApplication.instance.getString(2131952528);
                    itemsPopup.addHeader(headerText);

                    final boolean isWide = optionsMenu
                            .owner
                            .isWideLayout;

                    // The toggle is added when the owner uses the wide layout or when
                    // AppSettings.VodWithDirs, which defaults to true, is false. With a narrow
                    // layout and VodWithDirs on, the popup ends with the header after the sort
                    // items.
                    boolean shouldShowOption = isWide || !AppSettings.VodWithDirs.getBoolean(true);

                    if (shouldShowOption) {
                        int optionLabelRes = 2131951969;
                        // The checked state mirrors PrefDefinitions.vodDirUp, and a tap goes to
                        // SettingsActions with mode 0.
                        boolean selected = PrefDefinitions.vodDirUp.getBoolean();
                        ActionPopup.addItem(
                                itemsPopup,
                                NavigatorApplication.instance.getString(optionLabelRes),
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                selected,
                                false,
                                null,
                                null,
                                null,
                                false,
                                new SettingsActions(optionsMenu, 0),
                                64510
                        );
                    }

                    // The popup is shown only after every item and the header have been added.
                    itemsPopup.show(optionsMenu.owner.M());
                }break;
            } case  3: {
                ActionPopup imagePopup = (ActionPopup) payload;
                // The popup is closed before the icon task is queued on the main handler.
                imagePopup.dismiss();

                N4.f_2 lazyHandler = AppGlobals.mainHandler;
                // delay evaluates to -1, so the check below always takes the post branch. The task
                // runs on a later main-loop pass with no delay, and postDelayed is reached only
                // when delay is positive.
                long delay = Integer.valueOf(-1).longValue();

                N4.d_2 callbackPair = (N4.d_2) target;
                // The task wraps the object held in target. Nothing here waits for it to run.
                Runnable loadTask = new app.dialogs.IconActionRunnable(callbackPair);

                if (delay <= 0L) {
                    Handler directHandler = (Handler) AppGlobals.mainHandler.getValue();
                    directHandler.post(loadTask);
                } else {
                    Handler delayedHandler = (Handler) AppGlobals.mainHandler.getValue();
                    delayedHandler.postDelayed(loadTask, delay);
                }

                break;
            } case 4: {
                 // Makes the same menu call as action 1, but takes the Activity straight from
                 // target and the channel from payload.
                 ChannelMenu.showChannelMenuDefaults((Channel)payload, (Activity)target,
                     null, null, null, 28);
                 break;
            } case 5: {
                Dialog dialog = (Dialog) payload;
                // Dismisses the payload dialog first. It then asks the key handler of the player
                // activity behind the info dialog to perform PlayerAction.Timetable with a null
                // second argument.
                dialog.dismiss();

                final ChannelInfoDialog infoDialog = (ChannelInfoDialog) target;
                final PlayerKeyHandler keyHandler = infoDialog.host.activity.keyHandler;

                PlayerAction timetableAction = PlayerAction.Timetable;
                keyHandler.performAction(timetableAction, null);

                break;
            } case 6: {
                final SearchDialog item = (SearchDialog) payload;

                // A compact search dialog stays open at this point; only a non-compact one is
                // dismissed before the choice is handled.
                if (!item.compact) {
                    item.dialog.dismiss();
                }

                // Here target is the chosen search result, and its runtime type picks the path:
                // Channel, Program or CatalogItem. A result of any other type gets only the
                // dismissal above and the filter check below.
                Object target = this.target;
                Z4.a_2<Unit> onChosen = item.onDismiss;

                // the dialog's own handler may consume the selection
                Z4.l_2<Object, Boolean> itemFilter = item.itemFilter;
                // When itemFilter returns true, the result counts as handled: onDismiss runs if it
                // is set and nothing below executes. A false result falls through to the type
                // checks.
                if (itemFilter != null) {
                    Boolean result = itemFilter.b(target);
                    if (result.booleanValue()) {
                        if (onChosen != null) {
                            onChosen.c();
                        }
                        break;
                    }
                }

                // A Channel result runs onDismiss, logs a live search-to-play event, then either
                // launches a player or switches the running one.
                if (target instanceof Channel) {
                    if (onChosen != null) {
                        onChosen.c();
                    }

                    Analytics.logEvent("search_lead_to_play", "type", "live");

                    PlayerActivity existingPlayer;
                    Activity activity = item.activity;
                    // Inside a PlayerActivity the channel is switched in place through
                    // prepareSwitch(true) followed by play. From any other activity, a new player
                    // is launched through HostContext.Launcher.
                    if (activity instanceof PlayerActivity) {
                        existingPlayer = (PlayerActivity) activity;
                    } else {
                        existingPlayer = null;
                    }

                    if (existingPlayer == null) {

                        final Channel channel = (Channel) target;

                        Category category = channel.category;

                        // The breadcrumb group title is the category name, or null when the
                        // channel has no category. The Bread also carries the channel name.
                        String groupTitle;

                        if (category != null) {
                            groupTitle = category.name;
                        } else if (category != null) {
                            groupTitle = category.name;
                        } else {
                            groupTitle = null;
                        }

                        String channelName = channel.name;

                        Channel channelItem = channel;
                        Program program = null;
                        boolean autoPlay = false;
                        boolean fromBackground = false;
                        long restartPosition = 0L;

                        final Bread bread = new Bread(groupTitle, channelName);

                        Activity launchContext = item.activity;

                        // Channels launch with mode 0 and a null program, whereas the archive path
                        // below passes HostContext.KIND_ARCHIVE together with the program.
                        HostContext.Launcher.launch(launchContext,
                                0, channelItem, program, bread, restartPosition, null,
                                autoPlay, fromBackground, 0, 992);
                    } else {
                        int instanceCount = PlayerActivity.instanceCount;
                        existingPlayer.prepareSwitch(true);

                        final Bread bread;

                        final Channel channel = (Channel) target;

                        Category category = channel.category;

                        String groupTitle;

                        if (category != null) {
                            groupTitle = category.name;
                        } else if (category != null) {
                            groupTitle = category.name;
                        } else {
                            groupTitle = null;
                        }

                        String channelName = channel.name;

                        bread = new Bread(groupTitle, channelName);

                        Channel channel1 = (Channel) target;

                        Program program = null;
                        int feedType = 0;
                        long restartPos = 0L;
                        boolean freshLoad = false;

                        // Feed type 0 with a null program plays the channel itself; the archive
                        // path below uses feed type 1 with the program.
                        PlayerActivity.play(
                                existingPlayer,
                                feedType,
                                program,
                                channel1,
                                bread,
                                0,
                                restartPos,
                                freshLoad,
                                112
                        );
                    }
                } else {
                    if (target instanceof Program) {

                        Program program = (Program) target;

                        // Times are compared on the app clock, which is System.currentTimeMillis()
                        // plus AppGlobals.timeOffset. For example, with an offset of 60000, a
                        // program starting 30000 ms after device time counts as already started
                        // and goes to archive playback.
                        long programTime = program.getStartMillis();
                        N4.f_2 handlerLazy = AppGlobals.mainHandler;
                        long timeWindow = AppGlobals.timeOffset;
                        long currentTime = System.currentTimeMillis() + timeWindow;

                        boolean canShowMenu = programTime > currentTime;

                        // A program that has not started yet opens its ChannelMenu, and onDismiss
                        // is not run for it. Started or finished programs go to archive playback.
                        if (canShowMenu) {
                            app.dialogs.ChannelMenu programMenu = new app.dialogs.ChannelMenu(program, item.activity);
                            programMenu.show();
                        } else {
                            if (onChosen != null) {
                                onChosen.c();
                            }

                            Analytics.logEvent("search_lead_to_play", "type", "archive");

                            // The program holds only its channel name, so the channel is looked up
                            // in Scheduler.loader. If none matches, the click ends after onDismiss
                            // and the log event, with nothing played.
                            Channel channel = ChannelRepository.findChannel(Scheduler.loader, program.channelName);

                            if (channel == null) {
                                break;
                            }

                            PlayerActivity existingPlayer;
                            Activity activity = item.activity;
                            if (activity instanceof PlayerActivity) {
                                existingPlayer = (PlayerActivity) activity;
                            } else {
                                existingPlayer = null;
                            }

                            if (existingPlayer == null) {

                                Channel channel1 = channel;

                                Category category = channel1.category;

                                String groupTitle;

                                if (category != null) {
                                    groupTitle = category.name;
                                } else if (category != null) {
                                    groupTitle = category.name;
                                } else {
                                    groupTitle = null;
                                }

                                String channelName = channel1.name;

                                int archiveMode = HostContext.KIND_ARCHIVE;
                                Channel targetChannel = channel;
                                Program feedProgram = program;
                                long startPosition = 0L;

                                final Bread bread = new Bread(groupTitle, channelName);

                                Activity launchContext = item.activity;

                                // Both archive paths pass the program with start position 0.
                                HostContext.Launcher.launch(launchContext,
                                        archiveMode, targetChannel, feedProgram, bread, startPosition, null,
                                        false, false, 0, 992);
                            } else {
                                int instanceCount = PlayerActivity.instanceCount;
                                existingPlayer.prepareSwitch(true);

                                Channel channel1 = channel;

                                Category category = channel1.category;

                                String groupTitle;

                                if (category != null) {
                                    groupTitle = category.name;
                                } else if (category != null) {
                                    groupTitle = category.name;
                                } else {
                                    groupTitle = null;
                                }

                                String channelName = channel1.name;

                                final Bread bread = new Bread(groupTitle, channelName);

                                int feedType = 1;
                                Program feedProgram = program;
                                Channel channel2 = channel;

                                PlayerActivity.play(existingPlayer,
                                        feedType, feedProgram, channel2, bread,
                                        0, 0L, false, 112);
                            }
                        }

                    } else {
                        if (target instanceof CatalogItem) {
                            if (onChosen != null) {
                                onChosen.c();
                            }

                            Analytics.logEvent("search_lead_to_play", "type", "vod");

                            Activity rootActivity = item.activity;
                            // Inside the VOD player, the item is played through its play
                            // controller with fromStart false and updatePlaylist true. If that
                            // controller is null, nothing plays.
                            if (rootActivity instanceof VodPlayActivity) {

                                VodPlayActivity playerActivity = (VodPlayActivity) rootActivity;
                                VodPlayController playController2 = playerActivity.playController;
                                if (playController2 != null) {
                                    CatalogItem catalogItem = (CatalogItem) target;
                                    VodPlayController playController3 = playController2;
                                    boolean fromStart = false;
                                    boolean updatePlaylist = true;
                                    playController3.playItem(catalogItem, fromStart, updatePlaylist);
                                }
                            } else {
                                ItemType itemType = ((CatalogItem) target).type;
                                // Items of type Video play at once through
                                // CatalogManager.playNode; other item types are opened for
                                // browsing instead.
                                if (itemType == ItemType.Video) {

                                    CatalogManager sorter = Scheduler.sorter;
                                    Activity upwardContext = item.activity;
                                    CatalogItem catalogItem = (CatalogItem) target;
                                    boolean updateSelection = false;
                                    boolean bypassTimetable = false;
                                    int bitFlags = 28;
                                    CatalogManager.playNode(sorter, upwardContext, catalogItem, updateSelection, bypassTimetable, bitFlags);

                                } else {
                                    final Dialog dialog = item.dialog;

                                    // Here the dialog is dismissed even when it is compact, unlike
                                    // the check at the top of this branch.
                                    dialog.dismiss();

                                    {
                                        // The SwitchLambda with mode 16 carries the chosen item
                                        // and is run against a BrowseFragment. It runs at once
                                        // when the activity is MainActivity; otherwise it is
                                        // stored for later.
                                        SwitchLambda lambda = new SwitchLambda(16, target);

                                        final Activity activity = item.activity;

                                        boolean isMainActivity = activity instanceof MainActivity;
                                        if (isMainActivity) {
                                            BrowseFragment currentFragment = ((MainActivity) activity).currentFragment();
                                            lambda.b(currentFragment);
                                        } else {
                                            Z4.l_2<? super View, Unit> openAction = BrowseFragment.onViewClick;

                                            N4.f_2 deadlineHandler = AppGlobals.mainHandler;
                                            long timeout = AppGlobals.timeOffset;
                                            // The deadline uses the same app clock as above:
                                            // current time plus AppGlobals.timeOffset. It is
                                            // stored with the callback as the pending action.
                                            long deadline = System.currentTimeMillis() + timeout;

                                            SwitchLambda switchLambda = lambda;

                                            SwitchLambda callback = switchLambda;

                                            // picked up by the browse screen once this activity has closed
                                            BrowseFragment.pendingAction = new N4.d_2<>(deadline, callback);

                                            // The activity finishes only after pendingAction has
                                            // been set.
                                            activity.finish();
                                        }
                                    }
                                }
                            }

                            break;
                        }
                    }
                }
                break;
            } case 7: {
                 {
                     SearchDialog.DialogViews listener = (SearchDialog.DialogViews) target;
                     SearchDialog searchItem = (SearchDialog) payload;

                     String title = NavigatorApplication.instance.getString(2131952497);
                     GroupResultCallback resultCallback = new GroupResultCallback(listener, searchItem);
                     // SearchInputDialog is given input type 2, requiresAuth false and a
                     // GroupResultCallback. That callback holds both the listener from target and
                     // the search dialog from payload.
                     int inputType = 2;
                     boolean requiresAuth = false;
                     SearchInputDialog inputDialog = new SearchInputDialog(title, requiresAuth, resultCallback, inputType);

                     Activity activity = searchItem.activity;
                     // The DispatchTask with mode 5 is passed to show together with the search
                     // dialog's activity.
                     DispatchTask actionCallback = new DispatchTask(listener, 5, searchItem);

                     inputDialog.show(activity, null, actionCallback);
                 }
                 break;

            } case  8: {
                // Payload is the guide controller and target the category chosen in it; the three
                // optional arguments are left null.
                EpgController.playOrShow((EpgController) payload,(Category) target,
                        null, null,null, 30);
                break;
            } case 9: {
                LruCache<String, N4.d_2<Long, Program>> cache = EpgController.programCache;
                // The program cache is cleared on every guide program click, before the channel is
                // checked, so even a click that ends early drops the cached programs.
                EpgController.CacheClearer.clearCache();

                Channel channel = ((EpgController)payload).state.channel;
                // Without a current channel in the controller state, nothing is played or shown.
                if (channel == null) break;

                Program program = (Program)target;
                long endTime = program.getEndMillis();
                N4.f_2 handlerLazy = AppGlobals.mainHandler;
                long timeWindow = AppGlobals.timeOffset;
                long targetTime = System.currentTimeMillis() + timeWindow;

                // Three cases on the app clock. Take now as 1000 ms: a program ending at 900 has
                // ended and opens an archive stream; one spanning 900 to 1100 has started and is
                // played or selected; one starting at 1100 opens its ChannelMenu. A program ending
                // exactly at now is treated as started, not ended.
                boolean isArchive = endTime < targetTime;

                if (isArchive) {
                    StreamSwitcher.Store store = StreamSwitcher.store;

                    Activity activity = ((EpgController)payload).activity;
                    // A null result ends the click with nothing played. Otherwise its two parts
                    // are cast to the feed's ConfigHolder and to the Channel that plays it.
                    N4.d_2 pair = StreamSwitcher.openStream(activity, channel, program.toEvent());

                    if (pair != null) {

                        ConfigHolder feed = (ConfigHolder) pair.j;
                        Channel playbackChannel = (Channel) pair.k;

                        Z4.r_2<Category, Channel, Program, Long, Unit> autoPlayCallback = ((EpgController)payload).onProgramListener;

                        String eventName = "archive_show";
                        String key = feed.title;
                        Analytics.logEvent(eventName, key);

                        {
                            ShowDescriptionView descriptionView = ((EpgController)payload).descriptionView;
                            if (descriptionView != null) {
                                descriptionView.hide();
                            }
                        }

                        // The Program passed on is rebuilt from the feed rather than taken from
                        // the clicked program, and the channel comes from the stream result, not
                        // from the controller state.
                        Program playProgram = new Program(feed);

                        autoPlayCallback.m(((EpgController)payload).state.category, playbackChannel, playProgram, 0L);
                    }
                } else {
                    long startTime = program.getStartMillis();
                    long currentTime = System.currentTimeMillis() + AppGlobals.timeOffset;
                    // isFuture holds when the start time is before now. Together with the end
                    // check above, this means the program is airing now.
                    boolean isFuture = startTime < currentTime;

                    if (isFuture) {
                        // On a channel with catch-up enabled, the airing program is passed to
                        // onProgramListener with offset 0. Otherwise only the category and channel
                        // go to onSelectListener.
                        boolean supportsArchive = channel.catchupEnabled;
                        if (supportsArchive) {
                            Analytics.logEvent("archive_show", program.title);

                            {
                                ShowDescriptionView descriptionView = ((EpgController)payload).descriptionView;
                                if (descriptionView != null) {
                                    descriptionView.hide();
                                }
                            }

                            Z4.r_2<Category, Channel, Program, Long, Unit> autoPlayCallback = ((EpgController)payload).onProgramListener;
                            Channel playbackChannel = channel;
                            Program playProgram = program;
                            autoPlayCallback.m(((EpgController)payload).state.category, playbackChannel, playProgram, 0L);
                        } else {
                            {
                                ShowDescriptionView descriptionView = ((EpgController)payload).descriptionView;
                                if (descriptionView != null) {
                                    descriptionView.hide();
                                }
                            }

                            Object target = ((EpgController)payload).state.category;
                            Z4.p_2 playCallback = (Z4.p_2) ((EpgController)payload).onSelectListener;
                            playCallback.g(target, channel);
                        }
                    } else {
                        Program currentProgram = program;
                        Activity menuContext = ((EpgController)payload).activity;

                        new app.dialogs.ChannelMenu(currentProgram, menuContext).show();
                    }
                }
                break;
            } case 10: {
                ItemDetailDialog itemDetailDialog = (ItemDetailDialog) payload;
                CatalogItem catalogItem = itemDetailDialog.item;
                // The dialog's compact flag is passed on as the item menu's isSearch argument.
                boolean isSearch = itemDetailDialog.compact;

                ItemMenus.showItemMenuWithDefaults((Activity)target,
                        catalogItem, null, isSearch, null, 20);
                break;
            } case 11: {
                CatalogManager sorter = Scheduler.sorter;
                ItemDetailDialog detailDialog = (ItemDetailDialog) payload;
                CatalogItem catalogItem = detailDialog.item;

                // Favorite membership is tested by the item's config title in sorter.pinnedKeys;
                // the item is then removed if it is present and added if not.
                boolean isFavorite = sorter.pinnedKeys.contains(catalogItem.config.title);

                if (isFavorite) {
                    ItemDetailDialog detailDialog1 = (ItemDetailDialog) payload;
                    CatalogItem catalogItem1 = detailDialog1.item;
                    sorter.removeFavorite(catalogItem1);
                } else {
                    ItemDetailDialog detailDialog2 = (ItemDetailDialog) payload;
                    CatalogItem catalogItem2 = detailDialog2.item;
                    sorter.addFavorite(catalogItem2);
                }

                ItemDetailDialog detailDialog3 = (ItemDetailDialog) payload;
                CatalogItem catalogItem3 = detailDialog3.item;
                // Membership is read again after the add or remove, so the icon follows what
                // pinnedKeys now holds. The target IconView gets code 99 when the title is pinned
                // and 100 otherwise.
                boolean isSaved = sorter.pinnedKeys.contains(catalogItem3.config.title);

                int iconCode;

                if (isSaved) {
                    iconCode = 99;
                } else {
                    iconCode = 100;
                }

                ChoiceOption choiceOption = new ChoiceOption(iconCode);
                ((IconView) target).setIcon_gaSuzFI(choiceOption);

                break;
            } case 12: {
                 CatalogManager.playNode(Scheduler.sorter,
                         (Activity)target, (CatalogItem)payload, false, false, 28);
                 break;

            } case 13: {
                ContentRowPresenter rowPresenter = (ContentRowPresenter) payload;
                Program program = (Program) target;
                // The long click is handed to the row presenter with the Program taken from
                // target.
                rowPresenter.handleItemLongClick(program);
                break;
            } default:{
                // Any action other than 0 to 13 lands here. A cell without a channel is ignored;
                // otherwise the guide is given that channel and the controller's current channel
                // list.
                ProgramCellView cellView = (ProgramCellView) payload;
                Channel channel = cellView.channel;
                if (channel != null) {

                    ProgramGuideController guideController = (ProgramGuideController) target;

                    guideController.setPrograms(channel, guideController.state.channels);
                }
                break;
            }
        } 
    } 

    /**
     * The argument order here is payload, action, target. Swapping payload and target still
     * compiles, because both are Object, but it fails with ClassCastException on click.
     */
    public ActionClickListener(Object payload, int action, Object target) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }
}
