/*
 * Runs one of many unrelated actions on a single argument, choosing the action by an integer kind
 * set at construction. The constructor stores kind and a target object, and b switches on kind,
 * casting both target and argument to the types that branch expects. The branches update browse
 * rows and description views, seek or show messages in the player, open a content stream, dialogs
 * and fragments, add user stream items to a catalog folder, and recolour palette preview labels.
 * Others start or restart the scheduler executor and write values through a PacketWriter. Any
 * throwable raised inside b, checked or not, leaves through sneakyThrow unchanged, so a kind
 * paired with the wrong target type surfaces as a ClassCastException.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import app.core.AppGlobals;
import app.core.PacketWriter;

import vod.parser.CatalogItem;

import core.AppTask;
import app.actions.BaseFragment;
import app.live.player.BitFlags;

import app.dialogs.ActionPopup;
import app.dialogs.CategoryDialog;
import app.dialogs.ChannelMenu;
import app.dialogs.ConfigValueProvider;
import app.ui.dialogs.DialogHelper;
import app.dialogs.LogDialog;
import app.dialogs.OptionsDialog;
import app.dialogs.PaletteStyleDialog;
import app.dialogs.PlaybackController;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchDialog;

import app.catalog.ChannelRepository;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;

import app.util.MathUtils;

import java.io.InputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.guide.Category;
import app.guide.Channel;
import app.guide.ItemType;
import app.guide.Program;
import app.guide.TimeRange;

import app.options.ChoiceOption;

import app.favorites.FavoritesPanel;

import app.action.BackgroundJob;
import app.action.HostContext;
import app.action.PlayerIdleChecker;
import app.action.PlayerKeyHandler;

import app.iptv.M3uPlaylistSource;

import app.prefs.ChannelSource;

import session.DialogState;
import app.ui.dialogs.VodFavorites;
import app.ui.dialogs.DialogHelper;

import app.settings2.AppSettings;
import app.settings2.ScreenState;
import app.settings2.ThemeVariant;

import setup.ReportingSetup;

import app.defaults.ChannelList;
import app.defaults.Defaults;
import app.defaults.DefaultSupplier;
import app.defaults.Catalog;

import app.text.StringUtils;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ServiceConnector;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayController;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import tasks.SequenceTask;

import util.AppRunnable;
import app.settings.DialogUtils;
import app.settings.PlayerUtils;
import app.settings.ThrottledTask;
import app.settings.TimeFormatter;

import app.tasks.ActionTask;
import app.tasks.EpgTimelineController;
import app.tasks.ActionTask3;
import app.tasks.OptionsMenu;
import app.tasks.EffectOption;
import app.tasks.VodBrowseFragment;
import app.tasks.VodBrowseFragment2;

/** One-argument callback whose behaviour is chosen by {@code kind}. */
public final class SwitchLambda implements Z4.l_2 {
    /**
     * Selects the branch in b. Values 0 to 28 have their own case, and every other value falls to
     * the default branch, which treats target as a List and the argument as an M3uPlaylistSource.
     */
    public final int kind;
    /**
     * Context object for the chosen branch. Its runtime type depends on kind, for example a
     * ChannelSource for 0, a HashMap for 26 and a List for the default branch, and each branch
     * casts it without checking.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a mismatched kind and target only fails once b runs.
     */
    public SwitchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result type depends on kind. Kinds 0, 1 and 11 and the default branch return a Boolean,
     * and kind 16 can return null. Every other path returns Unit.INSTANCE.
     */
    @Override
    public final Object b(Object argument) {
        // Every branch returns from inside the switch, so control never falls out of the try; the
        // catch only relays failures.
        try {
            switch (kind) {
                case 0:
                    {
                        // Kind 0 decides whether a home row for the configured catalog path should
                        // be visible, and fills the row view from the catalog node when a view is
                        // supplied.
                        ChannelSource channelSource = (ChannelSource) target;
                        DialogCallback.HomeItemView row = (DialogCallback.HomeItemView) argument;
                        boolean shown = false;
                        // Bit 0x80 of BitFlags.flags must be set and shouldThrottle must report
                        // true before any lookup happens; otherwise the result stays false.
                        if ((BitFlags.flags & 0x80) == 128) {
                            if (NavigatorApplication.instance.shouldThrottle()) {
                                CatalogItem item = Scheduler.sorter.findNodeByPath(channelSource.getValue());
                                if (item != null) {
                                    // Without a row view the result only says whether the row
                                    // would be shown, which needs both a found node and a non-null
                                    // path value.
                                    if (row == null) {
                                        if (channelSource.getValue() != null) {
                                            shown = true;
                                        }
                                    } else {
                                        // The row's tag caches the node id, so the title and icon
                                        // are rewritten only when the row shows a different node;
                                        // the result is true either way.
                                        if (!Intrinsics.areEqual(row.getTag(), item.id)) {
                                            row.setTag(item.id);
                                            row.getTitle().setText(item.getName());
                                            Object icon = item.getIcon();
                                            if (icon == null) {
                                                // A node without its own icon falls back to the VOD
                                                // section's icon.
                                                icon = BrowseFragment.Section.VOD.icon.invoke();
                                            }
                                            // An Integer icon goes to showChannelNumber and a
                                            // ChoiceOption goes to showIcon with its id; any other
                                            // icon type leaves the icon view as it was.
                                            if (icon instanceof Integer) {
                                                row.getIcon().showChannelNumber(((Number) icon).intValue());
                                            } else if (icon instanceof ChoiceOption) {
                                                row.getIcon().showIcon(((ChoiceOption) icon).id);
                                            }
                                        }
                                        shown = true;
                                    }
                                }
                            }
                        }
                        return shown;
                    }
                case 1:
                    // Kind 1 is a filter predicate that is true only when the argument is not yet
                    // in the dialog's selected collection, so an already selected value gives
                    // false.
                    return !((ChoiceDialog) target).selected.contains(argument);
                case 2:
                    {
                        PlayerKeyHandler handler = (PlayerKeyHandler) target;
                        // The argument is a seek delta in seconds; a null delta fails when it is
                        // unboxed, and that error is rethrown.
                        Integer delta = (Integer) argument;
                        int deltaValue = delta;
                        if (handler.state.isLive()) {
                            // In live mode only backward deltas act: a delta of -30 schedules a
                            // ThrottledTask with 30000, while zero or positive deltas do nothing.
                            if (deltaValue < 0) {
                                Semaphore lock = PlayerUtils.lock;
                                HostContext session = handler.state;
                                Scheduler.scheduleDefault(new ThrottledTask(session, false, -deltaValue * 1000));
                            }
                        } else if (deltaValue != 0) {
                            PlayerActivity activity = handler.activity;
                            long millis = MathUtils.secondsToMillis(delta);
                            N4.f_2 timeSource = AppGlobals.mainHandler;
                            System.currentTimeMillis();
                            // Long division truncates toward zero: if millis is 25000 and
                            // SeekStepSec is 10, the step size is 10000 and steps is 2, and any
                            // amount under one full step gives 0.
                            int steps = (int) (millis / ((int) AppSettings.SeekStepSec.getLong(true) * 1000L));
                            // Zero steps clears the pending offset to null instead of storing an
                            // empty range, and the overlay switches to Seeking in both cases.
                            activity.seekOffset = steps == 0 ? null : new TimeRange(steps, 0L);
                            handler.activity.overlayView.showOverlay(PlayerLayerOverlayView.Mode.Seeking);
                        }
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        // Kind 3 shows a message built from a fixed string, the argument formatted
                        // as a duration in seconds, and a hint whose resource depends on
                        // DialogUtils.isCompact.
                        int seconds = (Integer) argument;
                        DialogUtils dialogUtils = DialogUtils.INSTANCE;
                        int hintRes;
                        if (DialogUtils.isCompact(null)) {
                            hintRes = 2131952417;
                        } else {
                            hintRes = 2131952413;
                        }
                        String hint;
                        // Both candidate resource ids are non-zero, so the hint is always loaded
                        // from resources and the empty-string path is not taken.
                        if (hintRes == 0) {
                            hint = "";
                        } else {
                            Context context = NavigatorApplication.instance;
                            hint = context.getString(hintRes);
                        }
                        PlayerIdleChecker checker = (PlayerIdleChecker) target;
                        PlayerActivity activity = checker.activity;
                        Context context = NavigatorApplication.instance;
                        // The pieces are joined as text, space, duration, a period and space, then
                        // the hint, and shown with a null third argument.
                        DialogUtils.showMessage(activity,
                                StringUtils.concat(context.getString(2131952418), " ",
                                TimeFormatter.formatDuration(seconds, checker.activity.getResources()), ". ", hint), null);
                        return Unit.INSTANCE;
                    }
                // Kind 4 sets the popup item's check mark to the inverse of whether the target
                // catalog node is currently expanded in the sorter.
                case 4:
                    ((ActionPopup.Item) argument).setChecked(!Scheduler.sorter.isExpanded((CatalogItem) target));
                    return Unit.INSTANCE;
                case 5:
                    {
                        // Kind 5 selects the argument item in the target browse fragment, with
                        // true as the second argument.
                        CatalogItem item = (CatalogItem) argument;
                        ((VodBrowseFragment2) target).selectItem(item, true);
                        return Unit.INSTANCE;
                    }
                case 6:
                    {
                        // Kind 6 binds the focused item's description, shows its position among
                        // the filter row's items, then loads its poster.
                        CatalogItem item = (CatalogItem) argument;
                        VodBrowseFragment2.BrowseViews views = (VodBrowseFragment2.BrowseViews) target;
                        ShowDescriptionView descriptionView = views.description;
                        ShowDescriptionView.bind(6, new ActionTask(views, item, 0), item, descriptionView, false, false);
                        // The addition runs left to right, so the position and 1 are summed as
                        // numbers before string joining starts: position 3 of 12 items reads "4 /
                        // 12", not "31 / 12".
                        String position = views.filterGrid.getSelectedPosition() + 1 + " / " + views.filterRow.getItems().size();
                        views.subtitle.setText(position);
                        views.bindPoster(item);
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        // Kind 7 opens the content URI carried in the returned Intent through the
                        // host activity's ContentResolver and passes the stream to the loader.
                        Intent intent = (Intent) argument;
                        EffectOption loader = (EffectOption) target;
                        ContentResolver contentResolver = ((BaseActivity) loader.host).getContentResolver();
                        Uri data = intent.getData();
                        // A missing data URI is replaced by Uri.EMPTY rather than passed on as
                        // null.
                        InputStream stream = contentResolver.openInputStream(data == null ? Uri.EMPTY : data);
                        // A null stream skips loading, but finish(null) below still runs.
                        if (stream != null) {
                            try {
                                loader.load(stream);
                            } catch (Throwable error) {
                                // If load throws, the finally step hands the stream and the error
                                // to h1.v_2.d, and the original error then propagates, so finish
                                // is never reached on that path.
                                try {
                                    throw error;
                                } finally {
                                    h1.v_2.d(stream, error);
                                }
                            }
                            h1.v_2.d(stream, null);
                        }
                        // Reached only when opening the stream and loading did not throw.
                        loader.finish(null);
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        // Kind 8 creates a progress dialog on the controller's activity and posts
                        // a BackgroundJob carrying the chosen category, that dialog and the
                        // controller, with false as the last argument.
                        Category category = (Category) argument;
                        EpgTimelineController controller = (EpgTimelineController) target;
                        Activity activity = controller.activity;
                        ProgressDialogHelper progress = new ProgressDialogHelper(activity);
                        AppGlobals.post(new BackgroundJob(category, progress, controller, false));
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        // Kind 9 adds a user stream from typed text; blank input becomes null, and
                        // then nothing is added.
                        String url = MathUtils.nullIfBlank((String) argument);
                        if (url != null) {
                            CatalogItem folder = Scheduler.sorter.userFolder;
                            ItemType type = ItemType.Stream;
                            // The new item is a Stream placed in the sorter's user folder, and it
                            // is appended to that folder's children before it is opened.
                            CatalogItem item = new CatalogItem(folder, type);
                            String host = i5.k_2.J0(i5.k_2.H0(url, "://"), '/');
                            Locale locale = Locale.getDefault();
                            Format format = new SimpleDateFormat("MMM dd, HH:mm", locale);
                            N4.f_2 timeSource = AppGlobals.mainHandler;
                            // The title is the host part followed by the device clock plus
                            // AppGlobals.timeOffset, formatted as abbreviated month, day and
                            // 24-hour time in the default locale.
                            item.setTitle(host + " " + format.format(Long.valueOf(System.currentTimeMillis() + AppGlobals.timeOffset)));
                            item.url = url;
                            // Nothing checks for duplicates, so entering the same URL twice adds
                            // two separate children.
                            folder.children.add(item);
                            ((OptionsMenu) target).owner.openItem(item, null, false);
                        }
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        // Kind 10 only reports an error to the given playback listener.
                        PlaybackNotifier.PlaybackListener listener = (PlaybackNotifier.PlaybackListener) argument;
                        Catalog.ProviderEntry config = ((LogDialog) target).config;
                        listener.onError();
                        return Unit.INSTANCE;
                    }
                case 11:
                    // Kind 11 is a predicate on the argument's j field, which must be a String. It
                    // is true only when that string is strictly longer than the target string, so
                    // "abcd" against "abc" gives true and equal lengths give false.
                    return ((String) ((N4.d_2) argument).j).length() > ((String) target).length();
                case 12:
                    {
                        Program program = (Program) argument;
                        // Kind 12 resolves the program's channel by name through the loader; an
                        // unknown channel leaves the dialog open and does nothing.
                        Channel channel = ChannelRepository.findChannel(Scheduler.loader, program.channelName);
                        if (channel != null) {
                            OptionsDialog optionsDialog = (OptionsDialog) target;
                            // The dialog is dismissed before onSelect runs, and it is dismissed
                            // even when no onSelect is set.
                            optionsDialog.dialog.dismiss();
                            Z4.p_2<Channel, Program, Unit> onSelect = optionsDialog.onSelect;
                            if (onSelect != null) {
                                onSelect.g(channel, program);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        String key = (String) argument;
                        // Kind 13 previews a colour choice on the dialog's sample labels. The
                        // modes are checked in the order showStyles, showText, showHighlight,
                        // fixedPalette, only the first match acts, and with none set nothing
                        // changes.
                        PaletteStyleDialog paletteDialog = (PaletteStyleDialog) target;
                        if (paletteDialog.showStyles) {
                            // A key that resolves to no palette leaves the labels untouched.
                            ThemeVariant palette = PaletteStyleDialog.resolvePalette(key);
                            if (palette != null) {
                                Resources.Theme theme = paletteDialog.dialog.getContext().getTheme();
                                int styleRes = palette.index;
                                // Applying the style with force set to true lets its values
                                // override the dialog theme before the attributes are read.
                                theme.applyStyle(styleRes, true);
                                int[] attrs = {2130968716, 2130968717, 2130968715, 2130969187, 2130969186};
                                // The attributes are read from the style resource itself. Missing
                                // ones default to opaque black (-16777216) for the first three and
                                // white (-1) for the last two.
                                TypedArray array = paletteDialog.dialog.getContext().obtainStyledAttributes(styleRes, attrs);
                                int color = array.getColor(0, -16777216);
                                int color1 = array.getColor(1, -16777216);
                                int color2 = array.getColor(2, -16777216);
                                int color3 = array.getColor(3, -1);
                                int color4 = array.getColor(4, -1);
                                // Background colours map as follows: the first label takes index
                                // 2, the second and fourth index 1, the third index 0 with its
                                // text from index 4, and the fifth label only gets a text colour.
                                paletteDialog.firstLabel.setBackgroundColor(color2);
                                paletteDialog.firstLabel.setTextColor(color3);
                                paletteDialog.secondLabel.setBackgroundColor(color1);
                                paletteDialog.secondLabel.setTextColor(color3);
                                paletteDialog.thirdLabel.setBackgroundColor(color);
                                paletteDialog.thirdLabel.setTextColor(color4);
                                paletteDialog.fourthLabel.setBackgroundColor(color1);
                                paletteDialog.fourthLabel.setTextColor(color3);
                                paletteDialog.fifthLabel.setTextColor(color3);
                                // Recycling must come after the last getColor call, because the
                                // array cannot be read afterwards.
                                array.recycle();
                            }
                        } else if (paletteDialog.showText) {
                            // Text mode looks the key up in the lazily built colour map and
                            // recolours the text of every label except the third; an unknown key
                            // returns early.
                            ThemeVariant.ThemeColors.ColorEntry entry =
                                    (ThemeVariant.ThemeColors.ColorEntry) ((Map) ThemeVariant.colorsLazy.getValue()).get(key);
                            if (entry == null) {
                                return Unit.INSTANCE;
                            }
                            Context context = paletteDialog.dialog.getContext();
                            int[] attrs = {2130969187};
                            // The text colour is read from the entry's light style and defaults to
                            // white.
                            TypedArray array = context.obtainStyledAttributes(entry.lightColor, attrs);
                            int color = array.getColor(0, -1);
                            paletteDialog.firstLabel.setTextColor(color);
                            paletteDialog.secondLabel.setTextColor(color);
                            paletteDialog.fourthLabel.setTextColor(color);
                            paletteDialog.fifthLabel.setTextColor(color);
                            array.recycle();
                        } else if (paletteDialog.showHighlight) {
                            // Highlight mode reads from the entry's dark style and recolours only
                            // the third label.
                            ThemeVariant.ThemeColors.ColorEntry entry =
                                    (ThemeVariant.ThemeColors.ColorEntry) ((Map) ThemeVariant.colorsLazy.getValue()).get(key);
                            if (entry == null) {
                                return Unit.INSTANCE;
                            }
                            Context context = paletteDialog.dialog.getContext();
                            int[] attrs = {2130969186};
                            TypedArray array = context.obtainStyledAttributes(entry.darkColor, attrs);
                            int color = array.getColor(0, -1);
                            paletteDialog.thirdLabel.setTextColor(color);
                            array.recycle();
                        } else if (paletteDialog.fixedPalette != null) {
                            ThemeVariant.ThemeColors.ColorEntry entry =
                                    (ThemeVariant.ThemeColors.ColorEntry) ((Map) ThemeVariant.colorsLazy.getValue()).get(key);
                            if (entry == null) {
                                return Unit.INSTANCE;
                            }
                            TextView accentView = paletteDialog.thirdLabel;
                            accentView.setTextColor(MathUtils.parseColor(entry.label));
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Kind 14 reloads the host activity's channel list with true; the
                        // ChannelList argument is not consulted.
                        PlaybackController controller = (PlaybackController) target;
                        ChannelList channelList = (ChannelList) argument;
                        controller.host.activity.channelList.reload(true);
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        ActionPopup.Item item = (ActionPopup.Item) argument;
                        // Kind 15 runs the dialog's onDone callback if one is set. The item's
                        // check mark is then read from ProviderQuickSwitch after that callback has
                        // run.
                        Z4.a_2<Unit> onToggle = ((CategoryDialog) target).onDone;
                        if (onToggle != null) {
                            onToggle.c();
                        }
                        item.setChecked(AppSettings.ProviderQuickSwitch.getBoolean(true));
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        // Kind 16 opens a new VOD browse fragment in the "vod" section with the
                        // target catalog item preselected.
                        BrowseFragment browseFragment = (BrowseFragment) argument;
                        // A null fragment returns null instead of Unit.INSTANCE, and no fragment is
                        // created.
                        if (browseFragment == null) {
                            return null;
                        }
                        VodBrowseFragment vodBrowseFragment = new VodBrowseFragment();
                        vodBrowseFragment.pendingItem = (CatalogItem) target;
                        browseFragment.openSection("vod", vodBrowseFragment, false, new ConfigValueProvider(8));
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        // Kind 17 binds the argument to the search dialog's description view and
                        // skips the bind when that view is absent.
                        ShowDescriptionView descriptionView = ((SearchDialog) target).views.description;
                        if (descriptionView != null) {
                            ShowDescriptionView.bind(14, null, argument, descriptionView, false, false);
                        }
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        // Kind 18 opens a channel menu for the program on the target activity.
                        Program program = (Program) argument;
                        Activity activity = (Activity) target;
                        new ChannelMenu(program, activity).show();
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        // Kind 19 does the same bind as kind 17, but on the favourites panel's
                        // description view.
                        ShowDescriptionView description = ((FavoritesPanel.PanelViewHolder) target).description;
                        if (description != null) {
                            ShowDescriptionView.bind(14, null, argument, description, false, false);
                        }
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        Program program = (Program) argument;
                        // Kind 20 resolves the program's channel, and an unknown channel does
                        // nothing.
                        Channel channel = ChannelRepository.findChannel(Scheduler.loader, program.channelName);
                        if (channel != null) {
                            // The channel title and program title are stored as archive defaults
                            // before playback of the program is launched.
                            Defaults.put("archive_channel", channel.title);
                            Defaults.put("archive_show", program.getDisplayTitle());
                            androidx.fragment.app.l_2 fragmentManager = ((BaseFragment) target).M();
                            Category category = channel.category;
                            // A channel without a category passes null as the category name.
                            String categoryName = category != null ? category.normalizedName : null;
                            String channelId = channel.name;
                            HostContext.Launcher.launch(fragmentManager, 1, channel, program,
                                    new Bread(categoryName, channelId), 0L, null, false, false, 0, 992);
                        }
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        // Kind 21 offers seven fixed server names to the service selector on the
                        // screen's activity.
                        Activity activity = ((ScreenState) argument).activity;
                        ServiceConnector.ServiceSelector.showSelection(activity,
                                O4.i_2.g(new String[]{"Server 1", "Server 2", "Server 3", "Server 4", "Server 5",
                                "Server 6", "Server 7"}), true, null);
                        return Unit.INSTANCE;
                    }
                case 22:
                    {
                        Activity activity = (Activity) argument;
                        // Kind 22 runs the full setup only on its first call per application.
                        // Later calls only replace the executor when it is missing or shut down,
                        // or when a reset was requested.
                        NavigatorApplication application = (NavigatorApplication) target;
                        if (!application.isInitialised) {
                            application.isInitialised = true;
                            // On API level 26 and above, a reporting configuration is assembled
                            // from builders with a listener, a handler under the default key and a
                            // filter; older levels pass null settings and a null filter.
                            if (Build.VERSION.SDK_INT >= 26) {
                                m1.d_2.a_2 configBuilder = new m1.d_2.a_2();
                                e1.c_2 defaultKey = ReportingSetup.DEFAULT_KEY;
                                ReportingSetup.Listener listener = new ReportingSetup.Listener();
                                ReportingSetup.Handler handler = new ReportingSetup.Handler();
                                // Each builder collection is created on demand before the first
                                // add or put, so no existing list or map is replaced.
                                if (configBuilder.b == null) {
                                    configBuilder.b = new ArrayList<>();
                                }
                                configBuilder.b.add(listener);
                                if (configBuilder.a == null) {
                                    configBuilder.a = new HashMap<>();
                                }
                                configBuilder.a.put(defaultKey, handler);
                                m1.d_2 config = new m1.d_2(configBuilder);
                                j1.g.a_2 settingsBuilder = new j1.g.a_2(application);
                                settingsBuilder.c = config;
                                settingsBuilder.b = j1.c_2.ALWAYS;
                                j1.g settings = new j1.g(settingsBuilder);
                                R0.b_2.a_2 filterBuilder = new R0.b_2.a_2();
                                ReportingSetup.Filter filter = new ReportingSetup.Filter();
                                if (filterBuilder.a == null) {
                                    filterBuilder.a = new ArrayList<>();
                                }
                                filterBuilder.a.add(filter);
                                R0.c_2.a(application, settings, new R0.b_2(filterBuilder));
                                F0.a_2.a.a = 6;
                            } else {
                                R0.c_2.a(application, null, null);
                            }
                            boolean started = Scheduler.started;
                            // Three startup tasks are chained through a SequenceTask and run 10 ms
                            // later on the existing executor; if there is no executor yet, they
                            // are not scheduled.
                            AppTask firstTask = new AppTask(application, 3);
                            AppRunnable secondTask = new AppRunnable(application, 5);
                            AppTask thirdTask = new AppTask(application, 4);
                            ScheduledThreadPoolExecutor executor = Scheduler.executor;
                            if (executor != null) {
                                Scheduler.setExecutor(executor);
                                executor.schedule(new SequenceTask(firstTask, executor, secondTask, thirdTask, 1), 10L, TimeUnit.MILLISECONDS);
                            }
                            Class<?> activityClass = activity.getClass();
                            // Records the launching screen as a code: -1 for main, -2 for player,
                            // -3 for studio, -4 for VOD playback, and 0 for any other activity.
                            application.startScreen = activityClass.equals(MainActivity.class) ? -1
                                    : activityClass.equals(PlayerActivity.class) ? -2
                                    : activityClass.equals(StudioActivity.class) ? -3
                                    : activityClass.equals(VodPlayActivity.class) ? -4 : 0;
                        } else {
                            // With no reset requested and a live executor, the call returns
                            // without changing anything.
                            if (!application.resetExecutor) {
                                ExecutorService executor = Scheduler.executor;
                                // Keep a still running executor unless a reset was requested.
                                if (executor != null && !executor.isShutdown()) {
                                    return Unit.INSTANCE;
                                }
                            }
                            // The reset flag is cleared before a new executor is created and the
                            // default supplier is scheduled on it.
                            application.resetExecutor = false;
                            boolean started = Scheduler.started;
                            Scheduler.setExecutor(Scheduler.createExecutor());
                            Scheduler.scheduleDefault(new DefaultSupplier(21));
                        }
                        return Unit.INSTANCE;
                    }
                // Kind 23 attaches the playback listener to the VOD controller's activity.
                case 23:
                    ((PlaybackNotifier.PlaybackListener) argument).onAttach(((VodPlayController) target).activity);
                    return Unit.INSTANCE;
                case 24:
                    {
                        // Kind 24 stores the entered text as the connector's username, with blank
                        // text becoming null, then shows the dialog again with true.
                        String url = (String) argument;
                        ServiceConnector connector = (ServiceConnector) target;
                        connector.config.username = MathUtils.nullIfBlank(url);
                        connector.showDialog(true);
                        return Unit.INSTANCE;
                    }
                case 25:
                    {
                        String url = (String) argument;
                        DialogHelper importer = (DialogHelper) target;
                        Activity activity = importer.activity;
                        // Kind 25 creates a progress dialog with a timeout value of 10 and
                        // schedules an ActionTask3 that receives the importer, the URL and that
                        // dialog.
                        long timeout = Integer.valueOf(10).longValue();
                        ProgressDialogHelper progress = new ProgressDialogHelper(activity, timeout);
                        Scheduler.scheduleDefault(new ActionTask3(importer, url, progress, 25));
                        return Unit.INSTANCE;
                    }
                case 26:
                    {
                        PacketWriter encoder = (PacketWriter) argument;
                        J5.i_2 packer = encoder.sink;
                        Map<?, ?> values = (HashMap<?, ?>) target;
                        // A null or empty map writes only packer.J(). Otherwise the entry count is
                        // written first, then each key followed by its value, in HashMap iteration
                        // order.
                        if (values != null && !values.isEmpty()) {
                            packer.C(values.size());
                            for (Map.Entry<?, ?> entry : values.entrySet()) {
                                String key = (String) entry.getKey();
                                Object value = entry.getValue();
                                packer.W(key);
                                // Keys must be Strings and values must be Integers; a null value
                                // or any other type fails in the cast or when it is unboxed.
                                encoder.writeInt((Integer) value);
                            }
                        } else {
                            packer.J();
                        }
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        PacketWriter encoder = (PacketWriter) argument;
                        // Kind 27 writes the byte 2 before the favourites' values, which are
                        // passed through O4.n_2.P.
                        encoder.writeByte((byte) 2);
                        encoder.writeValue(O4.n_2.P(((VodFavorites) target).values));
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        // Kind 28 writes the state field by field in a fixed order: id, kind,
                        // start time, the three short time parts, duration, offset, position and
                        // length, and a reader must follow the same sequence.
                        DialogState state = (DialogState) argument;
                        int id = state.id;
                        PacketWriter encoder = (PacketWriter) target;
                        encoder.writeInt(id);
                        encoder.writeInt(state.kind);
                        encoder.writeNumber(state.startTime);
                        // Hour, minute and second are narrowed to short and written straight to
                        // the sink rather than through the encoder.
                        short hour = (short) state.hour;
                        J5.i_2 packer = encoder.sink;
                        packer.V(hour);
                        packer.V((short) state.minute);
                        packer.V((short) state.second);
                        encoder.writeNumber(state.duration);
                        encoder.writeNumber(state.offset);
                        encoder.writeNumber(state.position);
                        encoder.writeNumber(state.length);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        // Any unlisted kind appends the playlist's channels to the target list. It
                        // returns true when the list is non-empty afterwards, which also counts
                        // entries that were already there.
                        List<Channel> channels = ((M3uPlaylistSource) argument).getItems();
                        List groups = (List) target;
                        groups.addAll(channels);
                        return !groups.isEmpty();
                    }
            }
        } catch (Throwable thrown) {
            // The type parameter is inferred, so checked errors such as a failed openInputStream
            // pass through unwrapped, and the throw keyword is never reached because the call
            // itself throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}
