/*
 * Drives a panel that binds a grid, header buttons and a description view to a BasePresenter, and
 * offers prefix search over the grid items. The constructor stores the activity, presenter and
 * touch flag before building PanelViewHolder, because the holder reads all three. Only then does
 * it call load, so the onResult handler installed by the holder receives the first results. Search
 * starts in buildIndex, which maps lowercase titles to items, and showResults opens a popup that
 * narrows the titles one character at a time.
 */
package app.favorites;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.Presenter;

import app.action.DelayedCallback;
import app.action.MultiActionHandler;
import app.actions.ActionDispatcher2;
import app.actions.ClickHandler;
import app.actions.SwitchLambda;
import selectors.ItemPresenterSelector;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.grid.GridRow;
import app.settings.DialogUtils;
import app.tasks.ActionTask3;
import app.tasks.KeyEventHandler;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class FavoritesPanel {
    public final Activity activity;
    public final BasePresenter<Presenter.ViewHolder, Object> presenter;
    public final boolean touchEnabled;
    public final PanelViewHolder views;

    public FavoritesPanel(ViewGroup viewGroup, Activity activity, BasePresenter<Presenter.ViewHolder, Object> basePresenter, boolean z) {
        this.activity = activity;
        this.presenter = basePresenter;
        this.touchEnabled = z;
        this.views = new PanelViewHolder(viewGroup);
        basePresenter.load();
    }

    /**
     * Builds the search index from the grid's current items; Program, Channel and Category items
     * contribute a title, and any other item is skipped.
     */
    public final void buildIndex() {
        List items = this.views.grid.getItems();
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            String str = obj instanceof Program ? ((Program) obj).getDisplayTitle() : obj instanceof Channel ? ((Channel) obj).title : obj instanceof Category ? ((Category) obj).name : null;
            if (str != null) {
                // Non-empty titles are lowercased with the default locale; an empty title is left
                // as it is and still becomes a key.
                if (str.length() != 0) {
                    str = str.toLowerCase(Locale.getDefault());
                }
            } else {
                str = null;
            }
            // Each item with a title becomes a title-item pair, and items without a title produce
            // no pair.
            N4.d_2 pair = str == null ? null : new N4.d_2(str, obj);
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        Map map = O4.x_2.k(arrayList);
        // An empty map means there is nothing to search, so the method returns without opening a
        // popup.
        if (!(!map.isEmpty())) {
            map = null;
        }
        if (map == null) {
            return;
        }
        List keys = O4.n_2.J(O4.n_2.P(map.keySet()));
        showResults(keys, map, "");
    }

    /**
     * Shows one level of the search popup: list holds the candidate titles, map links titles to
     * items, and str is the prefix chosen so far, starting empty.
     */
    public final void showResults(List<String> list, Map<String, ? extends Object> map, String str) {
        NavigatorApplication navigatorApplication = NavigatorApplication.instance;
        if (navigatorApplication == null) {
            navigatorApplication = null;
        }
        ActionPopup actionPopup = new ActionPopup(6, null, navigatorApplication.getString(R.string.action_search), false);
        ActionPopup.addMessage(actionPopup, MathUtils.emptyToNull(str), null, 2);
        // Unless the helper check on str holds, an extra entry is added first, whose callback
        // receives this panel, the map and the full candidate list.
        if (!i5.k_2.q0(str)) {
            ActionPopup.addItem(actionPopup, O4.n_2.x(list), null, null, false, false, null, 1842, null, null, null, null, false, null, null, null, false, new ActionTask3(this, map, list, 17), 65470);
        }
        // Next characters after the typed prefix
        ArrayList arrayList = new ArrayList();
        for (String str2 : list) {
            // The remainder of each candidate past the prefix length gives its next character, and
            // an empty remainder adds none.
            String rest = i5.l_2.P0(str.length(), str2);
            Character first = rest.length() == 0 ? null : Character.valueOf(rest.charAt(0));
            if (first != null) {
                arrayList.add(first);
            }
        }
        for (Object ch : O4.n_2.r(arrayList)) {
            // Each collected character extends the prefix by one, and the candidates are filtered
            // against that longer prefix to form the next level.
            String str3 = str + ((Character) ch).charValue();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : list) {
                if (i5.h_2.e0((String) obj, str3, false)) {
                    arrayList2.add(obj);
                }
            }
            int size = arrayList2.size();
            String str4 = (String) O4.n_2.z(arrayList2);
            // Label example: three matches whose chosen title is "news one" read "3  news one"
            // followed by the trailing character.
            String label = size + "  " + (str4 != null ? str4 : "") + (char) 8230;
            // A different numeric flag is passed when exactly one candidate matches; the callback
            // gets the narrowed candidates, this panel, the map and the longer prefix.
            ActionPopup.addItem(actionPopup, str3, label, null, false, false, null, arrayList2.size() == 1 ? 1842 : 565, null, null, null, null, false, null, null, null, false, new DelayedCallback(arrayList2, this, map, str3, 5), 65468);
        }
        actionPopup.show(this.activity);
    }

    /**
     * Looks up the title, description, grid and five buttons from the given group, and wires each
     * button to a listener mode.
     */
    public final class PanelViewHolder {
        public final TextView title;
        public final ShowDescriptionView description;
        public final GridRow<Object> grid;

        public PanelViewHolder(ViewGroup viewGroup) {
            View viewFindViewById = viewGroup.findViewById(R.id.panel_btn_play);
            View viewFindViewById2 = viewGroup.findViewById(R.id.panel_btn_refresh);
            View viewFindViewById3 = viewGroup.findViewById(R.id.panel_btn_add);
            View viewFindViewById4 = viewGroup.findViewById(R.id.panel_btn_remove);
            View viewFindViewById5 = viewGroup.findViewById(R.id.panel_btn_search);
            this.title = (TextView) viewGroup.findViewById(R.id.panel_title);
            this.description = (ShowDescriptionView) viewGroup.findViewById(R.id.panel_description);
            VerticalGridView verticalGridView = (VerticalGridView) viewGroup.findViewById(R.id.panel_grid);
            ShowDescriptionView showDescriptionView = this.description;
            // The description view is optional: each setting is applied only when
            // panel_description exists, and it is configured differently inside PlayerActivity.
            if (showDescriptionView != null) {
                showDescriptionView.setMaxPrevShows(0);
            }
            ShowDescriptionView showDescriptionView2 = this.description;
            if (showDescriptionView2 != null) {
                showDescriptionView2.setMaxNextShows(0);
            }
            ShowDescriptionView showDescriptionView3 = this.description;
            if (showDescriptionView3 != null) {
                ShowDescriptionView.configure(showDescriptionView3, FavoritesPanel.this.activity instanceof PlayerActivity, false, 2);
            }
            ShowDescriptionView showDescriptionView4 = this.description;
            if (showDescriptionView4 != null) {
                showDescriptionView4.setWithHints(true);
            }
            ShowDescriptionView showDescriptionView5 = this.description;
            if (showDescriptionView5 != null) {
                showDescriptionView5.setExpanded(false);
            }
            ItemPresenterSelector dataSource = FavoritesPanel.this.presenter.createDataSource();
            BasePresenter basePresenter = FavoritesPanel.this.presenter;
            // The grid takes the presenter's binder and data source, which are null unless the
            // subclass overrides createBinder and createDataSource.
            GridRow<Object> gridRow = new GridRow<>(verticalGridView, basePresenter.createBinder(), dataSource, new KeyEventHandler(this, 3, FavoritesPanel.this), new MultiActionHandler(FavoritesPanel.this, 5, this), null, true, new ActionDispatcher2(8, FavoritesPanel.this), 0, 0, 3296);
            this.grid = gridRow;
            gridRow.setColumns(2, false);
            // Replaces the presenter's long-click callback, which FavoriteRowBinder's menu action
            // reaches through ChannelAction.
            basePresenter.onLongClick = new SwitchLambda(19, this);
            // The play button is kept only when the panel is touch-enabled and the button is in
            // touch mode; otherwise it is hidden with 8, View.GONE.
            if (FavoritesPanel.this.touchEnabled && viewFindViewById.isInTouchMode()) {
                viewFindViewById.setOnClickListener(new PanelClickListener(FavoritesPanel.this, 0));
            } else {
                viewFindViewById.setVisibility(8);
            }
            // Remove and add are shown only when the presenter's flags allow it, and BasePresenter
            // sets both final flags to false.
            if (basePresenter.showRemoveButton) {
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                DialogUtils.setupFocusable(viewFindViewById4);
                viewFindViewById4.setOnClickListener(new PanelActionListener(FavoritesPanel.this, 0));
            } else {
                viewFindViewById4.setVisibility(8);
            }
            if (basePresenter.showAddButton) {
                DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                DialogUtils.setupFocusable(viewFindViewById3);
                viewFindViewById3.setOnClickListener(new PanelClickListener(FavoritesPanel.this, 1));
            } else {
                viewFindViewById3.setVisibility(8);
            }
            // Search and refresh are wired unconditionally: search uses PanelActionListener mode
            // 1, and refresh uses PanelClickListener mode 2.
            DialogUtils dialogUtils3 = DialogUtils.INSTANCE;
            DialogUtils.setupFocusable(viewFindViewById5);
            viewFindViewById5.setOnClickListener(new PanelActionListener(FavoritesPanel.this, 1));
            DialogUtils.setupFocusable(viewFindViewById2);
            viewFindViewById2.setOnClickListener(new PanelClickListener(FavoritesPanel.this, 2));
            // Set last, this replaces the NoOpAction default, so what load reports reaches the
            // panel.
            basePresenter.onResult = new ClickHandler(2, this);
        }
    }
}
