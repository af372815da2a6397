package app.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.collections.MapUtils;
import app.core.AppGlobals;
import app.grid.GridRow;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.Program;
import app.rows.CardRowPresenter;
import app.settings.TimeFormatter;
import app.settings2.AppSettings;
import app.tasks.ActionClickListener;
import app.tasks.MultiTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * The live channel list with its guide, on a ListWDesc: the columns categories, channels of the
 * category, programmes of the channel (with their days), and the description beside them. A channel
 * picked goes to onSelectListener (category, channel), a programme to onProgramListener
 * (category, channel, programme, offset ms).
 */
public final class EpgController implements View.OnKeyListener {
    /** The programme found per channel id, with when it was looked up. */
    public static final LruCache<String, N4.d_2<Long, Program>> programCache = new LruCache<>(500);

    public final Activity activity;
    public final ListWDesc listView;
    public final boolean inDialog;
    public final boolean cancelable;
    public final ShowDescriptionView descriptionView;
    public final CarouselPresenter rowsController;
    public final Z4.p_2 onSelectListener;
    public final Z4.r_2 onProgramListener;
    public final Function0<Unit> onRefreshListener;
    /** What the list shows: the category and channel picked, and whether it is loading. */
    public final State state = new State();
    /** The category and channel of the list shown. */
    public N4.d_2<? extends Category, Channel> selection = new N4.d_2<>(null, null);
    /** The channel whose description shows (a first click shows it, a second plays it). */
    public Object lastProgram;
    public long lastOpenTime;
    public long lastDataTime;
    public boolean loaded;
    /** Whether a first click only shows the description (the video preview and Desc2Click settings). */
    public final N4.f_2<Boolean> listWidth;
    /** Hours the live list plays behind (AppSettings.TimeWarp); 0 plays live. */
    public final N4.f_2<Number> timeShiftHours = new N4.f_2<>(() -> AppSettings.TimeWarp.getLong(true));
    /**
     * Whether the list runs without categories (AppSettings.NoCategories): then a channel asked for
     * is shown among all channels rather than in its own category.
     */
    public final N4.f_2<Boolean> hasSelectedChannel = new N4.f_2<>(() -> AppSettings.NoCategories.getBoolean(true));

