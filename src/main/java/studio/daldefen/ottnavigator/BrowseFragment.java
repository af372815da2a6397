package studio.daldefen.ottnavigator;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.actions.BaseFragment;
import app.actions.ClickHandler;
import app.actions.ClickHandler2;
import app.actions.DialogCallback;
import app.actions.SettingsValueSupplier;
import app.actions.TaskRunner;
import app.actions.ActivityHandler;
import app.catalog.ChannelRepository;
import app.catalog.ParentalControl;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.dialogs.CategoryDialog;
import app.dialogs.GuideItem;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchDialog;
import app.grid.GridRow;
import app.guide.Category;
import app.guide.Channel;
import app.live.player.ActivityActionHandler;
import app.live.player.BitFlags;
import app.live.player.ConditionalRunnable;
import app.live.player.IndexedSupplier;
import app.live.player.LivePlayerFragment;
import app.live.player.MainMenuTask;
import app.live.player.UnhandledKeyListener;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.tasks.AutoStartRunnable;
import app.tasks.MenuActionTask;
import app.tasks.UiTask;
import app.tasks.VodBrowseFragment;
import app.tasks.VodBrowseFragment2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The main screen. Its home panel holds the status line, the home menu tiles (DialogCallback) and
 * the bar of sections on the left; a section (live channels, guide, films and series, VOD...) opens
 * as a child fragment in the content area under it. Back closes the panel over a section, then the
 * section itself.
 */
public final class BrowseFragment extends BaseFragment {
    /** Click handler shared by the screen's buttons: it moves focus to the clicked view. */
    public static Z4.l_2 onViewClick = new Z4.l_2() {
        @Override
        public Object b(Object view) {
            ((View) view).requestFocus();
            return Unit.INSTANCE;
        }
    };
    /**
     * Work another screen leaves for this one just before it closes: (time it was left at, action).
     * It runs on the next resume if that comes within PENDING_ACTION_MAX_AGE.
     */
    public static N4.d_2 pendingAction;
    /** Places the status line; null leaves it at the top end. */
    public static Z4.l_2 layoutSetter;
    private static final long PENDING_ACTION_MAX_AGE = 10000L;
    /** How many times a section waits for its providers (200 ms apart) before it opens anyway. */
    private static final int OPEN_ATTEMPTS = 50;

    /** The sections of the main screen, as the bar on the left lists them. */
    public enum Section {
        Live(new SettingsValueSupplier(1), () -> 1068),
        TvGuide(new SettingsValueSupplier(13), () -> 1106),
        Archive(new SettingsValueSupplier(12), () -> 1068),
        Movies(() -> NavigatorApplication.instance.getString(R.string.movies_and_series), () -> 1068),
        Series(new SettingsValueSupplier(8), () -> 1068),
        VOD(new SettingsValueSupplier(14), () -> 1068),
        Search(new SettingsValueSupplier(7), () -> 1068),
        Settings(new SettingsValueSupplier(9), () -> 1068);

        /** Shown in the bar and on the home menu; the white label may turn a section off or on. */
        public boolean enabled;
        public final Function0 title;
        public final Function0 icon;

        Section(Function0 title, Function0 icon) {
            this.title = title;
            this.icon = icon;
            this.enabled = !"Search".equals(name());
        }

        /** Enabled, and its content is there: the guide and the archive need bit 2, VOD bit 0x80. */
        public boolean isAvailable() {
            if (!enabled) {
                return false;
            }
            switch (this) {
                case TvGuide:
                case Archive:
                    return (BitFlags.flags & 2) == 2;
                case Movies:
                case Series:
                case VOD:
                    return (BitFlags.flags & 0x80) == 0x80;
                default:
                    return true;
            }
        }
    }

    /** View holder of one section in the bar. */
    public static final class Row extends Presenter.ViewHolder {
        public final View view;
        public final TextView title;

        public Row(View view, TextView title) {
            super(view);
            this.view = view;
            this.title = title;
        }
    }

    /** What a click on a section row acts on: the screen that owns the section commands. */
    public static final class RowHolder {
        public final BrowseFragment fragment;
        public final BrowseFragment owner;

        public RowHolder(BrowseFragment fragment) {
            this.fragment = fragment;
            this.owner = fragment;
        }
    }

    /** Shows sections: their title in the given layout; a click runs the section's command. */
    public static final class KindPresenter extends Presenter {
        public final BrowseFragment fragment;
        public final LayoutInflater inflater;
        public final int layoutRes;
        public final RowHolder holder;

