/*
 * Browses a VOD catalog tree on a TV screen, showing one level of catalog items as cards in a main
 * grid and, when featureEnabled yields true, in a secondary grid as well. openItem decides by item
 * type whether to descend into a path, prompt for a search keyword, run a parental check or show
 * the item's children. showDetails fills the header and schedules the load, and VodPageLoadTask
 * fills the grids from a loaded page. selectedItem is the shared state: navigateBack climbs to its
 * parent, updatePoster falls back to its art and reload reopens it. onViewCreated builds the views
 * and grids that these steps fill, then opens the first level.
 */
package app.tasks;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

import app.actions.ActionDispatcher;
import app.actions.ActionTask;
import app.actions.BaseFragment;
import app.actions.ConditionalActions;
import app.actions.IdListFilter;
import app.action.DelayedCallback;
import app.catalog.CatalogManager;
import app.catalog.WatchHistory;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchInputDialog;
import app.guide.ItemType;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.rows.CardRowPresenter;
import app.grid.GridRow;
import app.collections.ListUtils2;
import app.core.AppGlobals;
import app.text.StringExt;
import app.collections.Lists;
import app.util.MathUtils;
import vod.parser.CatalogItem;
import vod.parser.ItemSettings;
import kotlin.jvm.internal.Intrinsics;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class VodBrowseFragment extends BaseFragment {
    public View sortView;
    public View configView;
    public View rowContainer;
    public androidx.leanback.widget.BaseGridView rowsView;
    public VerticalGridView gridView;
    public SimpleDraweeView posterImage;
    public View posterContainer;
    public View placeholderView;
    /**
     * Last poster source applied by updatePoster; a repeat of the same source, including null
     * twice, skips all view work.
     */
    public String lastBackdropUrl;
    public TextView titleView;
    public ShowDescriptionView descriptionView;
    public TextView genresView;
    public TextView wideInfoView;
    public View playButton;
    public boolean initialized;
    public View homeButton;
    /**
     * Item to open instead of the catalog root when the view is created; VodOpenTask sets it on a
     * fresh fragment to keep the user's place.
     */
    public CatalogItem pendingItem;
    /**
     * True only for the hor and vert card settings; selects the wide description view and the
     * extra info line.
     */
    public final boolean isWideLayout;
    /**
     * Lets cards hide their title under the conditions checked in VodCardAdapter.bind; fixed for
     * the fragment's lifetime.
     */
    public final boolean compactTitles;
    /**
     * The level currently shown; navigateBack, reload and updatePoster all read it, and
     * showDetails is the only method here that sets it.
     */
    public CatalogItem selectedItem;
    /**
     * Holds the sort order and direction read from preferences, once per fragment instance.
     */
    public final ItemSettings settings;
    public GridRow<CatalogItem> mainList;
    /**
     * Exists only when featureEnabled was true in onViewCreated; otherwise it stays null, and
     * readers check it before use.
     */
    public GridRow<CatalogItem> secondaryList;
    /**
     * Its getValue() result, cast to Boolean, decides in onViewCreated whether the secondary grid
     * is built and in VodPageLoadTask how items are split between grids.
     */
    public final N4.f_2 featureEnabled;
    /** Set by an opener that wants the plain list, with no folder rows. */
    public boolean flatMode;
    /** Lists the items the user hid as well; off unless an opener turns it on. */
    public boolean showHidden;
    /** Line under the description giving the focused card's position, when the layout has one. */
    public TextView descriptionTitleView;

    /**
     * Layout flags are derived here once from the VodCards setting, while onViewCreated reads the
     * same setting again to choose views.
     */
    public VodBrowseFragment() {
        String cardLayout = AppSettings.VodCards.getString(true);
        this.isWideLayout = Intrinsics.areEqual(cardLayout, "hor") || Intrinsics.areEqual(cardLayout, "vert");
        N4.f_2 featureGFlag = NetworkFlags.featureA;
        // compactTitles needs feature G off, a hor or vert layout and the vodNoName preference;
        // for example hor with vodNoName on and feature G off gives true.
        this.compactTitles = !NetworkFlags.isFeatureG() && this.isWideLayout && PrefDefinitions.vodNoName.getBoolean();
        this.settings = new ItemSettings();
        this.settings.sortOrder = PrefDefinitions.vodSort.getValue();
        this.settings.dirUp = PrefDefinitions.vodDirUp.getBoolean();
        this.featureEnabled = new N4.f_2(new ListDataLoader(this, 0));
    }

    @Override
    public final String getScreenName() {
        return "vod";
    }

    @Override
    public final boolean shouldRequestFocus() {
        return false;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_vod_browse;
    }

    /**
     * Looks up the views, wires listeners and focus, builds the grids, then opens the first level.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onViewCreated(View view) {
        boolean debug = AppFlags.isEnabled;
        this.playButton = view.findViewById(R.id.play_button);
        this.homeButton = view.findViewById(R.id.btn_go_home);
        this.sortView = view.findViewById(R.id.btn_sort_options);
        this.configView = view.findViewById(R.id.btn_config_options);
        this.titleView = (TextView) view.findViewById(R.id.item_title);
        this.genresView = (TextView) view.findViewById(2131431956);
        this.rowContainer = view.findViewById(2131431943);
        this.gridView = (VerticalGridView) view.findViewById(2131431942);
        String cardLayout = AppSettings.VodCards.getString(true);
        // Only one of the three row containers is used, matching VodCards; any value other than
        // hor or vert uses vod_rows.
        this.rowsView = (androidx.leanback.widget.BaseGridView) view.findViewById(Intrinsics.areEqual(cardLayout, "hor") ? R.id.vod_rows_hor : (Intrinsics.areEqual(cardLayout, "vert") ? R.id.vod_rows_vert : R.id.vod_rows));
        (this.rowsView == null ? null : this.rowsView).setVisibility(0);
        this.posterImage = (SimpleDraweeView) view.findViewById(2131431949);
        this.posterContainer = view.findViewById(R.id.poster_container);
        View placeholder = view.findViewById(R.id.poster_preview);
        // poster_preview may be absent from the layout; placeholderView then stays null, and
        // updatePoster checks for that.
        if (placeholder != null) {
            // The placeholder is a themed colour at 30% opacity, shown in place of the poster
            // while no source is set.
            placeholder.setBackground(new ColorDrawable(DialogUtils.resolveColor(this.N(), 2130968717)));
            placeholder.setAlpha(0.3f);
        } else {
            placeholder = null;
        }
        this.placeholderView = placeholder;
        boolean isWide = this.isWideLayout;
        // The extra info line exists only in the wide layouts; elsewhere the field is null.
        this.wideInfoView = isWide ? (TextView) view.findViewById(2131429892) : null;
        // Wide layouts use the description_wide view and turn its poster off.
        this.descriptionView = (ShowDescriptionView) view.findViewById(isWide ? R.id.description_wide : R.id.description);
        (this.descriptionView == null ? null : this.descriptionView).setVisibility(0);
        ShowDescriptionView.configure(this.descriptionView == null ? null : this.descriptionView, false, true, 1);
        if (isWide) {
            (this.descriptionView == null ? null : this.descriptionView).setPosterAllowed(false);
            (this.descriptionView == null ? null : this.descriptionView).setPosterAllowedAlways(false);
        }
        (this.descriptionView == null ? null : this.descriptionView).setCompactLayout(false);
        // Outside the wide layouts VodWDesc decides the description's visibility: yes shows it, no
        // sets it GONE, and any other value shows it unless DialogUtils.isCompact(null) is true.
        if (!isWide) {
            View descView = this.descriptionView;
            if (descView == null) {
                descView = null;
            }
            String descLayout = AppSettings.VodWDesc.getString(true);
            int visibility;
            if (Intrinsics.areEqual(descLayout, "yes")) {
                visibility = 0;
            } else if (Intrinsics.areEqual(descLayout, "no")) {
                visibility = 8;
            } else if (!DialogUtils.isCompact(null)) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            descView.setVisibility(visibility);
        }
        DialogUtils.setupFocusable(this.playButton == null ? null : this.playButton);
        (this.playButton == null ? null : this.playButton).setOnClickListener(new SearchClickListener(this, 0));
        (this.playButton == null ? null : this.playButton).setVisibility(8);
        DialogUtils.setupFocusable(this.homeButton == null ? null : this.homeButton);
        (this.homeButton == null ? null : this.homeButton).setOnClickListener(new SearchClickListener(this, 1));
        new OptionsMenu(this, "sort", this.sortView == null ? null : this.sortView);
        new OptionsMenu(this, "cfg", this.configView == null ? null : this.configView);
        DialogUtils.setupFocusable(this.titleView == null ? null : this.titleView);
        (this.titleView == null ? null : this.titleView).setOnClickListener(new ClickHandler2(2, this));
        // Pressing down from the header views moves to the rows grid in the hor and vert layouts;
        // -1 leaves the target to default focus search.
        for (View focusView : Lists.of(new View[]{this.titleView == null ? null : this.titleView, this.homeButton == null ? null : this.homeButton, this.sortView == null ? null : this.sortView, this.configView == null ? null : this.configView})) {
            String rowLayout = AppSettings.VodCards.getString(true);
            focusView.setNextFocusDownId(Intrinsics.areEqual(rowLayout, "hor") ? R.id.vod_rows_hor : (Intrinsics.areEqual(rowLayout, "vert") ? R.id.vod_rows_vert : -1));
            boolean debug2 = AppFlags.isEnabled;
        }
        // When featureEnabled is false the secondary grid is never created and its container is
        // hidden, so secondaryList stays null.
        if ((Boolean) this.featureEnabled.getValue()) {
            VerticalGridView gridView = this.gridView == null ? null : this.gridView;
            this.secondaryList = new GridRow<>(gridView, new VodDetailCardAdapter(), null, new KeyHandler2(this, 0), new DescriptionCallback(this, 1), null, false, null, 0, 0, 4068);
            this.secondaryList.setColumns(2, false);
        } else {
            (this.rowContainer == null ? null : this.rowContainer).setVisibility(8);
        }
        String cardLayout2 = AppSettings.VodCards.getString(true);
        // Two trailing arguments depend on the layout: card, card_s and vert pass 0 and a
        // dimension in pixels (vod_channel_width for card_s), while any other or null setting
        // passes 1 and 0.
        this.mainList = new GridRow<>(this.rowsView == null ? null : this.rowsView, new VodCardAdapter(), null, new KeyHandler2(this, 1), new DescriptionCallback(this, 2), null, false, null, (cardLayout2 != null && (cardLayout2.equals("card") || cardLayout2.equals("card_s") || cardLayout2.equals("vert"))) ? 0 : 1, (cardLayout2 == null || !(cardLayout2.equals("card") || cardLayout2.equals("card_s") || cardLayout2.equals("vert"))) ? 0 : this.n().getDimensionPixelSize(cardLayout2.equals("card") ? 2131166363 : (cardLayout2.equals("card_s") ? R.dimen.vod_channel_width : 2131166364)), 996);
        // Four columns for hor, card, card_s and vert; two for the default list layout or a null
        // setting.
        if (cardLayout2 == null || !(cardLayout2.equals("hor") || cardLayout2.equals("card") || cardLayout2.equals("card_s") || cardLayout2.equals("vert"))) {
            this.mainList.setColumns(2, false);
        } else {
            this.mainList.setColumns(4, false);
        }
        // A pending item from VodOpenTask takes priority; otherwise browsing starts at the root of
        // Scheduler.sorter.
        CatalogItem item = this.pendingItem;
        if (item == null) {
            boolean debug3 = AppFlags.isEnabled;
            CatalogManager manager = Scheduler.sorter;
            item = manager.rootItem;
        }
        // silent is false here, so a Link item gets its normal handling instead of redirecting to
        // its parent.
        this.openItem(item, null, false);
    }

    @Override
    public final boolean isCancelable() {
        return this.navigateBack();
    }

    /**
     * Returns true when the back press is handled: at the root it closes the current tab, and
     * elsewhere it reopens the parent, passing the current item as from. Returns false when there
     * is no parent; at the root with no current tab it falls through to that parent check.
     */
    public final boolean navigateBack() {
        CatalogItem current = this.selectedItem;
        CatalogItem currentItem = current == null ? null : current;
        boolean ready = Scheduler.ready;
        if (Intrinsics.areEqual(currentItem, Scheduler.sorter.rootItem)) {
            androidx.fragment.app.l_2 host = this.g();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            BrowseFragment tab = activity != null ? activity.currentFragment() : null;
            // The tab is reached only through a MainActivity host; any other host skips closing.
            if (tab != null) {
                tab.close(false, false);
                return true;
            }
        }
        CatalogItem current2 = this.selectedItem;
        CatalogItem item = (current2 == null ? null : current2).parent;
        if (item == null) {
            return false;
        }
        if (current2 == null) {
            current2 = null;
        }
        // silent is true, so a parent of type Link is skipped and its own parent is opened
        // instead.
        this.openItem(item, current2, true);
        return true;
    }

    /**
     * Dispatches on item type. A Link in silent mode climbs to its parent, or the root if it has
     * none, so going back never stops on a Link; with a non-zero state it shows details, and with
     * state 0 it asks for a keyword first. A Path item is split on slashes and handed with a
     * progress dialog to a MultiTask. Any other type shows details, going through the parental
     * check when locked is TRUE.
     */
    public final void openItem(CatalogItem item, CatalogItem from, boolean silent) {
        if (item.type == ItemType.Link) {
            if (silent) {
                CatalogItem parent = item.parent;
                if (parent == null) {
                    parent = Scheduler.sorter.rootItem;
                }
                this.openItem(parent, from, true);
            } else if (item.state != 0) {
                this.showDetails(item, from);
            } else {
                String path = item.path;
                if (path == null) {
                    // A Link with state 0 and no path does nothing.
                    return;
                }
                new SearchInputDialog(NavigatorApplication.instance.getString(R.string.search_by_keyword), false, null, 14).show(this.M(), null, new MultiAction(this, item, path, from));
            }
        } else if (item.type != ItemType.Path) {
            // locked is a Boolean; null counts as unlocked, and only TRUE triggers the parental
            // check.
            if (!Intrinsics.areEqual(item.locked, Boolean.TRUE)) {
                this.showDetails(item, from);
            } else {
                ParentalControl.INSTANCE.checkAccess(new ActionTask(this, item, from, 10), this.M());
            }
        } else {
            String path = item.path;
            if (path == null) {
                return;
            }
            // Splits the path on slashes, so a/b/c gives a, b and c.
            List<String> splitPath = StringExt.split(path, new String[]{"/"}, 0, 6);
            Scheduler.scheduleDefault(new MultiTask(splitPath, item, new ProgressDialogHelper(this.g()), this, 3));
        }
    }

    /**
     * Makes item the selected level, fills the header right away and clears the main grid, then
     * schedules the load through Scheduler.scheduleDefault with a progress dialog. Returns without
     * any change if g() returns null.
     */
    public final void showDetails(CatalogItem item, CatalogItem loadedItem) {
        androidx.fragment.app.l_2 host = this.g();
        if (host == null) {
            return;
        }
        ProgressDialogHelper progress = new ProgressDialogHelper(host);
        this.selectedItem = item;
        (this.titleView == null ? null : this.titleView).setText((item == null ? null : item).config.title);
        CatalogItem current = this.selectedItem;
        // The genres line lists the normalized titles of the item's children, skipping null
        // results, joined with " » "; children titled A and B give "A » B".
        ArrayList<String> titles = new ArrayList<>();
        for (CatalogItem child : (Iterable<CatalogItem>) (current == null ? null : current).children) {
            String title = MathUtils.normalize(child.config.title);
            if (title != null) {
                titles.add(title);
            }
        }
        (this.genresView == null ? null : this.genresView).setText(ListUtils2.joinToString(titles, " » ", null, null, null, 62));
        (this.mainList == null ? null : this.mainList).clear();
        Scheduler.scheduleDefault(new DelayedCallback(item, this, progress, loadedItem, 4));
    }

    /**
     * With clear set, reopens the selected item in place; otherwise posts a VodOpenTask that
     * rebuilds the screen as a new fragment, but only when the host is a MainActivity.
     */
    public final void reload(boolean clear) {
        if (clear) {
            CatalogItem current = this.selectedItem;
            // Flags 6 keep the item, since bit 1 is clear, and drop the back item, since bit 2 is
            // set.
            openItem(this, current == null ? null : current, null, 6);
            return;
        }
        androidx.fragment.app.l_2 host = this.M();
        if (host instanceof MainActivity) {
            N4.f_2 uiHandler = AppGlobals.mainHandler;
            // expiresAt is -1, so the action is posted on the main handler without delay.
            long expiresAt = Integer.valueOf(-1).longValue();
            VodOpenTask action = new VodOpenTask(host, this);
            if (expiresAt > 0) {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(action, expiresAt);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).post(action);
            }
        }
    }

    /**
     * Bit 1 of flags replaces item with the catalog root and bit 2 drops backItem; other bits are
     * ignored here. Flags 6 therefore open item itself, with no back item and not silently.
     */
    public static void openItem(VodBrowseFragment owner, CatalogItem item, CatalogItem backItem, int flags) {
        owner.openItem((flags & 1) != 0 ? Scheduler.sorter.rootItem : item, (flags & 2) != 0 ? null : backItem, false);
    }

    /**
     * Picks a poster source by falling back from the item's posterUrl to its config imageUrl, then
     * to the selected item's posterUrl and imageUrl. It swaps the poster and placeholder views
     * only when that source has changed.
     */
    public final void updatePoster(CatalogItem item) {
        View view7 = null;
        String source;
        // A null item goes straight to the selected item's art; VodPosterResetTask uses this to
        // restore the level's own poster.
        if (item == null || (source = item.posterUrl) == null) {
            if (item != null && item.config != null) {
                source = item.config.imageUrl;
            } else {
                source = null;
            }
            if (source == null) {
                CatalogItem current = this.selectedItem;
                source = (current == null ? null : current).posterUrl;
                if (source == null) {
                    source = (current == null ? null : current).config.imageUrl;
                }
            }
        }
        // Equal sources, including null twice, skip both the view changes and a new image request.
        if (!Intrinsics.areEqual(source, this.lastBackdropUrl)) {
            this.lastBackdropUrl = source;
            if (source == null) {
                View backdrop = this.posterImage != null ? this.posterImage : view7;
                backdrop.setVisibility(8);
                View v1 = this.posterContainer;
                if (v1 != null) {
                    v1.setVisibility(8);
                }
                View v2 = this.placeholderView;
                if (v2 != null) {
                    v2.setVisibility(0);
                }
            } else {
                SimpleDraweeView backdrop2 = this.posterImage == null ? null : this.posterImage;
                s1.c_2 desc = s1.c_2.d(Uri.parse(source));
                desc.l = new IdListFilter(Collections.singletonList(4));
                backdrop2.setImageRequest(desc.a());
                View v3 = this.posterContainer;
                if (v3 != null) {
                    v3.setVisibility(0);
                }
                View backdrop3 = this.posterImage != null ? this.posterImage : null;
                backdrop3.setVisibility(0);
                View v4 = this.placeholderView;
                if (v4 != null) {
                    v4.setVisibility(8);
                }
            }

        }
    }

    /** Picks the card layout that matches the VodCards setting. */
    private static int cardLayoutRes() {
        // Null or unrecognised settings get the same default layout.
        String cardLayout = AppSettings.VodCards.getString(true);
        if (cardLayout != null) {
            switch (cardLayout) {
                case "card_s":
                    return 2131624320;
                case "hor":
                    return 2131624317;
                case "card":
                    return 2131624315;
                case "vert":
                    return 2131624321;
                default:
                    return 2131624318;
            }
        }
        return 2131624318;
    }

    /**
     * Binds a catalog item into the card layout chosen by VodCards. Holders are reused, so each
     * branch sets visibility both ways rather than only in one direction.
     */
    public final class VodCardAdapter extends CardRowPresenter {
        public VodCardAdapter() {
            super(VodBrowseFragment.this.getLayoutInflater(), cardLayoutRes(), new ConditionalActions(28));
        }

        @Override
        public final void bind(androidx.leanback.widget.Presenter.ViewHolder holder, Object only) {
            CardHolder cardHolder = (CardHolder) holder;
            CatalogItem item = (CatalogItem) only;
            VodBrowseFragment owner = VodBrowseFragment.this;
            String imageUrl = item.config.imageUrl;
            if (imageUrl != null) {
                cardHolder.image.setVisibility(0);
                s1.b_2 request = s1.b_2.b(item.config.imageUrl);
                cardHolder.image.setImageRequest(request);
            } else {
                cardHolder.image.setVisibility(8);
            }
            cardHolder.icon.setIcon(item.getIcon());
            // The title is hidden only when compactTitles is on, an image is present and
            // config.isHidden() is true.
            if (owner.compactTitles && item.config.imageUrl != null && item.config.isHidden()) {
                cardHolder.titleText.setVisibility(8);
            } else {
                cardHolder.titleText.setVisibility(0);
                cardHolder.titleText.setText(item.config.getTitle());
            }
            // The badge shows when WatchHistory.find returns an entry, the same lookup
            // FirstMissingIndexSupplier uses to find the first item without one.
            cardHolder.badgeView.setVisibility(WatchHistory.find(item, null, 2) != null ? 0 : 8);
            // The count line is GONE for items without children, though its text is still set.
            cardHolder.subtitleText.setVisibility(item.children.size() > 0 ? 0 : 8);
            cardHolder.subtitleText.setText(DialogUtils.formatCount(item.children.size()));
            cardHolder.a.setOnLongClickListener(new LongClickHandler2(owner, item, 0));
            cardHolder.a.setOnClickListener(new ItemClickHandler(item, owner));
            // The focus hook is attached only if the description was visible at bind time; a later
            // change of visibility does not affect cards already bound.
            if ((owner.descriptionView == null ? null : owner.descriptionView).getVisibility() == 0) {
                CardRowPresenter.setOnFocus(cardHolder, new DelayedDescriptionTask(owner, item, 1));
            }
        }
    }

    /**
     * Binds secondary-grid cards from card_vod_detail_show in the same way as VodCardAdapter,
     * except that the title is always shown and there is no history badge.
     */
    public final class VodDetailCardAdapter extends CardRowPresenter {
        public VodDetailCardAdapter() {
            super(VodBrowseFragment.this.getLayoutInflater(), R.layout.card_vod_detail_show, new ActionDispatcher(13));
        }

        @Override
        public final void bind(androidx.leanback.widget.Presenter.ViewHolder genericHolder, Object obj) {
            BasicCardHolder detailHolder = (BasicCardHolder) genericHolder;
            CatalogItem item = (CatalogItem) obj;
            VodBrowseFragment owner = VodBrowseFragment.this;
            String imageUrl = item.config.imageUrl;
            if (imageUrl != null) {
                detailHolder.image.setVisibility(0);
                s1.b_2 request = s1.b_2.b(item.config.imageUrl);
                detailHolder.image.setImageRequest(request);
            } else {
                detailHolder.image.setVisibility(8);
            }
            detailHolder.icon.setIcon(item.getIcon());
            detailHolder.titleText.setText(item.config.getTitle());
            detailHolder.subtitleText.setVisibility(item.children.size() > 0 ? 0 : 8);
            detailHolder.subtitleText.setText(DialogUtils.formatCount(item.children.size()));
            detailHolder.a.setOnClickListener(new ItemClickHandler(owner, item));
            detailHolder.a.setOnLongClickListener(new LongClickHandler2(owner, item, 1));
            if ((owner.descriptionView == null ? null : owner.descriptionView).getVisibility() == 0) {
                CardRowPresenter.setOnFocus(detailHolder, new DescriptionAction(owner, item, 1));
            }
        }
    }

    /**
     * Looks up the card's subviews once per inflated view so that bind does no lookups; only this
     * holder has the badge.
     */
    public static final class CardHolder extends androidx.leanback.widget.Presenter.ViewHolder {
        public final TextView subtitleText;
        public final MaterialIconView icon;
        public final SimpleDraweeView image;
        public final TextView titleText;
        public final View badgeView;

        public CardHolder(View ageOfView) {
            super(ageOfView);
            this.icon = (MaterialIconView) ageOfView.findViewById(2131431966);
            this.image = (SimpleDraweeView) ageOfView.findViewById(2131431964);
            this.badgeView = ageOfView.findViewById(2131431973);
            this.titleText = (TextView) ageOfView.findViewById(2131431975);
            this.subtitleText = (TextView) ageOfView.findViewById(2131429891);
        }
    }

    /**
     * Holder for detail cards, using the same view ids as CardHolder but without the badge.
     */
    public static final class BasicCardHolder extends androidx.leanback.widget.Presenter.ViewHolder {
        public final TextView subtitleText;
        public final MaterialIconView icon;
        public final SimpleDraweeView image;
        public final TextView titleText;

        public BasicCardHolder(View basicView) {
            super(basicView);
            this.icon = (MaterialIconView) basicView.findViewById(2131431966);
            this.image = (SimpleDraweeView) basicView.findViewById(2131431964);
            this.titleText = (TextView) basicView.findViewById(2131431975);
            this.subtitleText = (TextView) basicView.findViewById(2131429891);
        }
    }
}
