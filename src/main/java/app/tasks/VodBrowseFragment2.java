/*
 * Leanback fragment for browsing movie or series catalogs. It has three grids: a section list
 * (moviesGrid), an item grid (seriesGrid) and a filter grid, plus a poster and description panel.
 * onViewCreated builds BrowseViews, seeds empty rows with a placeholder and fills the section list
 * from the BrowseFragment that getBrowseFragment resolves. Focus moves between grids through
 * updateGridLayout, which sets the movies and series grid widths to one of three pairs. selectItem
 * tags each request with a fresh requestCounter value, so only the latest result updates
 * currentItems.
 */
package app.tasks;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.Reference;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import app.actions.ActionDispatcher;
import app.actions.BaseFragment;
import app.tasks.DeferredRefresh;
import app.actions.IdListFilter;
import app.actions.SwitchLambda;
import vod.parser.CatalogItem;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.guide.ItemType;
import app.catalog.WatchHistory;
import com.facebook.imagepipeline.request.ImageRequest;
import s1.c_2;
import app.cache.io.ConfigHolder;
import app.settings.DialogUtils;
import app.settings.KeyCodes;
import app.settings.UiThread;
import app.rows.CardRowPresenter;
import app.grid.GridRow;
import kotlin.collections.EmptyList;
import app.collections.Lists;

public final class VodBrowseFragment2 extends BaseFragment implements ListCallback
{
    /**
     * Explicit source for getBrowseFragment; when it is null, the lookup falls back to
     * MainActivity.
     */
    public BrowseFragment contentSource;

    /**
     * Assigned in onViewCreated; the row, layout and poster methods all dereference it.
     */
    public BrowseViews views;

    public final int pageSize;

    /**
     * Picks which section onItemsLoaded preselects and which screen name is reported.
     */
    public boolean isSeries;

    /**
     * Pixel width pairs for the movies and series grids. Row 0 focuses movies (200dp/200dp), row 1
     * focuses series (50dp/250dp) and row 2 focuses the filter grid (0/0).
     */
    public final Integer[][] gridSizes;
    
    /**
     * The width pair last applied; animations start from it, and Arrays.equals against it decides
     * whether a change is needed.
     */
    public Integer[] currentSizes;
    
    /**
     * Shown in rows that are still empty, before data arrives; selectItem ignores it.
     */
    public final CatalogItem placeholderItem;
    
    /**
     * Shown in place of a null item list; selectItem ignores it too.
     */
    public final CatalogItem emptyItem;
    
    /**
     * Incremented for each real selection; a posted result whose id no longer matches is dropped.
     */
    public final AtomicInteger requestCounter;
    
    /**
     * The unfiltered list behind the filter row; genre filters read from it and a reset restores
     * it.
     */
    public List<CatalogItem> currentItems;