        public KindPresenter(BrowseFragment fragment, LayoutInflater inflater, int layoutRes) {
            this.fragment = fragment;
            this.inflater = inflater;
            this.layoutRes = layoutRes;
            this.holder = new RowHolder(fragment);
        }

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = inflater.inflate(layoutRes, parent, false);
            TextView title;
            if (view instanceof TextView) {
                title = (TextView) view;
            } else {
                title = new TextView(view.getContext());
                title.setTextColor(Color.WHITE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                int pad = dp(view.getContext(), 12);
                title.setPadding(pad, pad, pad, pad);
                ((ViewGroup) view).addView(title);
            }
            view.setFocusable(true);
            view.setClickable(true);
            return new Row(view, title);
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            Row row = (Row) viewHolder;
            Section section = (Section) item;
            row.title.setText(String.valueOf(section.title.invoke()));
            row.view.setTag(section);
            row.view.setActivated((Boolean) new ActivityActionHandler(fragment, -1).b(row.view));
            row.view.setOnClickListener(new ClickHandler2(holder, row, section, 3));
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
            ((Row) viewHolder).view.setOnClickListener(null);
        }
    }

    public View state;
    public TextView statusView;
    /** Why the catalog is not usable yet; null once it is ready. */
    public String status;
    public GridLayout gridLayout;
    public LinearLayout linearLayout;
    public ActivityHandler handler;
    /** The section open in the content area, if any. */
    public WeakReference<androidx.fragment.app.k_2> fragmentRef;
    public boolean freshStart;
    /** What the launching intent asked to open: a channel (at a time) or a VOD item. */
    public String pendingChannelId;
    public N4.d_2 pendingTime;
    public String pendingVodPath;
    /** The section open now (null on the home panel); its row in the bar is marked. */
    public Object selectedTag;
    public GridRow<Section> kindRow;
    public final Map<Section, Z4.l_2<Activity, Unit>> commandHandlers = new EnumMap<>(Section.class);

    private FrameLayout content;
    private LinearLayout homePanel;
    private N4.f_2 homeMenu;
    private N4.f_2 playbackListener;
    private String openingTag;
    private int openAttempts;

