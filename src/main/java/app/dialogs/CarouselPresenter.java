/*
 * Builds and coordinates the columns of a guide list: up to four GridRow instances kept in
 * presenters under keys 1 to 4. The tasks in this package fill these columns with categories,
 * channels, programs and N4.d_2 entries. The constructor reads the list style and position from
 * preferences and derives layouts, flags and width ratios from them. createPresenter builds each
 * column, and onItemsChanged moves the active column and refills it; for sbs styles it also
 * resizes every column through updateWeights. The Runnable tasks in this package write into the
 * same presenters map, and the ones holding a view reference compare their id with requestCounter
 * to drop results of outdated requests.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.actions.DispatchTask;
import app.rows.CardRowPresenter;
import app.grid.GridRow;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.collections.EmptyMap;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.collections.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.live.player.Presets;
import app.runtime.Helpers;
import app.settings.NetworkFlags;
import app.settings.TimeFormatter;
import app.settings.UiThread;
import app.settings2.PrefDefinitions;
import app.text.StringUtils;
import app.tasks.ActionTask3;
import app.tasks.ClickHandler;
import app.tasks.ClickHandler2;
import app.text.StringMatcher;
import selectors.ItemPresenterSelector;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class CarouselPresenter {

    /**
     * Holds the style check used by the constructor to tell the sbs family apart from all other
     * styles.
     */
    public static final class Styles {

        /**
         * Returns true only for sbs, sbs_h, sbs_l and sbs_s; null and every other string give
         * false.
         */
        public static boolean isSbsStyle(String style) {
            if (style != null) {
                switch (style) {
                    case "sbs": return true;
                    case "sbs_h": return true;
                    case "sbs_l": return true;
                    case "sbs_s": return true;
                }
            }
            return false;
        }
    }

    public final Activity activity;
    public final EpgController host;
    public final ListWDesc listView;
    /**
     * Current request id; queued tasks carry the id they were created with and do nothing once it
     * no longer equals this value.
     */
    public final AtomicInteger requestCounter;

    public final String style;
    public final int layoutMode;
    public final boolean isSbs;
    public final boolean showHeadings;
    public final boolean compact;
    public final int cardLayoutRes;
    public final int itemLayoutRes;
    public final int headerLayoutRes;
    public final int focusLayoutRes;
    public final int tileLayoutRes;
    /**
     * Width fractions keyed by selectedPosition, one fraction per column in the presenters map's
     * iteration order; each list sums to 1.0, so the visible columns fill width.
     */
    public final Map<Integer, List<Double>> ratios;

    /**
     * Starts empty, so every lookup returns null and methods needing a column return early until a
     * real column map is assigned.
     */
    public Map<Integer, GridRow<Object>> presenters = EmptyMap.INSTANCE;

    /**
     * Key of the active column; onItemsChanged only sets 1, 2 or 3, and updateWeights uses it to
     * pick ratios and highlight one column.
     */
    public int selectedPosition = 1;
    /**
     * Total width split among the columns by updateWeights; it is not set in the constructor, and
     * while it is 0 every column gets width 0.
     */
    public int width;
    /**
     * Checked by updateWeights before animating a resize; built around a DeviceInfoProvider.
     */
    public final N4.f_2<Boolean> lazyEnabled;
    /**
     * False until the first updateWeights pass completes, so the initial placement is applied
     * directly instead of animated.
     */
    public boolean firstLayoutDone;
    public Category selectedCategory;
    public long lastUpdate;
    /**
     * Remembers a channel per category; NowTask looks its key up here before falling back to the
     * first channel of its list.
     */
    public final HashMap<Category, Channel> itemsByCategory = new HashMap<>();

    public CarouselPresenter(Activity activity, EpgController host, ListWDesc listView) {
        this.activity = activity;
        this.host = host;
        this.listView = listView;
        // A missing preference falls back to sbs, so style is never null and the string switches
        // below cannot fail on it.
        String style = PrefDefinitions.listType.getValue();
        if (style == null) {
            style = "sbs";
        }
        this.style = style;
        this.layoutMode = PrefDefinitions.listPos.getInt();
        this.isSbs = Styles.isSbsStyle(style);
        // Headings can only be enabled for styles outside the sbs family.
        this.showHeadings = !isSbs && PrefDefinitions.showListHeadings.getBoolean();
        // True only for non-sbs styles when layoutMode is not 1 and the style either does not
        // start with list or layoutMode lies outside 0..1. Example: card_l with mode 0 gives true;
        // list_s with mode 0 or mode 1 gives false.
        this.compact = !Styles.isSbsStyle(style) && (!StringMatcher.startsWith(style, "list", false) || (layoutMode < 0 || layoutMode >= 2)) && layoutMode != 1;
        // Every array has eleven entries in the slot order given on layoutForStyle, so one style
        // picks matching card, item, header, focus and tile layouts; a new style needs an entry at
        // the same index in every array.
        this.cardLayoutRes = layoutForStyle(style, new int[]{2131623987, 2131623988, 2131623992, 2131623990, 2131623993, 2131623994, 2131623994, 2131623995, 2131623991, 2131623989, 2131623991});
        this.itemLayoutRes = layoutForStyle(style, new int[]{2131623996, 2131623997, 2131624002, 2131623999, 2131624003, 2131624004, 2131624005, 2131624006, 2131624001, 2131623998, 2131624000});
        this.headerLayoutRes = layoutForStyle(style, new int[]{2131624016, 2131624017, 2131624021, 2131624019, 2131624022, 2131624023, 2131624024, 2131624025, 2131624020, 2131624018, 2131624020});
        this.focusLayoutRes = layoutForStyle(style, new int[]{2131623978, 2131623979, 2131623983, 2131623981, 2131623986, 2131623984, 2131623984, 2131623985, 2131623982, 2131623980, 2131623982});
        this.tileLayoutRes = layoutForStyle(style, new int[]{2131624007, 2131624008, 2131624011, 2131624010, 2131624012, 2131624013, 2131624013, 2131624014, 2131624011, 2131624009, 2131624011});
        // Example: selectedPosition 3 uses 0.0, 0.4, 0.55, 0.05, hiding the first column and
        // giving the other three 40, 55 and 5 percent of width.
        this.ratios = MapUtils.mapOf(new N4.d_2(1, Lists.of(0.4d, 0.6d, 0.0d, 0.0d)), new N4.d_2(2, Lists.of(0.0d, 0.55d, 0.45d, 0.0d)), new N4.d_2(3, Lists.of(0.0d, 0.4d, 0.55d, 0.05d)), new N4.d_2(4, Lists.of(0.0d, 0.35d, 0.55d, 0.1d)));
        this.lazyEnabled = new N4.f_2<>(new DeviceInfoProvider(12));
        this.requestCounter = new AtomicInteger();
    }

    /**
     * Only acts for sbs styles and when ratios has an entry for selectedPosition. Each column gets
     * width times its fraction and a left margin equal to the sum of the widths before it, so the
     * columns are packed left to right.
     */
    public final void updateWeights() {
        if (isSbs) {
            List<Double> weights = ratios.get(selectedPosition);
            if (weights == null) {
                return;
            }
            int i = 0;
            int x = 0;
            // Fractions are taken by index in the presenters map's iteration order, so that order
            // has to line up with the order of the ratio lists.
            for (Object obj : presenters.values()) {
                int nextIndex = i + 1;
                if (i < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                GridRow row = (GridRow) obj;
                double weight = ((Number) weights.get(i)).doubleValue();
                // selectedPosition is 1-based while i is 0-based, so column i is the active one
                // when i equals selectedPosition minus 1; it is drawn opaque and raised, the
                // others slightly transparent and flat.
                if (i == selectedPosition - 1) {
                    row.gridView.setAlpha(1.0f);
                    row.gridView.setElevation(16.0f);
                } else {
                    row.gridView.setAlpha(0.95f);
                    row.gridView.setElevation(0.0f);
                }
                // Example: width 1000 and selectedPosition 2 give widths 0, 550, 450, 0 with left
                // margins 0, 0, 550, 1000; the int cast drops fractions of a pixel.
                int w = (int) (((double) width) * weight);
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) row.gridView.getLayoutParams();
                int oldLeft = p.leftMargin;
                int oldW = p.width;
                p.leftMargin = x;
                p.width = w;
                // A zero fraction hides the column with View.GONE (8) so it takes no space; any
                // positive fraction makes it View.VISIBLE (0).
                int visibility = weight > 0.0d ? 0 : 8;
                View rowView = row.gridView;
                rowView.setVisibility(visibility);
                // The old margin and width kept above are the animation's start values; before the
                // first pass completes the new values simply take effect.
                if (((Boolean) lazyEnabled.getValue()).booleanValue() && firstLayoutDone) {
                    UiThread.animateLayout(rowView, oldW, w, oldLeft, x);
                }
                x += w;
                i = nextIndex;
            }
            firstLayoutDone = true;
        }
    }

    /**
     * Returns the focused item of the active column, or null when that column does not exist.
     */
    public final Object currentItem() {
        GridRow<Object> payload = presenters.get(selectedPosition);
        if (payload != null) {
            return payload.currentItem();
        }
        return null;
    }

    /**
     * Moves to the next or previous category relative to the host's current one, wrapping around
     * at both ends, and hands the target to EpgController.playOrShow. Example: with five
     * categories, next from index 4 goes to index 0 and previous from index 0 goes to the last
     * one.
     */
    public final void moveSelection(boolean next) {
        Category target;
        Category category = host.state.category;
        if (category == null) {
            return;
        }
        List<Category> list = ChannelRepository.getCategories(Scheduler.loader, false, false, true, 3);
        // indexOf gives -1 for a category missing from the list; that becomes null so the move is
        // skipped.
        Integer id = Integer.valueOf(list.indexOf(category));
        if (id == -1) {
            id = null;
        }
        if (id != null) {
            int i = id.intValue();
            if (next) {
                int size = list.size();
                if (i + 1 >= 0 && i + 1 < size) {
                    target = list.get(i + 1);
                } else {
                    target = list.get(0);
                }
            } else {
                int size = list.size();
                if (i - 1 >= 0 && i - 1 < size) {
                    target = list.get(i - 1);
                } else {
                    target = (Category) ListUtils2.last(list);
                }
            }
            EpgController.playOrShow(host, target, null, null, null, 22);
        }
    }

    /**
     * Builds a GridRow for one column on the given view. Position -1 takes its two layout values
     * from layoutMode and style, any other position uses 1 and 0; TaskDispatcher and
     * HeightAnimator are created with the same position.
     */
    public final GridRow<Object> createPresenter(VerticalGridView view, int position) {
        N4.d_2<Integer, Integer> begin;
        if (position != -1) {
            begin = new N4.d_2<>(1, 0);
        } else if (layoutMode == 0) {
            // Only reached with layoutMode 0: the four card styles named here pass 0 plus a
            // dimension read from resources, any other style passes 1 and 0. Other modes pass
            // layoutMode itself with 0.
            switch (style) {
                case "card_l": {
                    begin = new N4.d_2<>(0, Integer.valueOf(activity.getResources().getDimensionPixelSize(2131165309)));
                    break;
                }
                case "card_s": {
                    begin = new N4.d_2<>(0, Integer.valueOf(activity.getResources().getDimensionPixelSize(2131165312)));
                    break;
                }
                case "card_xs": {
                    begin = new N4.d_2<>(0, Integer.valueOf(activity.getResources().getDimensionPixelSize(2131165315)));
                    break;
                }
                case "cards_xxs": {
                    begin = new N4.d_2<>(0, Integer.valueOf(activity.getResources().getDimensionPixelSize(2131165317)));
                    break;
                }
                default: {
                    begin = new N4.d_2<>(1, 0);
                    break;
                }
            }
        } else {
            begin = new N4.d_2<>(Integer.valueOf(layoutMode), 0);
        }
        // Example: style card_s in mode 0 at position -1 yields 0 and the card_s dimension in
        // pixels; mode 2 yields 2 and 0.
        int contentLayoutRes = ((Number) begin.j).intValue();
        int headerLayoutRes = ((Number) begin.k).intValue();
        View listHeading = listView.listHeadingContainer;
        // The heading container is made visible (0 is View.VISIBLE) each time a column is created.
        listHeading.setVisibility(0);
        // Chooses a presenter by item type: Category, Channel and Program each have their own,
        // N4.d_2 items get the wide variant in column 4 and the regular one elsewhere, and
        // anything else gets the fallback. The six presenters come from the two supplier classes
        // with indexes 0 to 2.
        ItemPresenterSelector selector = new ItemPresenterSelector() {

            private final N4.f_2 categoryPresenter$delegate;
            private final N4.f_2 channelPresenter$delegate;
            private final N4.f_2 programPresenter$delegate;
            private final N4.f_2 pairPresenterWide$delegate;
            private final N4.f_2 pairPresenter$delegate;
            private final N4.f_2 fallbackPresenter$delegate;

            {
                this.fallbackPresenter$delegate = new N4.f_2<>(new DialogFactorySupplier(CarouselPresenter.this, 2));
                this.pairPresenter$delegate = new N4.f_2<>(new FactorySupplier(CarouselPresenter.this, 2));
                this.pairPresenterWide$delegate = new N4.f_2<>(new DialogFactorySupplier(CarouselPresenter.this, 1));
                this.programPresenter$delegate = new N4.f_2<>(new FactorySupplier(CarouselPresenter.this, 1));
                this.channelPresenter$delegate = new N4.f_2<>(new DialogFactorySupplier(CarouselPresenter.this, 0));
                this.categoryPresenter$delegate = new N4.f_2<>(new FactorySupplier(CarouselPresenter.this, 0));
            }

            @Override
            public Presenter getPresenter(Object item) {
                if (item instanceof Category) {
                    return (Presenter) categoryPresenter$delegate.getValue();
                }
                if (item instanceof Channel) {
                    return (Presenter) channelPresenter$delegate.getValue();
                }
                if (item instanceof Program) {
                    return (Presenter) programPresenter$delegate.getValue();
                }
                if (!(item instanceof N4.d_2)) {
                    return (Presenter) fallbackPresenter$delegate.getValue();
                }
                if (position == 4) {
                    return (CardRowPresenter) pairPresenterWide$delegate.getValue();
                }
                return (CardRowPresenter) pairPresenter$delegate.getValue();
            }
        };
        boolean z = !isSbs;
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, position, 0);
        HeightAnimator adapter = new HeightAnimator(this, position, view, listHeading);
        ModuleStateMapper modelValueFilter = new ModuleStateMapper(27);
        EpgController host2 = host;
        return new GridRow<>(view, null, selector, host2, taskDispatcher, adapter, z, modelValueFilter, contentLayoutRes, headerLayoutRes, 194);
    }

    /**
     * In non-sbs styles, a newly created row blocks touch on views whose item type has its column
     * present: Category needs column 1, Channel column 2, Program column 3, and an N4.d_2 item
     * column 3 or 4. Items of any other type are always blocked.
     */
    public final void bindViewHolder(View view, Object item, boolean newRow) {
        N4.f_2 lazy2 = NetworkFlags.featureA;
        // When NetworkFlags.isFeatureG() is true every bound view gets the same drawable
        // background, in sbs styles too.
        if (NetworkFlags.isFeatureG()) {
            view.setBackground(Helpers.loadDrawable(activity, 2131231528));
        }
        if (newRow && !isSbs) {
            if (item instanceof Category) {
                if (presenters.get(1) != null) {
                    blockTouch(view);
                }
            } else if (item instanceof Channel) {
                if (presenters.get(2) != null) {
                    blockTouch(view);
                }
            } else if (item instanceof Program) {
                if (presenters.get(3) != null) {
                    blockTouch(view);
                }
            } else if (item instanceof N4.d_2) {
                if (presenters.get(3) != null) {
                    blockTouch(view);
                }
                if (presenters.get(4) != null) {
                    blockTouch(view);
                }
            } else {
                blockTouch(view);
            }
        }
    }

    /**
     * Replaces the view's touch listener with a ReleaseClickListener; a View holds one touch
     * listener, so any earlier one is dropped.
     */
    public static void blockTouch(View view) {
        view.setOnTouchListener(new ReleaseClickListener());
    }

    /**
     * Switches the active column based on which arguments are set, then fills it. Example: a null
     * category selects column 1, a category without a channel column 2, and both set column 3.
     * selectedPosition changes even when that column does not exist, in which case nothing else
     * happens.
     */
    public final void onItemsChanged(Category category, Channel channel, Object item, List<Object> list) {
        int position;
        int oldSelected = selectedPosition;
        if (category == null) {
            position = 1;
        } else if (channel == null) {
            position = 2;
        } else {
            position = 3;
        }
        selectedPosition = position;
        GridRow<Object> payload = presenters.get(Integer.valueOf(position));
        if (payload == null) {
            return;
        }
        ArrayObjectAdapter adapter = payload.adapter;
        if (isSbs) {
            updateWeights();
            int i = selectedPosition;
            // Moving forward from column 1 into column 2 posts a DispatchTask for the channel;
            // entering column 3 from column 1 posts an ActionTask3 with the category and channel.
            if (i == 2) {
                if (oldSelected < i) {
                    AppGlobals.post(new DispatchTask(this, 24, channel));
                }
            } else if (i == 3) {
                if (oldSelected == 1) {
                    AppGlobals.post(new ActionTask3(this, category, channel, 16));
                }
                // Column 4 receives only the N4.d_2 entries of the new list.
                ArrayList<N4.d_2> arrayList = new ArrayList<>();
                for (Object element : list) {
                    if (element instanceof N4.d_2) {
                        arrayList.add((N4.d_2) element);
                    }
                }
                GridRow payload2 = presenters.get(4);
                if (payload2 != null) {
                    payload2.setItems(arrayList);
                }
                GridRow row = presenters.get(4);
                if (row != null) {
                    Iterator<N4.d_2> it = arrayList.iterator();
                    N4.d_2 today;
                    // Selects the first entry whose k value equals today's date as formatted by
                    // TimeFormatter.formatWeekdayDate, using the clock plus AppGlobals.timeOffset;
                    // with no match it selects null.
                    while (true) {
                        if (!it.hasNext()) {
                            today = null;
                            break;
                        }
                        today = it.next();
                        Object second = today.k;
                        N4.f_2 lazy2 = AppGlobals.mainHandler;
                        if (Intrinsics.areEqual(second, TimeFormatter.formatWeekdayDate(System.currentTimeMillis() + AppGlobals.timeOffset))) {
                            break;
                        }
                    }
                    row.select(today, null);
                }
            }
            int newSelected = selectedPosition;
            // When moving back to an earlier column whose old item count equals the new list's
            // size, the column is not refilled: it keeps its selection, the description shows its
            // current item, and it only takes focus. The size check runs before any setItems call.
            boolean z2 = oldSelected > newSelected;
            if (z2 && adapter.items.size() == list.size()) {
                ShowDescriptionView showDescriptionView = host.descriptionView;
                if (showDescriptionView != null) {
                    ShowDescriptionView.bind(14, null, payload.currentItem(), showDescriptionView, false, false);
                }
                payload.focus();
                return;
            }
        }
        payload.setItems(list);
        ShowDescriptionView showDescriptionView2 = host.descriptionView;
        if (showDescriptionView2 != null) {
            ShowDescriptionView.bind(14, null, item, showDescriptionView2, false, false);
        }
        // If item is not in the refilled list, the first entry is selected only when headings are
        // shown and the list is not empty; otherwise the selection stays as setItems left it.
        int indexOfChannel = adapter.items.indexOf(item);
        if (indexOfChannel != -1) {
            payload.selectPosition(indexOfChannel);
        } else {
            int fallback = -1;
            if (showHeadings) {
                fallback = 0;
            }
            if (fallback >= 0 && fallback < adapter.items.size()) {
                payload.selectPosition(fallback);
            }
        }
        payload.focus();
        if (showHeadings) {
            ListWDesc listWDesc = listView;
            // The heading is shown only while a category is active without a channel; in every
            // other case with headings enabled it is hidden.
            if (category != null && channel == null) {
                boolean defCategory = Presets.enabled && !category.type.isSpecial();
                listWDesc.getListHeading().setVisibility(0);
                // With Presets.enabled and a non-special category the text is a fixed label plus
                // the category's sortOrder, otherwise the category name. The left and right
                // heading controls get ClickHandler and ClickHandler2 listeners.
                listWDesc.getListHeadingText().setText(defCategory ? StringUtils.concat("Sample Category ", category.sortOrder) : category.name);
                listWDesc.getListHeadingLeft().setOnClickListener(new ClickHandler(8, this));
                listWDesc.getListHeadingRight().setOnClickListener(new ClickHandler2(10, this));
                return;
            }
            listWDesc.getListHeading().setVisibility(8);
        }
    }

    // Slots: card_l, card_s, list_s, cards_xxs, sbs, sbs_h, sbs_l, sbs_s, list_s2, card_xs, any other style.
    private final int layoutForStyle(String style, int[] values) {
        // Matches by hash code first and confirms with equals, so a different string with the same
        // hash still reaches the last slot. Example: sbs_h returns values[5], and an unlisted
        // style such as grid returns values[10].
        switch (style.hashCode()) {
            case -1367604483:
                if (style.equals("card_l")) {
                    return values[0];
                }
                break;
            case -1367604476:
                if (style.equals("card_s")) {
                    return values[1];
                }
                break;
            case -1102508782:
                if (style.equals("list_s")) {
                    return values[2];
                }
                break;
            case -227180905:
                if (style.equals("cards_xxs")) {
                    return values[3];
                }
                break;
            case 113668:
                if (style.equals("sbs")) {
                    return values[4];
                }
                break;
            case 109237997:
                if (style.equals("sbs_h")) {
                    return values[5];
                }
                break;
            case 109238001:
                if (style.equals("sbs_l")) {
                    return values[6];
                }
                break;
            case 109238008:
                if (style.equals("sbs_s")) {
                    return values[7];
                }
                break;
            case 181966176:
                if (style.equals("list_s2")) {
                    return values[8];
                }
                break;
            case 553934474:
                if (style.equals("card_xs")) {
                    return values[9];
                }
                break;
        }
        return values[10];
    }
}