    // Bits of defaultsMask mark the flags that fall back to false.
    public static void updateGridLayout(VodBrowseFragment2 fragment, boolean focusMovies, boolean focusSeries,
            boolean focusFilter, boolean immediate, int defaultsMask) {
        // Example: mask 5 (bits 1 and 4), as passed by onViewCreated, clears focusMovies and
        // focusFilter and leaves focusSeries and immediate as given.
        if ((defaultsMask & 1) != 0) {
            focusMovies = false;
        }
        if ((defaultsMask & 2) != 0) {
            focusSeries = false;
        }
        if ((defaultsMask & 4) != 0) {
            focusFilter = false;
        }
        if ((defaultsMask & 8) != 0) {
            immediate = false;
        }
        BrowseViews views = fragment.views;
        // All three views are dimmed to 70% opacity before a target is chosen, even when no flag
        // is set and the method returns.
        Iterator iterator = Lists.of(new View[]{views.moviesGrid, views.seriesGrid, views.shadowView}).iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).setAlpha(0.7F);
        }
        Integer[][] gridSizes = fragment.gridSizes;
        BaseGridView grid;
        Integer[] sizes;
        // Precedence is movies, then series, then filter; the chosen row of gridSizes gives the
        // widths for both grids.
        if (focusMovies) {
            grid = fragment.views.moviesGrid;
            sizes = gridSizes[0];
        } else if (focusSeries) {
            grid = fragment.views.seriesGrid;
            sizes = gridSizes[1];
        } else {
            if (!focusFilter) {
                return;
            }
            grid = fragment.views.filterGrid;
            sizes = gridSizes[2];
        }
        // The immediate path sets both widths directly and always posts focus to the main handler,
        // so it runs after the layout pass is requested. The animated path animates and posts
        // focus only when the target pair differs from currentSizes, so repeating a move to the
        // same grid changes nothing beyond the dimming.
        if (immediate) {
            fragment.views.moviesGrid.getLayoutParams().width = sizes[0];
            fragment.views.moviesGrid.requestLayout();
            fragment.views.seriesGrid.getLayoutParams().width = sizes[1];
            fragment.views.seriesGrid.requestLayout();
            ((Handler) AppGlobals.mainHandler.getValue()).post(new ViewFocusRunnable(grid));
            fragment.currentSizes = sizes;
        } else if (!Arrays.equals(sizes, fragment.currentSizes)) {
            // Widths animate from the currentSizes pair to the new one, and currentSizes is
            // updated at once so the next call starts from the target.
            UiThread.animateLayout(fragment.views.moviesGrid, fragment.currentSizes[0], sizes[0], 0, 0);
            UiThread.animateLayout(fragment.views.seriesGrid, fragment.currentSizes[1], sizes[1], 0, 0);
            fragment.currentSizes = sizes;
            ((Handler) AppGlobals.mainHandler.getValue()).post(new FocusPromptRunnable(grid, fragment));
        }
    }

    /**
     * Resolution order is contentSource, then MainActivity.instance's current fragment, then the
     * current fragment of g() when that is a MainActivity. If all three give null, it throws
     * IllegalStateException. The result is not stored back into contentSource.
     */
    public final BrowseFragment getBrowseFragment() {
        BrowseFragment source = this.contentSource;
        if (source == null) {
            Reference reference = MainActivity.instance;
            MainActivity activity;
            if (reference != null && (activity = (MainActivity) reference.get()) != null) {
                source = activity.currentFragment();
            } else {
                source = null;
            }
            if (source == null) {
                FragmentActivity host = g();
                MainActivity hostActivity;
                if (host instanceof MainActivity) {
                    hostActivity = (MainActivity) host;
                } else {
                    hostActivity = null;
                }
                if (hostActivity != null) {
                    source = hostActivity.currentFragment();
                } else {
                    source = null;
                }
                if (source == null) {
                    throw new IllegalStateException();
                }
            }
        }
        return source;
    }

    /**
     * Puts placeholderItem into an empty series row so a card shows before data arrives, then
     * posts DeferredRefresh(this, 0).
     */
    public final void initRows()
    {
        // Only an empty row is seeded, so calling this again keeps items that have already loaded.
        if (this.views.seriesRow.adapter.items.size() == 0) {
            this.views.seriesRow.setItems(Collections.singletonList(this.placeholderItem));
        }
        AppGlobals.post(new DeferredRefresh(this, 0));

    }
    
    /**
     * Ensures the filter row is not empty, then, for a real item, takes a new request id and posts
     * TaskRunner2 after 200 ms when delayed, otherwise after 1 ms.
     */
    public final void selectItem(CatalogItem item, boolean delayed) {
        CatalogItem placeholderItem = this.placeholderItem;
        // An empty filter row gets the placeholder both as currentItems and as its shown items,
        // even when item is null.
        if (this.views.filterRow.adapter.items.size() == 0) {
            List<CatalogItem> singletonList = Collections.singletonList(placeholderItem);
            this.currentItems = singletonList;
            this.views.filterRow.setItems(singletonList);
        }
        if (item == null) {
            return;
        }
        // Selecting the placeholder or emptyItem neither posts a task nor bumps requestCounter, so
        // a request already in flight still counts as the latest.
        if (!(item.equals(this.emptyItem) || item.equals(placeholderItem))) {
            AtomicInteger atomicInteger = this.requestCounter;
            // Each call gets a new id. For example, if this returns 3 and a later selection gets
            // 4, any check of 3 against requestCounter then fails.
            int requestId = atomicInteger.incrementAndGet();
            AppGlobals.postDelayed((delayed ? Integer.valueOf(200) : Integer.valueOf(1)).longValue(), new TaskRunner2(requestId, 1, this, item));
        }
    }

    /**
     * Fills the section list, then selects the first Series or Movies entry matching isSeries; if
     * the list lacks it, nothing is selected.
     */
    @Override
    public final void onItemsLoaded(List<? extends BrowseFragment.Section> list) {

        this.views.moviesRow.setItems(list);
        BrowseFragment.Section itemKind = this.isSeries ? BrowseFragment.Section.Series : BrowseFragment.Section.Movies;
        BrowseFragment.Section toReplace = null;
        Iterator<? extends BrowseFragment.Section> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            BrowseFragment.Section next = it.next();
            if (next == itemKind) {
                toReplace = next;

                break;
            }
        }
        if (toReplace != null) {
            this.views.moviesRow.select(toReplace, null);
        }
    }

    /**
     * BrowseViews must be built before initRows, which reads its rows. The final updateGridLayout
     * call with mask 5 focuses the series grid and applies its widths without animation.
     */
    @Override
    public final void onViewCreated(View view) {
        this.views = new BrowseViews(view);
        initRows();
        // Without a kind row yet, LoadTask is posted after 200 ms; otherwise the kind row's items
        // are loaded at once.
        if (getBrowseFragment().kindRow == null) {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(new LoadTask(this), 200L);
        }
        else {
            GridRow<BrowseFragment.Section> kindRow = getBrowseFragment().kindRow;
            onItemsLoaded(kindRow != null ? kindRow.getItems() : EmptyList.INSTANCE);
        }
        updateGridLayout(this, false, true, false, true, 5);
    }

    @Override
    public final String getScreenName() {
        return this.isSeries ? "series" : "movies";
    }

    @Override
    public final boolean shouldRequestFocus() {
        return false;
    }

    @Override
    public final int getLayoutRes() {
        return 2131624241;
    }

    /**
     * Holder for section-list rows; it looks up the icon and label views by id once for each
     * created view.
     */
    public final static class IconViewHolder extends Presenter.ViewHolder {

        public final IconView icon;

        public final TextView label;

        public IconViewHolder(View view) {
            super(view);
            this.icon = (IconView)view.findViewById(R.id.pivot_icon);
            this.label = (TextView)view.findViewById(R.id.pivot_label);
        }
    }

    /**
     * Holder for filter-grid cards; rating is null when the layout has no card_rating view, which
     * ItemPresenter.bind checks.
     */
    public static final class CardViewHolder extends Presenter.ViewHolder {
    
        public final MaterialIconView icon;
        
        public final SimpleDraweeView poster;
        
        public final TextView title;
        
        public final View badge;
        
        public final TextView rating;
        
        public CardViewHolder(View view) {
            super(view);
            this.icon = (MaterialIconView)view.findViewById(R.id.card_icon);
            this.poster = (SimpleDraweeView)view.findViewById(R.id.card_poster);
            this.title = (TextView)view.findViewById(R.id.card_title);
            this.badge = view.findViewById(R.id.card_rec_badge);
            this.rating = (TextView)view.findViewById(R.id.card_rating);
        }
    }
    
    /**
     * Looks up the fragment layout's views and wires the three GridRows with presenters and key
     * listeners; one instance is built for each created view.
     */
    @SuppressLint({"SetTextI18n"})
    public final class BrowseViews {
        
        // Last URL sent to the poster; bindPoster does nothing when the new URL equals it,
        // including null followed by null.
        public String posterUrl;
        
        public final VerticalGridView moviesGrid;
        
        public final GridRow<BrowseFragment.Section> moviesRow;
        
        public final VerticalGridView seriesGrid;
        
        public final GridRow<CatalogItem> seriesRow;
        
        public final View shadowView;
        
        public final BaseGridView filterGrid;
        
        public final GridRow<CatalogItem> filterRow;
        
        public final SimpleDraweeView poster;
        
        public final View posterFrame;
        
        public final View placeholder;
        
        public final TextView title;
        
        public final TextView subtitle;
        
        public final ShowDescriptionView description;
        
        public BrowseViews(View view) {

            this.moviesGrid = (VerticalGridView)view.findViewById(R.id.movies_grid);
            BrowseFragment.KindPresenter kindPresenter = new BrowseFragment.KindPresenter(VodBrowseFragment2.this.getBrowseFragment(),
                    VodBrowseFragment2.this.getLayoutInflater(), 2131624171);
            VodBrowseFragment2$BrowseViews$RightKeyListener rightKeyListener = new VodBrowseFragment2$BrowseViews$RightKeyListener(VodBrowseFragment2.this);
            // The right-key listener moves focus from the section list to the series grid.
            this.moviesRow = new GridRow<>(this.moviesGrid, kindPresenter, null, rightKeyListener, null, null, false, null, 0, 0, 3956);
            this.seriesGrid = (VerticalGridView)view.findViewById(R.id.series_grid);
            this.shadowView = view.findViewById(R.id.grid_shadow);
            this.poster = (SimpleDraweeView)view.findViewById(R.id.large_poster);
            this.posterFrame = view.findViewById(R.id.large_poster_frame);
            View g = view.findViewById(R.id.large_poster_placeholder);
            // The placeholder is tinted with a theme color at 30% opacity and is shown when an
            // item has no image.
            int color = DialogUtils.resolveColor(VodBrowseFragment2.this.N(), 2130968717);
            g.setBackground(new ColorDrawable(color));
            g.setAlpha(0.3f);
            this.placeholder = g;

            this.filterGrid = (BaseGridView)view.findViewById(R.id.filter_grid);
            this.title = (TextView)view.findViewById(R.id.title);
            this.subtitle = (TextView)view.findViewById(R.id.subtitle);
            ShowDescriptionView o = (ShowDescriptionView)view.findViewById(R.id.description);
            o.setVisibility(View.VISIBLE);
            ShowDescriptionView.configure(o, false, true, 1);
            o.setPosterAllowed(false);
            o.setPosterAllowedAlways(false);
            o.showDetails(false);
            this.description = o;
            LayoutInflater inflater = VodBrowseFragment2.this.getLayoutInflater();
            ActionDispatcher dispatcher = new ActionDispatcher(7);
            VodBrowseFragment2$BrowseViews$CardPresenter cardPresenter = new VodBrowseFragment2$BrowseViews$CardPresenter(VodBrowseFragment2.this, inflater, dispatcher);
            View.OnKeyListener seriesKeyListener = new View.OnKeyListener() {
                @Override
                public final boolean onKey(View keyView, int keyCode, KeyEvent event) {
                    int action = event.getAction();
                    boolean handled = false;
                    if (action == 0) {
                        // Repeats after the first are swallowed, so holding a key does not trigger
                        // actions over and over.
                        if (event.getRepeatCount() >= 2) {
                            return true;
                        }
                        int repeatCount = event.getRepeatCount();
                        VodBrowseFragment2 fragment = VodBrowseFragment2.this;
                        BrowseViews views = BrowseViews.this;
                        // On the first repeat only primary keys are handled; any other key returns
                        // false and passes through.
                        if (repeatCount == 1) {
                            // A held select key opens the item menu.
                            if (KeyCodes.primaryKeys.contains(keyCode)) {
                                CatalogItem item = views.seriesRow.currentItem();
                                if (item != null) {
                                    ItemMenus.showItemMenuWithDefaults(fragment.M(), item, null, false, new DeferredRefresh(fragment, 1), 12);
                                }
                                handled = true;
                            }
                            return handled;
                        }
                        // Right (22) moves focus to the filter grid; mask 11 (1|2|8) clears
                        // movies, series and immediate, so the change is animated.
                        if (keyCode == 22) {
                            VodBrowseFragment2.updateGridLayout(fragment, false, false, true, false, 11);
                            return true;
                        }
                        // Left (21) or any media key moves focus back to the section list; mask 14
                        // (2|4|8) keeps only focusMovies.
                        if (keyCode == 21 || KeyCodes.mediaKeys.contains(keyCode)) {
                            VodBrowseFragment2.updateGridLayout(VodBrowseFragment2.this, true, false, false, false, 14);
                            return true;
                        }
                        // The menu key (82) opens the item menu at once, without a hold.
                        if (keyCode == 82) {
                            CatalogItem item = views.seriesRow.currentItem();
                            if (item != null) {
                                ItemMenus.showItemMenuWithDefaults(fragment.M(), item, null, false, new DeferredRefresh(fragment, 2), 12);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            };
            this.seriesRow = new GridRow<>(this.seriesGrid, cardPresenter, null, seriesKeyListener, new SwitchLambda(5, VodBrowseFragment2.this), null, false, null, 0, 0, 3940);
            this.filterRow = new GridRow<>(this.filterGrid, new ItemPresenter(), null, new KeyEventHandler(this, 0, VodBrowseFragment2.this), new SwitchLambda(6, this), null, false, null, 0,
                    VodBrowseFragment2.this.getResources().getDimensionPixelSize(2131166364), 996);
            this.filterRow.setColumns(4, false);
        }
        
        // Prefers the item's backdropUrl, falls back to config.imageUrl, and treats a null item as
        // having no image.
        public final void bindPoster(CatalogItem item) {
            String str;
            if (item == null || (str = item.backdropUrl) == null) {
                if (item != null) {
                    ConfigHolder info = item.config;
                    if (info != null) {
                        str = info.imageUrl;
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
            }
            // An unchanged URL returns early, so refocusing the same item does not request the
            // same image again.
            if (Intrinsics.areEqual(str, this.posterUrl))
            {
                return;
            }
            this.posterUrl = str;
            View view = this.placeholder;
            View view2 = this.posterFrame;
            SimpleDraweeView simpleDraweeView = this.poster;
            // With no image, the poster and frame are hidden and the tinted placeholder is shown.
            if (str == null) {
                simpleDraweeView.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                return;
            }
            c_2 a2 = c_2.d(Uri.parse(str));
            a2.l = new IdListFilter(Collections.singletonList(4));
            simpleDraweeView.setImageRequest(a2.a());
            view2.setVisibility(View.VISIBLE);
            simpleDraweeView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
        
        // Binds catalog items into filter-grid cards with a poster, icon, title, watched badge,
        // rating and click handlers.
        public final class ItemPresenter extends CardRowPresenter {

            public ItemPresenter() {
                super(VodBrowseFragment2.this.getLayoutInflater(), 2131624319, new ActionDispatcher(8));
            }

            @Override
            public final void bind(Presenter.ViewHolder aVar, Object obj) {
                CardViewHolder viewHolder = (CardViewHolder) aVar;
                CatalogItem item = (CatalogItem) obj;
                // A card without imageUrl hides its poster view, so a recycled card does not show
                // a stale image.
                if (item.config.imageUrl != null) {
                    viewHolder.poster.setVisibility(View.VISIBLE);
                    ImageRequest b = ImageRequest.fromUri(item.config.imageUrl);
                    viewHolder.poster.setImageRequest(b);
                }
                else {
                    viewHolder.poster.setVisibility(View.GONE);
                }
                viewHolder.icon.setIcon(item.getIcon());
                viewHolder.title.setText(item.config.getTitle());
                // The badge is visible only when WatchHistory.find returns an entry for the item.
                viewHolder.badge.setVisibility(WatchHistory.find(item, null, 2) != null ? View.VISIBLE : View.GONE);
                TextView textView3 = viewHolder.rating;
                // Ratings of 1.0 or less are hidden. Others are shown with one decimal in the
                // default locale, e.g. 7.25 becomes "7.2" (half-even rounding) and 8 becomes
                // "8.0".
                if (item.config.rating > 1.0 && textView3 != null) {
                    textView3.setVisibility(View.VISIBLE);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    decimalFormat.setDecimalSeparatorAlwaysShown(true);
                    decimalFormat.setMinimumFractionDigits(1);
                    textView3.setText(decimalFormat.format(item.config.rating));
                }
                else if (textView3 != null) {
                    textView3.setVisibility(View.GONE);
                }
                BrowseViews views = BrowseViews.this;
                View.OnLongClickListener longClickListenerBlock = new FolderLongClickListener(item, VodBrowseFragment2.this, views);
                View view = viewHolder.a;
                view.setOnLongClickListener(longClickListenerBlock);
                View.OnClickListener clickListener = new ChannelClickListener(1, VodBrowseFragment2.this, item);
                view.setOnClickListener(clickListener);
                // The focus callback is attached only while the description panel is visible (0 is
                // View.VISIBLE).
                if (views.description.getVisibility() == 0) {
                    CardRowPresenter.setOnFocus(viewHolder, new ActionTask(views, item, 1));
                }
            }
        }
    }

    /**
     * Widths are converted from dp here. currentSizes starts at the series pair, which matches the
     * series target that onViewCreated first applies.
     */
    public VodBrowseFragment2() {
        this.pageSize = 7;
        this.gridSizes = new Integer[][]{new Integer[]{DialogUtils.dpToPx(200), DialogUtils.dpToPx(200)}, new Integer[]{DialogUtils.dpToPx(50), DialogUtils.dpToPx(250)}, new Integer[]{DialogUtils.dpToPx(0), DialogUtils.dpToPx(0)}};
        this.currentSizes = this.gridSizes[1];
        ItemType vodItem = ItemType.Plain;
        this.placeholderItem = new CatalogItem(null, vodItem);
        this.placeholderItem.setTitle(NavigatorApplication.instance.getString(2131952168));
        this.emptyItem = new CatalogItem(null, vodItem);
        this.emptyItem.setTitle(NavigatorApplication.instance.getString(2131951996));
        // currentItems starts empty, so a genre filter before the first load gives an empty row.
        this.currentItems = EmptyList.INSTANCE;
        this.requestCounter = new AtomicInteger(0);
    }

}
