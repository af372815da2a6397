/*
 * Builds the home menu: loads menu entries, applies stored order and placement overrides, and
 * inflates one HomeItemView per entry into either a top GridLayout or a bottom LinearLayout.
 * populate() clears both containers, decides each entry's container and layout from the column
 * preference, screen size and overrides, wires click, long-click and key listeners, and stores
 * view/entry pairs in items. updateVisibility() later walks those pairs in order, detaching views
 * whose visibility rule is false and re-inserting views whose rule turns true at the slot matching
 * their list position. populate() must run first, because until then items is empty and
 * updateVisibility() does nothing.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.settings.DialogUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.ChannelCategory;
import app.guide.Category;
import app.options.ChoiceOption;
import app.live.player.ValueSupplier;
import app.settings.NetworkFlags;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.prefs.ChannelSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class DialogCallback {
    /**
     * Static, shared by every instance; its getValue() supplies the base collection that
     * HomeItems.loadItems() copies before adding system entries.
     */
    public static final N4.f_2 allItems;
    public final Activity activity;
    public final BrowseFragment host;
    public final GridLayout topGrid;
    public final LinearLayout bottomBar;
    /**
     * Pairs of a created view and its menu entry, in display order; holds EmptyList until
     * populate() replaces it.
     */
    public List<? extends N4.d_2<HomeItemView, ? extends MenuItem>> items;

    static {
        allItems = new N4.f_2<>(new SettingsValueSupplier(0));
    }

    /**
     * Only stores references; no views are created until populate() runs.
     */
    public DialogCallback(FragmentActivity activity, BrowseFragment browseFragment, GridLayout gridLayout, LinearLayout linearLayout) {
        this.activity = activity;
        this.host = browseFragment;
        this.topGrid = gridLayout;
        this.bottomBar = linearLayout;
        this.items = EmptyList.INSTANCE;
    }

    /**
     * Rebuilds both containers from scratch, so calling it again drops the old views and listeners
     * and replaces items entirely.
     */
    public final void populate() {
        int columns = PrefDefinitions.homeColumns.getInt();
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        Activity activity = this.activity;

        // Collapsed mode applies only on small screens with one column and forces every entry into
        // the top grid; on a large screen the column value alone never triggers it.
        boolean collapsed = !DialogUtils.isLargeScreen(activity) && columns == 1;

        // Compact mode applies only on small screens with zero columns and sends every entry to
        // the bottom bar.
        boolean compact = !DialogUtils.isLargeScreen(activity) && columns == 0;

        GridLayout topContainer = this.topGrid;
        topContainer.removeAllViews();
        // A positive column count sets the grid's columns; zero or less makes the grid a single
        // row instead.
        if (columns > 0) {
            topContainer.setColumnCount(columns);
        } else {
            topContainer.setRowCount(1);
        }
        ViewGroup bottomContainer = this.bottomBar;
        bottomContainer.removeAllViews();

        // Entries are already filtered by their visibleProvider here, so anything hidden by it
        // never gets a view.
        ArrayList<MenuItem> items = HomeItems.loadItems();

        // Original index and default placement per key, then the stored overrides
        ArrayList<MenuItem> orderedCopy = new ArrayList<MenuItem>(items);
        // Pairs each key with its position in the unsorted list, e.g. keys [live, guide, search]
        // give live→0, guide→1, search→2; OrderComparator uses these positions for entries without
        // a stored position.
        ArrayList<N4.d_2> indexedKeys = new ArrayList<N4.d_2>(O4.j_2.l(orderedCopy));
        int i = 0;
        for (Object object : orderedCopy) {
            int n = i++;
            if (n < 0) {
                O4.i_2.k();
                throw null;
            }
            indexedKeys.add(new N4.d_2<String, Integer>(((MenuItem) object).key, n));
        }
        Map<String, Integer> keyToIndex = O4.x_2.k(indexedKeys);

        // The default-placement map gets a capacity of at least 16.
        int mapCap = O4.w_2.b(O4.j_2.l(orderedCopy));
        if (mapCap < 16) {
            mapCap = 16;
        }
        LinkedHashMap<String, Boolean> defaultVisibility = new LinkedHashMap<String, Boolean>(mapCap);
        for (MenuItem item : orderedCopy) {
            defaultVisibility.put(item.key, item.defaultVisible);
        }
        LinkedHashMap<String, Integer> orderOverrides = new LinkedHashMap<String, Integer>();
        LinkedHashMap<String, Boolean> visibilityOverrides = new LinkedHashMap<String, Boolean>();
        NavigatorApplication app = NavigatorApplication.instance;
        if (app == null) {
            app = null;
        }
        // Stored overrides are read only when shouldThrottle() returns true; otherwise every entry
        // keeps its default order and placement.
        if (app.shouldThrottle()) {
            String entries = z0.d_2.Q(PrefDefinitions.homeMenuOverrides.getValue());
            if (entries != null) {
                // Each entry is key:placement:position, placement "C" for the top bar and "B" for the bottom bar
                for (Object record : i5.k_2.B0(entries, new String[] { "," }, 0, 6)) {
                    // Each entry needs at least three colon-separated fields, since parts 0 to 2
                    // are read without a size check.
                    List parts = i5.k_2.B0((String) record, new String[] { ":" }, 0, 6);
                    String key = (String) parts.get(0);
                    String visibility = (String) parts.get(1);
                    String position = (String) parts.get(2);
                    // Any placement text other than C or B yields null and is not stored, so an
                    // entry can override position alone, e.g. "guide:X:2" stores only guide→2,
                    // while "live:C:0" stores live→0 and live on top.
                    Boolean isVisible = Intrinsics.areEqual(visibility, "C") ? Boolean.TRUE : Intrinsics.areEqual(visibility, "B") ? Boolean.FALSE : null;
                    Integer position1 = i5.g.W(10, position);
                    if (position1 != null) {
                        orderOverrides.put(key, position1);
                    }
                    if (isVisible != null) {
                        visibilityOverrides.put(key, isVisible);
                    }
                }
            }
        }

        // Sorting is skipped when no position was stored or there is at most one entry, leaving
        // the loaded order untouched.
        if (!orderOverrides.isEmpty() && orderedCopy.size() > 1) {
            O4.m_2.o(orderedCopy, new OrderComparator<>(orderOverrides, keyToIndex));
        }

        int itemCount = O4.j_2.l(orderedCopy);
        ArrayList<N4.d_2<HomeItemView, MenuItem>> arranged = new ArrayList<N4.d_2<HomeItemView, MenuItem>>(itemCount);
        for (MenuItem menuItem : orderedCopy) {
            // Read per entry inside the loop; when false, every entry goes to the top grid outside
            // collapsed and compact modes.
            boolean bottomBarEnabled = AppSettings.HomeBarBtm.getBoolean(true);
            boolean hasContent;
            Boolean override;
            if (!collapsed) {
                if (compact) {
                    hasContent = false;
                } else if (!bottomBarEnabled) {
                    hasContent = true;
                } else {
                    String triggerKey = menuItem.key;
                    // Placement falls back in three steps: the stored C/B override, then the
                    // default map built above, then the entry's own defaultVisible; true means the
                    // top grid.
                    hasContent = (override = visibilityOverrides.get(triggerKey)) != null ? Intrinsics.areEqual(override, Boolean.TRUE) : ((override = defaultVisibility.get(triggerKey)) != null ? override.booleanValue() : menuItem.defaultVisible);
                }
            } else {
                hasContent = true;
            }
            AppFlags.nullMapper.getClass();

            // hasContent decides placement only; the view is created and attached in both cases,
            // and hiding is left to updateVisibility().
            ViewGroup targetContainer = hasContent ? topContainer : bottomContainer;
            // Five layout resources: one each for collapsed and compact mode, and for normal mode
            // one for the bottom bar and a top-grid one chosen by screen size.
            int layoutRes = collapsed ? 2131624080 :
                    compact ? 2131624079 :
                            hasContent ? (DialogUtils.isLargeScreen(activity) ? 2131624081 : 2131624077) : 2131624078;

            // The HomeItemView constructor already adds the view to targetContainer, so no
            // separate addView call is needed here.
            HomeItemView homeItemView = new HomeItemView(activity, targetContainer, layoutRes);
            homeItemView.getTitle().setText(menuItem.title.c());
            // An Integer icon is drawn as a channel number and a ChoiceOption by its id; any other
            // value leaves the icon view as inflated.
            Object obj = menuItem.icon.c();
            if (obj instanceof Integer) {
                homeItemView.getIcon().showChannelNumber(((Number) obj).intValue());
            } else if (obj instanceof ChoiceOption) {
                homeItemView.getIcon().showIcon(((ChoiceOption) obj).id);
            }

            // Listeners are set on the inner holder view, not on the HomeItemView frame itself.
            homeItemView.getHolder().setOnClickListener(new ClickHandler2(this, homeItemView, menuItem, 0));
            homeItemView.getHolder().setOnLongClickListener(new LongClickHandler(this, 0, menuItem));
            // A fresh a5.m_2 is created for each entry, so key handlers of different entries share
            // no buffer.
            a5.m_2 keyBuffer = new a5.m_2();
            keyBuffer.k = "";
            homeItemView.getHolder().setOnKeyListener(new KeyHandler(menuItem, this, keyBuffer));

            arranged.add(new N4.d_2<HomeItemView, MenuItem>(homeItemView, menuItem));
        }

        // Assigned only after all views are built, so items and the containers' children describe
        // the same entries.
        this.items = arranged;
    }

    /**
     * Call after populate(); it compares each view's current attachment with its entry's
     * visibilityRule and only moves views whose state changed.
     */
    public final void updateVisibility() {
        // Per container, the number of visible views already passed in items order, i.e. the index
        // where the next visible view belongs.
        LinkedHashMap<ViewGroup, Integer> insertionCounters = new LinkedHashMap<ViewGroup, Integer>();
        for (N4.d_2<HomeItemView, ? extends MenuItem> pair : this.items) {
            HomeItemView homeItemView = pair.j;
            MenuItem menuItem = pair.k;
            // wasVisible is derived from the view's container together with the view itself;
            // nowVisible comes from the entry's rule.
            boolean wasVisible = h5.o_2.b(h5.o_2.c(new M.I_2(0, homeItemView.getContainer$tv_release()), new ConditionalActions(0)), homeItemView);
            boolean nowVisible = menuItem.visibilityRule.b(homeItemView).booleanValue();
            // When the state is unchanged nothing is attached or detached; a still-visible view
            // only advances its container's counter below.
            if (wasVisible != nowVisible) {
                if (wasVisible) {
                    homeItemView.setVisibility(8);
                    homeItemView.getContainer$tv_release().removeView(homeItemView);
                }
                if (nowVisible) {
                    homeItemView.setVisibility(0);
                    Integer n = insertionCounters.get(homeItemView.getContainer$tv_release());
                    int i = n != null ? n.intValue() : 0;
                    // If the counter has reached the child count the view is appended, otherwise
                    // inserted at that index. Example: A and C are shown and B turns visible;
                    // after A the counter is 1, so B goes to index 1 before C.
                    if (i >= homeItemView.getContainer$tv_release().getChildCount()) {
                        homeItemView.getContainer$tv_release().addView(homeItemView);
                    } else {
                        ViewGroup container = homeItemView.getContainer$tv_release();
                        Integer n2 = insertionCounters.get(homeItemView.getContainer$tv_release());
                        container.addView(homeItemView, n2 != null ? n2.intValue() : 0);
                    }
                    // Counted after insertion so the next visible view in the same container lands
                    // right after this one.
                    ViewGroup container = homeItemView.getContainer$tv_release();
                    Integer n2 = insertionCounters.get(homeItemView.getContainer$tv_release());
                    insertionCounters.put(container, (n2 != null ? n2.intValue() : 0) + 1);
                }
            } else if (nowVisible) {
                // A view that stays visible still occupies a slot, so the counter must advance or
                // later insertions would land before it.
                ViewGroup container = homeItemView.getContainer$tv_release();
                Integer n2 = insertionCounters.get(homeItemView.getContainer$tv_release());
                insertionCounters.put(container, (n2 != null ? n2.intValue() : 0) + 1);
            }
        }
    }

    /**
     * Plain holder of an entry name with a mutable enabled flag and order, both of which may be
     * null.
     */
    public static final class ItemOverride {
        public final String name;
        public Boolean enabled;
        public Integer order;

        public ItemOverride(String name, Boolean enabled, Integer order) {
            this.name = name;
            this.enabled = enabled;
            this.order = order;
        }
    }

    /**
     * Sorts menu entries using stored positions (key → position) and original list indices (key →
     * index); both maps are keyed by MenuItem.key.
     */
    public static final class OrderComparator<T> implements Comparator {
        public final Map orderOverrides;
        public final Map indexMap;

        public OrderComparator(LinkedHashMap linkedHashMap, Map map) {
            this.orderOverrides = linkedHashMap;
            this.indexMap = map;
        }

        // Items with a stored position come first; the rest keep their original order after them
        @Override
        public final int compare(Object obj, Object obj2) {
            MenuItem menuItem = (MenuItem) obj;
            Integer num = (Integer) this.orderOverrides.get(menuItem.key);
            // An entry without a stored position gets its original index plus 1000. Example:
            // stored search→0 with original indices live 0 and guide 1 gives search 0, live 1000,
            // guide 1001. Stored values of 1000 or more fall among the unpinned entries.
            Integer orderA = num != null ? num.intValue() : ((Number) this.indexMap.get(menuItem.key)).intValue() + 1000;

            MenuItem menuItem2 = (MenuItem) obj2;
            Integer num2 = (Integer) this.orderOverrides.get(menuItem2.key);
            Integer orderB = num2 != null ? num2.intValue() : ((Number) this.indexMap.get(menuItem2.key)).intValue() + 1000;
            return P4.a_2.a(orderA, orderB);
        }
    }

    /**
     * One home menu entry: its key, suppliers for visibility, title and icon, click actions, a
     * rule for updateVisibility() and whether it defaults to the top grid.
     */
    public static class MenuItem {
        public final String key;
        public final Z4.a_2<Boolean> visibleProvider;
        public final Z4.a_2<String> title;
        public final Z4.a_2<Object> icon;
        public final Z4.p_2<Activity, BrowseFragment, Unit> onClick;
        public final Z4.p_2<Activity, BrowseFragment, Unit> onLongClick;
        public final Z4.l_2<HomeItemView, Boolean> visibilityRule;
        public final boolean defaultVisible;

        /**
         * Worked masks: 0x8e sets 0x80, 0x08, 0x04 and 0x02, so the visibility, title and icon
         * suppliers take defaults, defaultVisible is true, and both click actions and the rule are
         * kept. Bit 0x10 is not tested, so onClick is always the argument as passed.
         */
        public MenuItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            // Set bits of i replace the matching argument with its default; bit 0x80 sets defaultVisible
            Z4.a_2 visible = (i & 2) != 0 ? new ValueSupplier(19) : supplier;
            Z4.a_2 titleSupplier = (i & 4) != 0 ? new SettingsSupplier(6) : supplier2;
            Z4.a_2 iconSupplier = (i & 8) != 0 ? new SettingsValueSupplier(5) : supplier3;
            Z4.l_2 rule = (i & 0x40) != 0 ? new ConditionalActions(6) : function;
            // Bit 0x20 drops the long-click action to null even when one is passed.
            Z4.p_2 longClick = (i & 0x20) != 0 ? null : function22;
            boolean z = (i & 0x80) != 0;
            this.key = str;
            this.visibleProvider = visible;
            this.title = titleSupplier;
            this.icon = iconSupplier;
            this.onClick = function2;
            this.onLongClick = longClick;
            this.visibilityRule = rule;
            this.defaultVisible = z;
        }

        public MenuItem() {
            throw null;
        }
    }

    /**
     * Passes every argument unchanged to MenuItem; the subclass adds no behavior of its own.
     */
    public static final class ArchiveItem extends MenuItem {
        public ArchiveItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    /**
     * Mask 0x8e fills in default visibility, title and icon and makes it top-placed by default.
     * Click runs PlaybackAction and long-click LaunchAction, the reverse of ChannelItem.
     */
    public static final class ChannelHiddenItem extends MenuItem {
        public ChannelHiddenItem(final ChannelSource source, String str) {
            super(str, null, null, null,
                    new PlaybackAction(source, 2),
                    new LaunchAction(source, 2),
                    new SwitchLambda(0, source),
                    0x8e);
        }
    }

    /**
     * Click runs LaunchAction and long-click PlaybackAction with mode 0; mask 0x8e gives default
     * visibility, title and icon and top placement by default.
     */
    public static final class ChannelItem extends MenuItem {
        public ChannelItem(final ChannelSource channelSource, final String str) {
            super(str, null, null, null,
                    new LaunchAction(channelSource, 0),
                    new PlaybackAction(channelSource, 0),
                    new ChannelRowBinder(channelSource, 0),
                    0x8e);
        }
    }

    /**
     * Same arrangement as ChannelItem but with mode 1 for both actions and the row binder.
     */
    public static final class ChannelSecondaryItem extends MenuItem {
        public ChannelSecondaryItem(final ChannelSource channelSource, String str) {
            super(str, null, null, null,
                    new LaunchAction(channelSource, 1),
                    new PlaybackAction(channelSource, 1),
                    new ChannelRowBinder(channelSource, 1),
                    0x8e);
        }
    }

    public static final class ExitItem extends MenuItem {
        public ExitItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class FavoritesItem extends MenuItem {
        public FavoritesItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class GuideItem extends MenuItem {
        public GuideItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class HelpItem extends MenuItem {
        public HelpItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    /**
     * A frame that inflates the given layout into itself and adds itself to the container passed
     * in, so creating it both builds and attaches the view.
     */
    @SuppressLint("ViewConstructor")
    public static final class HomeItemView extends FrameLayout {
        public final ViewGroup container;
        public final ChannelIconView channelIcon;
        public final View holder;
        public final ImageView image;
        public final TextView titleView;

        /**
         * The layout id must contain the holder, image, channel icon and title views looked up
         * below, or their fields end up null.
         */
        public HomeItemView(Context context, ViewGroup viewGroup, int i) {
            super(context);
            this.container = viewGroup;
            View.inflate(context, i, this);
            // Attaches right away; populate() relies on this, and updateVisibility() may later
            // detach and re-add the view in the same container.
            viewGroup.addView(this);
            setClipToPadding(false);
            // Clipping is turned off on this frame so child drawing may extend past its bounds.
            setClipChildren(false);
            View findViewById = findViewById(2131429896);
            this.holder = findViewById;
            this.image = (ImageView) findViewById(2131429898);
            this.channelIcon = (ChannelIconView) findViewById(2131429897);
            this.titleView = (TextView) findViewById(2131429917);
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            // Focus handling is set up on the holder, the same view that later receives the click,
            // long-click and key listeners.
            DialogUtils.setupFocusable(findViewById);
            N4.f_2 lazy2 = NetworkFlags.featureA;
            // When isFeatureG() is true, the holder's background is replaced with a drawable
            // resource.
            if (NetworkFlags.isFeatureG()) {
                findViewById.setBackground(B0.a_2.e(context, 2131231528));
            }
        }

        public final ViewGroup getContainer$tv_release() {
            return this.container;
        }

        public final View getHolder() {
            return this.holder;
        }

        public final ChannelIconView getIcon() {
            return this.channelIcon;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final TextView getTitle() {
            return this.titleView;
        }
    }

    public static final class HomeItems {
        /**
         * Returns null for a null id or when nothing matches.
         */
        public static final Category findById(String id) {
            N4.f_2 lazy = DialogCallback.allItems;
            Category category = null;
            Object obj = null;
            if (id != null) {
                // Ids taking this branch are matched only against categories of type Fold whose
                // name equals i5.k_2.H0(id, "f:"); the first match wins.
                if (i5.h_2.e0(id, "f:", false)) {
                    Iterator it = ChannelRepository.getCategories(Scheduler.loader, false, false, false, 7).iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        Category category2 = (Category) next;
                        if (category2.type == ChannelCategory.Fold &&
                                Intrinsics.areEqual(category2.name, i5.k_2.H0(id, "f:"))) {
                            obj = next;
                            break;
                        }
                    }
                    category = (Category) obj;
                } else {
                    // All other ids go straight to ChannelRepository.findCategory on the shared
                    // loader.
                    category = ChannelRepository.findCategory(Scheduler.loader, id, null, 2);
                }
            }
            return category;

        }
        /**
         * Returns the base entries from allItems plus one SystemItem for each configured system
         * key with a matching option, keeping only entries whose visibleProvider currently yields
         * true.
         */
        public static ArrayList loadItems() {
            NetworkFlags.Option flags;
            // Copied into a new list so that appending system entries leaves the collection behind
            // allItems unchanged.
            ArrayList<MenuItem> integratedMenu = new ArrayList<>((Collection) DialogCallback.allItems.getValue());
            String itemKeys = PrefDefinitions.systemItemKeys.getValue();
            if (itemKeys != null) {
                List<String> systemEntries = i5.k_2.B0(itemKeys, new String[]{","}, 0, 6);
                // A null preference or an empty split result adds no system entries.
                List listFilterNot = (systemEntries.isEmpty() ^ true ? systemEntries : null);
                if (listFilterNot != null) {
                    for (String str : (List<String>) listFilterNot) {
                        N4.f_2 flags2 = NetworkFlags.featureA;
                        Iterator it3 = ((List<NetworkFlags.Option>) NetworkFlags.options.getValue()).iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                flags = null;
                                break;
                            }
                            Object next = it3.next();
                            // Takes the first option for which i5.h_2.Z returns true against this
                            // key; keys with no such option are skipped.
                            if (i5.h_2.Z(((NetworkFlags.Option) next).key, str)) {
                                flags = (NetworkFlags.Option) next;
                                break;
                            }
                        }
                        NetworkFlags.Option option2 = flags;
                        if (option2 != null) {
                            // Mask 98 (0x62) gives a default visibility supplier, no long-click
                            // and the default rule, and leaves defaultVisible false, so these
                            // entries start in the bottom bar unless overridden.
                            MenuItem systemItem = new SystemItem(
                                    "sys_" + option2.key,
                                    null,
                                    new TaskDispatcher(2, option2),
                                    new DispatchAction(1, option2),
                                    new ActionDispatcher3(0, option2),
                                    null, null, 98);
                            integratedMenu.add(systemItem);
                        }
                    }
                }
            }
            ArrayList visibleMenu = new ArrayList();
            // Entries are filtered in list order, so system entries always follow the base
            // entries.
            for (MenuItem object2 : integratedMenu) {
                if (object2.visibleProvider.c().booleanValue()) {
                    visibleMenu.add(object2);
                }
            }

            return new ArrayList<>(visibleMenu);
        }

        /**
         * Toggles the channel value str across a list of slots: clears it if present, otherwise
         * stores it in a slot, then asks the current browse fragment to refresh.
         */
        public static void toggleChannel(Activity activity, String str, List<ChannelSource> channels) {
            ChannelSource value;
            // Gathers only the non-null slot values to test whether str is already assigned.
            ArrayList arrayList = new ArrayList();
            Iterator it = channels.iterator();
            while (it.hasNext()) {
                String group2 = ((ChannelSource) it.next()).getValue();
                if (group2 != null) {
                    arrayList.add(group2);
                }
            }
            // If present, only the first slot holding str is cleared; duplicates in later slots
            // stay. Example: slots [a, null, b] with str "a" become [null, null, b].
            boolean contains = arrayList.contains(str);
            if (contains) {
                Iterator<ChannelSource> it2 = channels.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        value = null;
                        break;
                    }
                    ChannelSource object = it2.next();
                    if (Intrinsics.areEqual(object.getValue(), str)) {
                        value = object;
                        break;
                    }
                }
                if (value != null) {
                    value.set(null);
                }
            } else {
                // Looks for the first empty slot; with [a, null, b] and str "x" the result is [a,
                // x, b].
                Iterator<ChannelSource> it3 = channels.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        value = null;
                        break;
                    } else {
                        value = it3.next();
                        if (value.getValue() == null) {
                            break;
                        }
                    }
                }
                // When no slot is empty, the slot chosen by O4.n_2.H(channels, d5.c_2.j) is
                // overwritten.
                if (value != null) {
                    value.set(str);
                } else {
                    ((ChannelSource) O4.n_2.H(channels, d5.c_2.j)).set(str);
                }
            }
            // The refresh happens only when the activity is a MainActivity with a current
            // fragment; otherwise the slots change without a refresh.
            MainActivity mainActivity = !(activity instanceof MainActivity) ? null : (MainActivity) activity;
            if (mainActivity != null) {
                BrowseFragment browseFragment = mainActivity.currentFragment();
                if (browseFragment != null) {
                    browseFragment.refreshChannels();
                    return;
                }
            }
        }
    }

    /**
     * Passes every argument unchanged to MenuItem.
     */
    public static final class LiveItem extends MenuItem {
        public LiveItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class NewsItem extends MenuItem {
        public NewsItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class PlaceholderItem extends MenuItem {
        public PlaceholderItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class ProfileItem extends MenuItem {
        public ProfileItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class ProgramItem extends MenuItem {
        public ProgramItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class RecordingsItem extends MenuItem {
        public RecordingsItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    public static final class SearchItem extends MenuItem {
        public SearchItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }

    /**
     * Mask 0x22 takes the default visibility supplier and forces no long-click; title, icon, click
     * action and rule are the ones given, and defaultVisible is false.
     */
    public static final class SettingsItem extends MenuItem {
        public SettingsItem() {
            super("settings",
                    null,
                    new SettingsValueSupplier(9),
                    new SettingsSupplier(10),
                    new CallbackDispatcher2(5),
                    null,
                    new ConditionalActions(10),
                    0x22);
        }
    }

    /**
     * Built by loadItems() for each configured system key; passes every argument unchanged to
     * MenuItem.
     */
    public static final class SystemItem extends MenuItem {
        public SystemItem(String str, Z4.a_2 supplier, Z4.a_2 supplier2, Z4.a_2 supplier3, Z4.p_2 function2, Z4.p_2 function22, Z4.l_2 function, int i) {
            super(str, supplier, supplier2, supplier3, function2, function22, function, i);
        }
    }
}