    public BrowseFragment() {
        commandHandlers.put(Section.Live, activity -> { showOverview(); return Unit.INSTANCE; });
        commandHandlers.put(Section.TvGuide, activity -> { openGuide(null, null); return Unit.INSTANCE; });
        commandHandlers.put(Section.Archive, activity -> { openClassicGuide(); return Unit.INSTANCE; });
        commandHandlers.put(Section.Movies, activity -> { openChannel(true, false); return Unit.INSTANCE; });
        commandHandlers.put(Section.Series, activity -> { openChannel(false, true); return Unit.INSTANCE; });
        commandHandlers.put(Section.VOD, activity -> {
            openSection("vod", new VodBrowseFragment(), false, vodReady());
            return Unit.INSTANCE;
        });
        commandHandlers.put(Section.Search, activity -> { showSearch(); return Unit.INSTANCE; });
        commandHandlers.put(Section.Settings, activity -> { showInfo(activity); return Unit.INSTANCE; });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new ActivityHandler(getActivity());
        homeMenu = new N4.f_2(new MainMenuTask(this, 3));
        playbackListener = new N4.f_2(new IndexedSupplier(this, 1));
        PlaybackNotifier.listeners.add((PlaybackNotifier.PlaybackListener) playbackListener.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        homePanel = new LinearLayout(context);
        homePanel.setOrientation(LinearLayout.HORIZONTAL);
        homePanel.setBackgroundColor(0xE0101820);
        root.addView(homePanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        VerticalGridView bar = new VerticalGridView(context, null);
        bar.setPadding(0, dp(context, 48), 0, dp(context, 16));
        homePanel.addView(bar, new LinearLayout.LayoutParams(dp(context, 220), LinearLayout.LayoutParams.MATCH_PARENT));
        kindRow = new GridRow<>(bar, new KindPresenter(this, inflater, R.layout.vod_kind_item), null, null, null, null, false, null, 0, 0, 0);
        bar.setVisibility(AppSettings.HomeBarLft.getBoolean(true) ? View.VISIBLE : View.GONE);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 24);
        column.setPadding(pad, dp(context, 48), pad, pad);
        homePanel.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

        gridLayout = new GridLayout(context);
        gridLayout.setClipChildren(false);
        column.addView(gridLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setClipChildren(false);
        column.addView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        statusParams.setMargins(pad, dp(context, 8), pad, 0);
        root.addView(statusView, statusParams);
        if (layoutSetter != null) {
            layoutSetter.b(statusView);
        }

        root.addOnUnhandledKeyEventListener(new UnhandledKeyListener(this));
        state = root;
        return root;
    }

    @Override
    public void onViewCreated(View view) {
        refresh(this, false, false, true, 0);
        refresh(view);
    }

    /**
     * onResume: holds no more messages, runs what another screen left for it, starts the launch
     * work and the update check once.
     */
    @Override
    public void F() {
        super.F();
        handler.setPaused(false);
        runPendingAction();
        updateStatus();
        if (freshStart) {
            freshStart = false;
            handler.post(new AutoStartRunnable(handler, this));
            // the automatic update check (it waits for the start's settings, bit 8)
            new ActivityActionHandler(this, 8).b(null);
        }
    }

    /** onPause: messages wait until the screen comes back. */
    @Override
    public void E() {
        super.E();
        handler.setPaused(true);
    }

    @Override
    public void onDestroy() {
        PlaybackNotifier.listeners.remove(playbackListener.getValue());
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public String screenName() {
        return "main";
    }

    public String getScreenName() {
        return screenName();
    }

    public final androidx.fragment.app.l_2 getHostActivity() {
        return g();
    }

    /** Back: first the panel over a section closes, then the section; false on the bare home panel. */
    public final boolean handleBack() {
        if (currentSection() == null) {
            return false;
        }
        if (isMenuShown()) {
            dismissMenus();
        } else {
            close(true, true);
        }
        return true;
    }

    /** Rebuilds everything the screen shows from the current settings. */
    public final void refresh() {
        refresh(false, false, true);
        if (state != null) {
            refresh(state);
        }
    }

    /**
     * rebuild: the tiles, the status line and the section bar are made again. show puts the home
     * panel up, hide takes it down over an open section; with neither it stays as it is.
     */
    public final void refresh(boolean hide, boolean show, boolean rebuild) {
        if (state == null) {
            return;
        }
        DialogCallback menu = (DialogCallback) homeMenu.getValue();
        if (rebuild) {
            menu.populate();
            updateStatus();
            showItems(this, availableSections());
        }
        menu.updateVisibility();
        if (show) {
            openMenu(getMenuTarget());
        } else if (hide) {
            dismissMenus();
        }
    }

    /** Kotlin-style call with defaults: bit 0, 1 and 2 of mask make hide, show and rebuild false. */
    public static void refresh(BrowseFragment fragment, boolean hide, boolean show, boolean rebuild, int mask) {
        fragment.refresh((mask & 1) == 0 && hide, (mask & 2) == 0 && show, (mask & 4) == 0 && rebuild);
    }

    public static void refresh(BrowseFragment fragment) {
        fragment.refresh();
    }

    /** Shows the screen background the settings ask for on the screen's root view. */
    public static void refresh(View view) {
        if (view == null) {
            return;
        }
        // -99 hides the background; the content under the screen shows through.
        view.setBackgroundColor(PrefDefinitions.uiBackground.getInt() == -99 ? Color.TRANSPARENT : 0xFF101820);
    }

    /** content: the status line and the tiles are checked again; layout: everything is laid out again. */
    public final void updateLayout(boolean content, boolean layout) {
        if (state == null) {
            return;
        }
        if (content) {
            updateStatus();
            ((DialogCallback) homeMenu.getValue()).updateVisibility();
            showItems(this, availableSections());
        }
        if (layout) {
            state.requestLayout();
        }
    }

    /** Opens the films (or, with series, the series) screen. */
    public final void openChannel(boolean movies, boolean series) {
        VodBrowseFragment2 fragment = new VodBrowseFragment2();
        fragment.contentSource = this;
        fragment.isSeries = series && !movies;
        openSection(fragment.isSeries ? "series" : "movies", fragment, false, vodReady());
    }

    /** Kotlin-style call with defaults: bit 0 and 1 of mask make movies and series false. */
    public static void openChannel(BrowseFragment fragment, boolean movies, boolean series, int mask) {
        fragment.openChannel((mask & 1) == 0 && movies, (mask & 2) == 0 && series);
    }

    /**
     * Opens a section in the content area. While wait is set the section waits for the providers to
     * load; ready (when given) must say TRUE before it opens. A progress spinner shows meanwhile.
     */
    public final void openSection(String tag, BaseFragment fragment, boolean wait, Function0 ready) {
        Activity activity = g();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        openingTag = tag;
        openAttempts = 0;
        Z4.a_2 check = ready == null ? null : ready instanceof Z4.a_2 ? (Z4.a_2) ready : () -> ready.invoke();
        a5.m_2<ProgressDialogHelper> progress = new a5.m_2<>();
        progress.k = new ProgressDialogHelper(activity);
        new ConditionalRunnable(wait, this, fragment, check, progress).run();
    }

    /**
     * Checks ready again in 200 ms (the provider check, wait, is done by then); after OPEN_ATTEMPTS
     * tries it opens as things are.
     */
    public final void requestOpen(BaseFragment fragment, boolean wait, Z4.a_2 ready, ProgressDialogHelper progress) {
        if (++openAttempts > OPEN_ATTEMPTS) {
            if (progress != null) {
                progress.cancel();
            }
            completeOpen(fragment);
            return;
        }
        a5.m_2<ProgressDialogHelper> box = new a5.m_2<>();
        box.k = progress;
        handler.postDelayed(new ConditionalRunnable(false, this, fragment, ready, box), 200L);
    }

    /** Puts the section into the content area and takes the home panel down. */
    public final void completeOpen(BaseFragment fragment) {
        if (content == null || !isAdded() || isRemoving()) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(content.getId(), fragment).commitAllowingStateLoss();
        fragmentRef = new WeakReference<>(fragment);
        selectedTag = sectionFor(openingTag);
        showItems(this, kindRow.getItems());
        homePanel.setVisibility(View.GONE);
        content.requestFocus();
    }

    /** Closes the open section; the home panel comes back (and takes focus with focus). */
    public final void close(boolean showMenu, boolean focus) {
        androidx.fragment.app.k_2 section = currentSection();
        if (section != null && isAdded()) {
            getChildFragmentManager().beginTransaction().remove(section).commitAllowingStateLoss();
        }
        fragmentRef = null;
        selectedTag = null;
        if (homePanel != null) {
            homePanel.setVisibility(View.VISIBLE);
            showItems(this, kindRow.getItems());
            if (focus || showMenu) {
                View target = getMenuTarget();
                if (target != null) {
                    target.requestFocus();
                }
            }
        }
    }

    /** Takes the home panel down over the open section; the bare home panel stays. */
    public final void dismissMenus() {
        if (homePanel == null || currentSection() == null) {
            return;
        }
        homePanel.setVisibility(View.GONE);
        View sectionView = currentSection().getView();
        if (sectionView != null) {
            sectionView.requestFocus();
        }
    }

    /** The menu key: puts the home panel up with focus on target, or takes it down again. */
    public final void openMenu(View target) {
        if (homePanel == null) {
            return;
        }
        if (isMenuShown() && currentSection() != null) {
            dismissMenus();
            return;
        }
        homePanel.setVisibility(View.VISIBLE);
        if (target != null) {
            target.requestFocus();
        }
    }

    /** The view the home panel gives focus to: the first tile, else the section bar. */
    public final View getMenuTarget() {
        if (gridLayout != null && gridLayout.getChildCount() > 0) {
            View tile = gridLayout.getChildAt(0).findViewById(2131429896);
            return tile != null ? tile : gridLayout.getChildAt(0);
        }
        return kindRow == null ? null : kindRow.gridView;
    }

    /** Shows the home panel without a section, as the launch work does before it starts playback. */
    public final void showMainScreen() {
        if (currentSection() != null) {
            close(true, false);
        } else if (homePanel != null) {
            homePanel.setVisibility(View.VISIBLE);
        }
    }

    /** The live channels. */
    public final void showOverview() {
        openSection("live", new LivePlayerFragment(), true, guideReady());
    }

    /** The radio channels: the live channels of the first radio category (all channels without one). */
    public final void showHistory() {
        Category radio = null;
        for (Object item : ChannelRepository.getCategories(Scheduler.loader, false, false, false, 7)) {
            Category category = (Category) item;
            if (category.type == ChannelCategory.Radio) {
                radio = category;
                break;
            }
        }
        LivePlayerFragment fragment = new LivePlayerFragment();
        if (radio != null) {
            Category chosen = radio;
            fragment.sourceSupplier = () -> new N4.d_2<Category, Channel>(chosen, null);
        }
        openSection("live", fragment, true, guideReady());
    }

    /** The settings with the provider choice (the startup dialog: child-mode PIN, then the parental check). */
    public final void showInfo(Activity activity) {
        ActionMenuBuilder.showStartupDialog(activity, false);
    }

    /** The playlists and providers, behind the parental check. */
    public final void showPlaylistDialog(Activity activity) {
        ParentalControl.INSTANCE.checkSettingsAccess(new MenuActionTask(activity, 2), activity);
    }

    public final void showSearch() {
        Activity activity = g();
        if (activity != null) {
            new SearchDialog(activity, null, false, false, true, null, null, 110);
        }
    }

    public final void showGuide() {
        openGuide(null, null);
    }

    public final void showCategories() {
        Activity activity = g();
        if (activity != null) {
            new CategoryDialog(null, activity);
        }
    }

    /** The TV guide, on the given category and channel when they are known. */
    public final void openGuide(Category category, Channel channel) {
        Activity activity = g();
        if (activity == null) {
            return;
        }
        dismissMenus();
        new GuideItem(false, category, channel, new TaskRunner(activity, 0), new ClickHandler(0, activity)).showDialog(activity);
    }

    /** The guide without the guide dialog: the live channels with their programmes. */
    public final void openClassicGuide() {
        showOverview();
    }

    /** The home channels changed: the tiles are made again. */
    public final void refreshChannels() {
        refresh(false, false, true);
    }

    /** Puts sections into the bar; the open one is marked and selected. */
    public static void showItems(BrowseFragment fragment, List items) {
        GridRow<Section> row = fragment.kindRow;
        if (row == null) {
            return;
        }
        row.setItems(items);
        if (fragment.selectedTag != null) {
            row.select(fragment.selectedTag, null);
        }
        restoreSelection(row);
    }

    /** Shows the row's selected item again after its items were set. */
    public static void restoreSelection(GridRow row) {
        if (row != null && row.selectedPosition >= 0) {
            row.selectPosition(row.selectedPosition);
        }
    }

    private boolean isMenuShown() {
        return homePanel != null && homePanel.getVisibility() == View.VISIBLE;
    }

    private androidx.fragment.app.k_2 currentSection() {
        androidx.fragment.app.k_2 section = fragmentRef == null ? null : fragmentRef.get();
        return section != null && section.isAdded() ? section : null;
    }

    private List<Section> availableSections() {
        List<Section> list = new ArrayList<>();
        for (Section section : Section.values()) {
            if (section.isAvailable()) {
                list.add(section);
            }
        }
        return list;
    }

    private Section sectionFor(String tag) {
        if (tag == null) {
            return null;
        }
        switch (tag) {
            case "live":
                return Section.Live;
            case "movies":
                return Section.Movies;
            case "series":
                return Section.Series;
            case "vod":
                return Section.VOD;
            default:
                return null;
        }
    }

    /** The status line (UiTask kind 2) and whether the catalog is ready. */
    private void updateStatus() {
        if (statusView == null) {
            return;
        }
        status = Catalog.isLoaded() ? null : "loading";
        try {
            new UiTask(false, this, 2).invoke();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }

    /** Runs the action another screen left, if it was left within PENDING_ACTION_MAX_AGE. */
    @SuppressWarnings("unchecked")
    private void runPendingAction() {
        N4.d_2 pending = pendingAction;
        pendingAction = null;
        Activity activity = g();
        if (pending == null || activity == null) {
            return;
        }
        long leftAt = ((Number) pending.j).longValue();
        if (System.currentTimeMillis() + AppGlobals.timeOffset - leftAt > PENDING_ACTION_MAX_AGE) {
            return;
        }
        Object action = pending.k;
        try {
            if (action instanceof Function2) {
                ((Function2) action).invoke(activity, this);
            } else if (action instanceof Function1) {
                ((Function1) action).invoke(this);
            } else if (action instanceof Function0) {
                ((Function0) action).invoke();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }

    private static Z4.a_2<Boolean> vodReady() {
        return () -> (BitFlags.flags & 0x80) == 0x80;
    }

    private static Z4.a_2<Boolean> guideReady() {
        return () -> (BitFlags.flags & 2) == 2;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