    public EpgController(Activity activity, ListWDesc listView, boolean inDialog, Category category, Channel channel,
            Object selected, Object onSelect, Object onProgram, Object onRefresh, boolean cancelable) {
        this.activity = activity;
        this.listView = listView;
        this.inDialog = inDialog;
        this.cancelable = cancelable;
        this.onSelectListener = onSelect instanceof Z4.p_2 ? (Z4.p_2) onSelect : null;
        this.onProgramListener = onProgram instanceof Z4.r_2 ? (Z4.r_2) onProgram : null;
        @SuppressWarnings("unchecked")
        Function0<Unit> refresh = onRefresh instanceof Function0 ? (Function0<Unit>) onRefresh : null;
        this.onRefreshListener = refresh;
        this.descriptionView = listView != null ? listView.rightDescription : null;
        this.listWidth = new N4.f_2<>(new DeviceInfoProvider(17));
        this.rowsController = new CarouselPresenter(activity, this, listView);
        this.lastOpenTime = now();
        Category first = category != null ? category : channel != null ? channel.category : null;
        this.state.category = first; // the list's opener asked for the PIN where it was needed
        if (listView != null && rowsController.isSbs) {
            // The four columns take the place of the list's grid once it is laid out; the list
            // shows from then on.
            VerticalGridView grid = listView.getGrid();
            grid.addOnLayoutChangeListener(new GridColumnsLayoutListener(rowsController, grid));
            grid.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    playOrShow(EpgController.this, first, channel, selected, null, 0);
                }
            });
            grid.requestLayout();
            return;
        }
        if (listView != null) {
            // Other styles show one column at a time on the list's grid.
            GridRow<Object> row = rowsController.createPresenter(listView.getGrid(), -1);
            rowsController.presenters = MapUtils.mapOf(new N4.d_2<>(1, row), new N4.d_2<>(2, row), new N4.d_2<>(3, row));
        }
        playOrShow(this, first, channel, selected, null, 0);
    }

    private static long now() {
        return System.currentTimeMillis() + AppGlobals.timeOffset;
    }

    /** The categories of the first column. */
    public ArrayList<Object> items() {
        return new ArrayList<>(ChannelRepository.getCategories(Scheduler.loader, false, false, true, 3));
    }

    /** The programmes of channel, each day they fall on marked by a (day start, label) pair. */
    public List<Object> buildItems(Channel channel) {
        List<Object> items = new ArrayList<>();
        if (channel == null) {
            return items;
        }
        Set<String> days = new LinkedHashSet<>();
        for (Object entry : app.catalog.EpgLoader.queryEntries(Scheduler.parser, channel, 0L, Long.MAX_VALUE, 0, true, 8)) {
            Program program = new Program((ConfigHolder) entry);
            String day = TimeFormatter.formatWeekdayDate(program.getStartMillis());
            if (days.add(day)) {
                items.add(new N4.d_2<>(program.getStartMillis(), day));
            }
            items.add(program);
        }
        return items;
    }

    /**
     * Shows category (its channels), or channel (its programmes, item picked), or with neither the
     * categories; listener gets the item once it shows. Another category is opened through
     * ChannelActions.openCategory: one that needs the PIN shows once it is given, a folder's pick
     * shows. mask is the Kotlin default-argument mask.
     */
    public static void playOrShow(EpgController controller, Category category, Channel channel, Object item,
            Z4.l_2 listener, int mask) {
        if (channel == null && category != controller.state.category
                && ChannelActions.openCategory(controller.activity, category, false, opened -> {
                    controller.state.category = (Category) opened;
                    playOrShow(controller, (Category) opened, null, item, listener, mask);
                    return Unit.INSTANCE;
                }, null, 20)) {
            return;
        }
        controller.state.busy = true;
        controller.state.category = category;
        controller.state.channel = channel;
        a5.m_2 result = new a5.m_2();
        a5.m_2 items = new a5.m_2();
        WeakReference<Activity> activityRef = new WeakReference<>(controller.activity);
        Scheduler.scheduleDefault(() -> {
            List<Object> list;
            if (channel != null) {
                list = controller.buildItems(channel);
            } else if (category != null) {
                list = new ArrayList<>(ChannelRepository.listChannels(Scheduler.loader, category, false, false, false,
                        false, 62));
            } else {
                list = controller.items();
            }
            result.k = new N4.d_2<>(category, channel);
            items.k = list;
            ((android.os.Handler) AppGlobals.mainHandler.getValue()).post(
                    new ShowItemTask(activityRef, controller, result, item, items, listener));
            controller.state.busy = false;
            return Unit.INSTANCE;
        });
    }

    /** Shows the list again as it is. mask is the Kotlin default-argument mask. */
    public static void update(EpgController controller, Category category, Channel channel, Object item, Z4.l_2 listener,
            int mask) {
        playOrShow(controller, controller.state.category, controller.state.channel, item, listener, 0);
    }

    /**
     * Goes back one column (programmes to channels to categories). False at the categories: the
     * list is left.
     */
    public static boolean navigate(EpgController controller, int steps, boolean fromBack, boolean force, int mask) {
        State state = controller.state;
        if (state.category == null && state.channel == null) {
            return false;
        }
            if (state.channel != null) {
                playOrShow(controller, state.category, null, state.channel, null, 0);
            } else {
                playOrShow(controller, null, null, state.category, null, 0);
            }
        return true;
    }

    /**
     * Back (and left) on the list go back one column while there is one to go back to; right on a
     * channel opens its programmes at the one on now.
     */
    @Override
    public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
        Object current = rowsController.currentItem();
        if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT && current instanceof Channel) {
            if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
                playOrShow(this, state.category, (Channel) current,
                        ChannelRepository.currentProgram(Scheduler.loader, (Channel) current, false, 0L, 0), null, 0);
            }
            return true;
        }
        if (keyCode != android.view.KeyEvent.KEYCODE_BACK && keyCode != android.view.KeyEvent.KEYCODE_DPAD_LEFT) {
            return false;
        }
        if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
            return navigate(this, 1, false, false, 0);
        }
        return state.category != null || state.channel != null;
    }

    /** A day of the programme column was picked: the list moves to its first programme. */
    public void handleAction(N4.d_2 day) {
        lastDataTime = now();
        Object start = day.j;
        if (!(start instanceof Long) || state.channel == null) {
            return;
        }
        Program first = null;
        for (Object item : buildItems(state.channel)) {
            if (item instanceof Program && ((Program) item).getStartMillis() >= (Long) start) {
                first = (Program) item;
                break;
            }
        }
        playOrShow(this, state.category, state.channel, first, null, 0);
    }

    /** A long click on a category: its menu, as other lists' categories open it. */
    public boolean onCategoryLongClick(Category category) {
        lastDataTime = now();
        app.tasks.ChannelMenus.showRestrictPromptDefaults(category, activity, null, 12);
        return true;
    }

    /** A long click on a channel: its description. */
    public boolean showDetails(Channel channel) {
        lastDataTime = now();
        if (descriptionView != null) {
            ShowDescriptionView.showChannel(descriptionView, channel);
        }
        return true;
    }

    /** What the list shows. */
    public static final class State {
        public Category category;
        public Channel channel;
        public boolean busy;
    }

    /** Clears the programme looked up per channel, so the next look-up reads the guide again. */
    public static final class CacheClearer {
        private CacheClearer() {
        }

        public static void clearCache() {
            programCache.evictAll();
        }
    }

    private static TextView row(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setFocusable(true);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return view;
    }

    /** A row of one line of text. */
    public static class ItemHolder extends Presenter.ViewHolder {
        public final TextView text;

        public ItemHolder(View view) {
            super(view);
            this.text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        }
    }

    /** A category row. */
    public static final class RowHolder extends ItemHolder {
        public RowHolder(View view) {
            super(view);
        }
    }

    /** A day cell of the programme column. */
    public static final class CellHolder extends ItemHolder {
        public CellHolder(View view) {
            super(view);
        }
    }

    /** A group row that opens its category when clicked. */
    public final class GroupHolder extends ItemHolder {
        public GroupHolder(View view) {
            super(view);
        }
    }

    /**
     * A channel row: its name over the programme on now (best); key tells which channel it shows.
     */
    public static final class ProgramViewHolder extends ItemHolder {
        public final TextView program;
        public final a5.m_2 best = new a5.m_2();
        public String key;

        public ProgramViewHolder(View view) {
            super(view);
            this.program = (TextView) view.findViewById(android.R.id.text2);
        }
    }

    /** Fills a channel row from the programme looked up for it. */
    public static final class ProgramPresenter {
        public void bind(ProgramViewHolder holder, Channel channel) {
            N4.d_2<Long, Program> found = programCache.get(channel.name);
            Program program = found != null ? found.k : null;
            holder.best.k = program;
            holder.text.setText(channel.getDisplayName());
            holder.program.setText(program != null ? program.getFullTitle() : "");
        }
    }

    /** Presents the categories. */
    public final class ChannelsAdapter extends Presenter {
        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new RowHolder(row(parent));
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            Category category = (Category) item;
            ((ItemHolder) viewHolder).text.setText(category.name);
            viewHolder.a.setOnClickListener(new ActionClickListener(EpgController.this, 8, category));
            viewHolder.a.setOnLongClickListener(new app.tasks.LongClickHandler(EpgController.this, 2, category));
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
            viewHolder.a.setOnClickListener(null);
        }
    }

    /** Presents the channels of a category. */
    public final class DatesAdapter extends Presenter {
        private final ProgramPresenter programPresenter = new ProgramPresenter();

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            LinearLayout view = new LinearLayout(parent.getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setFocusable(true);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            TextView name = row(parent);
            name.setId(android.R.id.text1);
            name.setFocusable(false);
            TextView program = row(parent);
            program.setId(android.R.id.text2);
            program.setFocusable(false);
            program.setTextSize(14);
            view.addView(name);
            view.addView(program);
            return new ProgramViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            Channel channel = (Channel) item;
            ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
            holder.key = channel.title + channel.channelNumber;
            programPresenter.bind(holder, channel);
            // The programme on now is looked up in the background when not known for a minute.
            N4.d_2<Long, Program> found = programCache.get(channel.name);
            if (found == null || found.j + 60000L < now()) {
                AppGlobals.post(new MultiTask(EpgController.this, channel, holder, programPresenter, 4));
            }
            holder.a.setOnClickListener(new ShowDescriptionClickListener(EpgController.this, holder.best, state.category, channel));
            holder.a.setOnLongClickListener(new app.actions.LongClickHandler(EpgController.this, 2, channel));
            // The programme line opens the channel's programmes.
            holder.program.setOnClickListener(new ModelClickListener(EpgController.this, holder.best, state.category, channel));
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
            viewHolder.a.setOnClickListener(null);
        }
    }

    /** Presents the programmes of a channel: a click plays one from the archive or on air. */
    public final class ProgramsAdapter extends Presenter {
        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new ItemHolder(row(parent));
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            Program program = (Program) item;
            ((ItemHolder) viewHolder).text.setText(
                    TimeFormatter.formatClock(program.getStartMillis(), TimeFormatter.twelveHour) + "  "
                            + program.getFullTitle());
            viewHolder.a.setOnClickListener(new ActionClickListener(EpgController.this, 9, program));
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
            viewHolder.a.setOnClickListener(null);
        }
    }

    /** Presents the day labels of the programme column in the wide layout. */
    public final class DetailsAdapter extends CardRowPresenter<CellHolder, N4.d_2<?, ?>> {
        public DetailsAdapter() {
            super(LayoutInflater.from(activity), android.R.layout.simple_list_item_1, null);
        }

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new CellHolder(inflater.inflate(layoutRes, parent, false));
        }

        @Override
        public void bind(CellHolder holder, N4.d_2<?, ?> item) {
            holder.text.setText(String.valueOf(item.k));
            holder.a.setOnClickListener(new ActionClickListener2(EpgController.this, item, 0));
        }
    }

    /** Presents the day labels of the programme column. */
    public final class CategoriesAdapter extends CardRowPresenter<CellHolder, N4.d_2<?, ?>> {
        public CategoriesAdapter() {
            super(LayoutInflater.from(activity), android.R.layout.simple_list_item_1, null);
        }

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new CellHolder(inflater.inflate(layoutRes, parent, false));
        }

        @Override
        public void bind(CellHolder holder, N4.d_2<?, ?> item) {
            holder.text.setText(String.valueOf(item.k));
            holder.a.setOnClickListener(new ActionClickListener2(EpgController.this, item, 0));
        }
    }

    /** Presents anything else by its text. */
    public final class ActionsAdapter extends Presenter {
        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new ItemHolder(row(parent));
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            ((ItemHolder) viewHolder).text.setText(String.valueOf(item));
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        }
    }
}
