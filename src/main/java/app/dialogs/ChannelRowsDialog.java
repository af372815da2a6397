/*
 * Fills a dialog with horizontal card rows that are built from the children of one catalog item.
 * The first row collects the children whose type is Group. It is added only when that list is not
 * empty. Each Folder child then adds a row titled by its config title, and that row holds the
 * folder's own children. Every card opens or long-presses its item. When a card gains focus, the
 * dialog title shows that card's row title and the description view is handed to each row's
 * GridRow.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.actions.ActionDispatcher3;
import app.catalog.WatchHistory;
import app.text.StringUtils;
import app.guide.ItemType;
import app.settings.DialogUtils;
import app.tasks.ActionClickListener;
import app.tasks.LongClickHandler;
import app.tasks.VodBrowseFragment2;
import app.text.StringBuilderUtils;
import app.util.MathUtils;
import app.rows.CardRowPresenter;
import app.grid.GridRow;
import studio.daldefen.ottnavigator.NavigatorApplication;
import vod.parser.CatalogItem;

public final class ChannelRowsDialog extends BaseDialog {
    /**
     * The catalog item whose children define the rows. It is read only in showDialog, so changing
     * its children after the dialog is shown does not rebuild the rows.
     */
    public final CatalogItem group;

    public ChannelRowsDialog(CatalogItem group) {
        super(22);
        this.group = group;
    }

    @Override
    public int getLayoutId() {
        return 2131624322;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDialog(Activity activity) {
        // The lookups below read the dialog field after the base showDialog has run.
        super.showDialog(activity);
        Dialog d = dialog;
        TextView titleView = (d == null ? null : d).findViewById(2131429888);
        d = dialog;
        TextView desView = (d == null ? null : d).findViewById(2131429892);
        d = dialog;
        LinearLayout container = (d == null ? null : d).findViewById(2131430092);
        // Each entry pairs a row title with the list of items for that row. Insertion order sets
        // the top-to-bottom order of the rows.
        ArrayList<N4.d_2<String, Object>> rows = new ArrayList<>();
        CopyOnWriteArrayList<CatalogItem> group = this.group.children;
        ArrayList groupGroup = new ArrayList();
        for (CatalogItem element : group) {
            if (element.type == ItemType.Group) groupGroup.add(element);
        }
        // The Group row takes its title from a string resource rather than from any item.
        N4.d_2<String, Object> item = new N4.d_2<>(NavigatorApplication.instance.getString(2131951777), groupGroup);
        if (!groupGroup.isEmpty()) rows.add(item);
        CopyOnWriteArrayList<CatalogItem> group2 = this.group.children;
        ArrayList itemsList = new ArrayList();
        for (CatalogItem element2 : group2) {
            if (element2.type == ItemType.Folder) itemsList.add(element2);
        }
        // Folder rows are appended after the Group row. Each one uses the folder's title and its
        // children list.
        ArrayList items2 = new ArrayList(O4.j_2.l(itemsList));
        for (CatalogItem caster : (ArrayList<CatalogItem>) itemsList) {
            items2.add(new N4.d_2<>(caster.config.title, caster.children));
        }
        rows.addAll(items2);
        // One horizontal row per group of items.
        Iterator it = rows.iterator();
        while (it.hasNext()) {
            N4.d_2<String, Object> row = (N4.d_2<String, Object>) it.next();
            String title = (String) row.j;
            List items = (List) row.k;
            // A new HorizontalGridView is made for each row and added to the container at full
            // width and 170dp high, with 8dp above and below. Children are not clipped, so cards
            // can draw outside the row bounds.
            HorizontalGridView recyclerView = new HorizontalGridView(activity, null);
            recyclerView.setClipChildren(false);
            recyclerView.setClipToPadding(false);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, DialogUtils.dpToPx(170));
            layoutParams.setMargins(0, DialogUtils.dpToPx(8), 0, DialogUtils.dpToPx(8));
            container.addView(recyclerView, layoutParams);
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            app.actions.ActionDispatcher provideHost = new app.actions.ActionDispatcher(8);
            FragmentActivity activity2 = (FragmentActivity) activity;
            // The presenter is an anonymous subclass made per row, so bind can capture that row's
            // title for the focus listener.
            CardRowPresenter cardRowPresenter = new CardRowPresenter(layoutInflater, 2131624316, provideHost) {
                @Override
                public void bind(androidx.leanback.widget.Presenter.ViewHolder holder, Object item) {
                    CatalogItem item2 = (CatalogItem) item;
                    VodBrowseFragment2.CardViewHolder viewHolder = (VodBrowseFragment2.CardViewHolder) holder;
                    String poster = item2.getAttribute("bdi");
                    // The "bdi" attribute takes priority as the poster, and config.imageUrl is the
                    // fallback. If both are null the poster view is hidden with GONE.
                    if (poster == null) poster = item2.config.imageUrl;
                    if (poster != null) {
                        viewHolder.poster.setVisibility(0);
                        s1.b_2 posterReq = s1.b_2.b(poster);
                        viewHolder.poster.setImageRequest(posterReq);
                    } else {
                        viewHolder.poster.setVisibility(8);
                    }
                    viewHolder.icon.setIcon(item2.getIcon());
                    viewHolder.title.setVisibility(0);
                    int num = item2.config.number;
                    // The caption is assembled from up to three optional pieces, and each piece is
                    // null when it does not apply. For example, number 5, a blank date and count 3
                    // give "5.", null and "[3]".
                    String str = num > 0 ? StringUtils.concat(num, ".") : null;
                    String dateStr = MathUtils.nullIfBlank(item2.config.date);
                    int dur = item2.config.count;
                    String durStr = dur > 0 ? StringBuilderUtils.wrap(dur, "[", "]") : null;
                    String title2 = O4.n_2.D(O4.h_2.f(new String[]{str, dateStr, durStr}), " ", null, null, null, 62);
                    viewHolder.title.setText(title2);
                    // The badge is shown only when WatchHistory.find returns a record for this
                    // item.
                    int vis = WatchHistory.find(item2, null, 2) != null ? 0 : 8;
                    viewHolder.badge.setVisibility(vis);
                    {
                        viewHolder.a.setOnClickListener(new ActionClickListener(12, activity2, item2));
                        viewHolder.a.setOnLongClickListener(new LongClickHandler(activity2, item2));
                        // The existing focus listener is read first and then chained inside
                        // FocusCapitalizer, so it keeps firing after the new listener is
                        // installed.
                        View.OnFocusChangeListener previousListener = viewHolder.a.getOnFocusChangeListener();
                        viewHolder.a.setOnFocusChangeListener(new FocusCapitalizer(titleView, title, previousListener));
                    }
                }
            };
            // Each row gets its own ActionDispatcher3 tied to the description view.
            ActionDispatcher3 injector = new ActionDispatcher3(5, desView);
            new GridRow<>(recyclerView, cardRowPresenter, null, null, null,
                    injector, false, null, 1, 0, 2780).setItems(items);
        }
        (dialog != null ? dialog : null).show();
    }
}
