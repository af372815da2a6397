/*
 * Click handler for a VodBrowseFragment's search controls. Kind 0 posts a DispatchTask2 together
 * with a new progress helper. Other kinds collect a list from ListDataLoader and choose between
 * the plain SearchDialog and a search popup. That popup is built here, and its views are handed to
 * a SearchListUpdater, which also receives the list, a breadcrumb title and a DescriptionCallback
 * of kind 0.
 */
package app.tasks;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.actions.ConditionalActions;
import app.actions.DispatchTask2;
import app.core.AppGlobals;
import app.dialogs.ItemClickListener;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchDialog;
import app.dialogs.KeyHandler;
import app.dialogs.SearchListUpdater;
import app.dialogs.ViewLookup;
import app.settings.DialogUtils;
import app.settings.UiThread;
import app.settings2.AppSettings;
import app.text.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import vod.parser.CatalogItem;

public final class SearchClickListener implements View.OnClickListener {

    public final int kind;

    public final VodBrowseFragment owner;

    public SearchClickListener(VodBrowseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                VodBrowseFragment ownerA = this.owner;

                ProgressDialogHelper progressHelper = new ProgressDialogHelper(ownerA.M());
                // DispatchTask2 gets the fragment, the code 13 and the progress helper; the click
                // itself returns without waiting.
                AppGlobals.post(new DispatchTask2(ownerA, 13, progressHelper));
                return;

            default:
                VodBrowseFragment owner = this.owner;

                ListDataLoader itemsProvider = new ListDataLoader(owner, 1);
                N4.f_2 lazyItems = new N4.f_2<>(itemsProvider);

                // The plain SearchDialog is used when the VodLSearch setting (default true) is off
                // or the list holds fewer than 5 entries: 4 items open SearchDialog, and 5 open
                // the popup.
                if (!AppSettings.VodLSearch.getBoolean(true)) {
                    new SearchDialog(owner.M(), null, false, false, false, null, null, 126);
                } else if (((List) lazyItems.getValue()).size() < 5) {
                    new SearchDialog(owner.M(), null, false, false, false, null, null, 126);
                } else {
                    List items = (List) lazyItems.getValue();
                    CatalogItem selected = owner.selectedItem;
                    // The title is the breadcrumb built from the selected item's path, then "/",
                    // then that item's config title.
                    String breadcrumb = O4.n_2.D(selected.getPath(), "/", null, null, new ConditionalActions(27), 30);
                    CatalogItem selement = owner.selectedItem;
                    String title = StringUtils.concat(breadcrumb, "/", selement.config.title);
                    Function1<CatalogItem, Unit> callback = new DescriptionCallback(owner, 0);
                    SearchListUpdater show = new SearchListUpdater(items, callback, title);
                    FragmentActivity hostActivity = owner.M();
                    boolean empty = items.isEmpty();
                    // The popup is built only for a non-empty list.
                    if (!empty) {
                        f.n_2 dialog = new f.n_2(hostActivity, 0);

                        boolean transparentWindow = AppSettings.TransparentWindows.getBoolean(true);
                        // With TransparentWindows on, flag 2 (FLAG_DIM_BEHIND) is cleared, so the
                        // screen behind the popup is not dimmed.
                        if (transparentWindow) {
                            Window w = dialog.getWindow();
                            if (w != null) {
                                w.clearFlags(2);
                            }
                        }

                        Window window = dialog.getWindow();
                        if (window != null) {
                            int transparent = 0;
                            // Color 0 is fully transparent, so only the layout's own backgrounds
                            // are drawn.
                            Drawable background = new ColorDrawable(transparent);
                            window.setBackgroundDrawable(background);
                        }
                        dialog.setCancelable(true);

                        // Feature 1 is FEATURE_NO_TITLE; Android requires window features to be
                        // requested before setContentView, so this order must stay.
                        dialog.requestWindowFeature(1);

                        dialog.setContentView(R.layout.popup_search);

                        Window fullWindow = dialog.getWindow();
                        if (fullWindow != null) {
                            // -1 is MATCH_PARENT for both width and height, making the popup fill
                            // the screen.
                            fullWindow.setLayout(-1, -1);
                        }

                        View closeButton = dialog.findViewById(R.id.btnCloseMenu);
                        if (closeButton != null) {
                            View btn = closeButton;

                            DialogUtils.setupFocusable(btn);
                            btn.setOnClickListener(new ClickHandler2(6, dialog));

                            boolean isTouchMode = btn.isInTouchMode();
                            // The close button is hidden (8 is View.GONE) when not in touch mode,
                            // and kept for touch input.
                            if (!isTouchMode) {
                                btn.setVisibility(8);
                            }
                        }

                        View searchButton = dialog.findViewById(R.id.btnSearch);
                        if (searchButton != null) {
                            View btn = searchButton;

                            DialogUtils.setupFocusable(btn);
                            // The search and retry buttons get different handler classes, both
                            // bound to the same updater.
                            btn.setOnClickListener(new ClickHandler(5, show));
                        }

                        View retrySearchButton = dialog.findViewById(R.id.btnRetrySearch);
                        if (retrySearchButton != null) {
                            View btn = retrySearchButton;

                            DialogUtils.setupFocusable(btn);
                            btn.setOnClickListener(new ClickHandler2(7, show));
                        }

                        TextView titleView = (TextView) dialog.findViewById(R.id.vod_search_title);
                        TextView textView3 = titleView;

                        boolean titleIsNull = title == null;

                        // A null title hides the title view (GONE) instead of showing empty text.
                        if (titleIsNull) {
                            textView3.setVisibility(8);
                        } else {
                            textView3.setText(title);
                        }

                        // The updater's view and adapter fields are filled in one by one from here
                        // on, all before dialog.show() and updateResults run.
                        show.historyTitle = (TextView) dialog.findViewById(R.id.history_title);
                        show.listView = (ListView) dialog.findViewById(R.id.search_history);

                        // Setup list and adapter
                        Context ctx = hostActivity;
                        ArrayAdapter adapter = new ArrayAdapter<>(
                                ctx,
                                R.layout.list_item_search_history_layout
                        );
                        show.listAdapter = adapter;

                        ListView listView = show.listView;
                        ListAdapter listAdapter = adapter;
                        listView.setAdapter(listAdapter);

                        ListView listView2 = show.listView;

                        // Clicks on the history list get both the updater and the dialog.
                        AdapterView.OnItemClickListener clickHandler = new ItemClickHandler2(show, 1, dialog);
                        listView2.setOnItemClickListener(clickHandler);

                        GridView gridView = (GridView) dialog.findViewById(R.id.search_keyboard);
                        show.gridView = gridView;

                        // Set number of columns (5 in touch mode, 7 otherwise)
                        int columns = 0;
                        GridView grid = show.gridView;
                        // Uses the same touch-mode test as the close button above.
                        boolean isTouchMode = grid.isInTouchMode();
                        if (isTouchMode) {
                            columns = 5;
                        } else {
                            columns = 7;
                        }
                        GridView grid2 = show.gridView;
                        grid2.setNumColumns(columns);

                        // Set adapter for keyboard
                        Context ctx2 = hostActivity;
                        ArrayAdapter adapter2 = new ArrayAdapter<>(
                                ctx2,
                                R.layout.grid_item_search_letter
                        );
                        show.gridAdapter = adapter2;

                        GridView grid3 = show.gridView;
                        ListAdapter gridAdapter = adapter2;
                        grid3.setAdapter(gridAdapter);

                        // Clicks on the keyboard grid go to the updater through ItemClickListener.
                        AdapterView.OnItemClickListener clickListener = new ItemClickListener(show);
                        GridView grid4 = show.gridView;
                        grid4.setOnItemClickListener(clickListener);

                        // Key events on the whole dialog go to the updater through KeyHandler kind
                        // 1.
                        dialog.setOnKeyListener(new KeyHandler(1, show));

                        // Show dialog
                        dialog.show();

                        // ViewLookup is scheduled on the UI thread after show(), and
                        // updateResults(false) runs only once every updater field is set.
                        UiThread.schedule(new ViewLookup(dialog, 0));
                        show.updateResults(false);

                        return;
                    }

                    // Reached only when the list is empty; reports not_found, with null as the
                    // third argument to showMessage.
                    String message = NavigatorApplication.instance.getString(R.string.not_found);
                    DialogUtils.showMessage(hostActivity, message, null);
                }

                return;
        }
    }

}
