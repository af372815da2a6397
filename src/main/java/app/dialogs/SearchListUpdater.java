/*
 * Filters pairs whose j member is a String by the text in searchInput and refreshes two adapters.
 * The list adapter gets the j strings of the kept pairs, passed with maxResults. The grid adapter
 * gets the sorted values produced from the kept pairs and the typed text. When typing yields
 * exactly one such value and no exact match, it is appended to the input and the update runs
 * again. Focus then moves to the grid if it has entries, otherwise to the list.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import android.annotation.SuppressLint;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.actions.SwitchLambda;
import app.tasks.SelectionCallback;

import h5.f_2$a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SearchListUpdater {

    public final List<N4.d_2<String, Object>> items;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final boolean ignoreCase = true;
    public final int maxResults = 20;

    public SearchListUpdater(List<N4.d_2<String, Object>> items, kotlin.jvm.functions.Function1 matcher, String text) {
        this.items = items;
        this.onSelected = matcher;
    }

    /**
     * The adapters, views and searchInput must be assigned before updateResults runs, because it
     * uses them without checks.
     */
    public ArrayAdapter<String> listAdapter;
    public ListView listView;
    public ArrayAdapter<String> gridAdapter;
    public GridView gridView;
    public TextView searchInput;
    /** Title above the history list. */
    public TextView historyTitle;

    @SuppressLint("SetTextI18n")
    public final void updateResults(boolean inputChanged) {
        TextView searchInput = this.searchInput;
        String searchText = (searchInput == null ? null : searchInput).getText().toString();

        List<N4.d_2<String, Object>> filtered = items;
        // Empty input keeps every item; otherwise a pair stays only when the ignoreCase check of
        // its j string against searchText succeeds.
        if (searchText.length() != 0) {
            ArrayList<N4.d_2<String, Object>> matching = new ArrayList<>();
            for (N4.d_2<String, Object> pair : items) {
                boolean found;
                if (ignoreCase) {
                    found = i5.h_2.e0((String) pair.j, searchText, true);
                } else {
                    found = i5.k_2.g0((CharSequence) pair.j, searchText, true);
                }
                if (found) {
                    matching.add(pair);
                }
            }
            filtered = matching;
        }

        h5.f_2 mapped = h5.o_2.e(h5.o_2.c(new M.I_2(2, filtered), new SwitchLambda(11, searchText)), new PrefixAction(searchText, 0));
        // The values are collected into a list and sorted in natural order when there is more than
        // one.
        ArrayList sorted = new ArrayList<>();
        O4.b_2 iterator = new h5.b_2<>(new f_2$a(mapped), h5.m_2.k);
        while (iterator.hasNext()) {
            sorted.add(iterator.next());
        }
        if (sorted.size() > 1) {
            Collections.sort(sorted);
        }
        Iterator sortedIterator = sorted.iterator();
        List matches;
        // Zero suggestions give EmptyList.INSTANCE, one gives an immutable singleton list, and more give a
        // fresh ArrayList.
        if (!sortedIterator.hasNext()) {
            matches = EmptyList.INSTANCE;
        } else {
            Object first = sortedIterator.next();
            if (!sortedIterator.hasNext()) {
                matches = Collections.singletonList(first);
            } else {
                ArrayList copy = new ArrayList<>();
                copy.add(first);
                while (sortedIterator.hasNext()) {
                    copy.add(sortedIterator.next());
                }
                matches = copy;
            }
        }

        // A single suggestion completes the typed text unless an item already matches it exactly.
        if (inputChanged && matches.size() == 1) {
            boolean noExactMatch = true;
            for (N4.d_2<String, Object> pair : filtered) {
                if (Intrinsics.areEqual(pair.j, searchText)) {
                    noExactMatch = false;
                    break;
                }
            }
            if (noExactMatch) {
                TextView searchInput2 = this.searchInput;
                if (searchInput2 == null) searchInput2 = null;
                // For example, typing "ch" with the lone value "an" sets the input to "chan" and
                // reruns with the same flag; the return skips the adapter refresh here because the
                // rerun performs it.
                searchInput2.setText(searchText + matches.get(0));
                updateResults(inputChanged);
                return;
            }
        }

        ArrayAdapter<String> listAdapter = this.listAdapter;
        (listAdapter == null ? null : listAdapter).clear();
        // List titles come from the filtered pairs, not from matches, and are passed along with
        // maxResults (20).
        if (!i5.k_2.q0(searchText)) {
            ArrayAdapter<String> adapter = this.listAdapter;
            if (adapter == null) adapter = null;
            ArrayList<String> titles = new ArrayList<>(O4.j_2.l(filtered));
            for (N4.d_2<String, Object> pair : filtered) {
                titles.add((String) pair.j);
            }
            adapter.addAll(O4.n_2.L(O4.n_2.r(titles), maxResults));
        }
        ArrayAdapter<String> gridAdapter = this.gridAdapter;
        (gridAdapter == null ? null : gridAdapter).clear();
        ArrayAdapter<String> adapter = this.gridAdapter;
        ArrayList<String> labels = new ArrayList<>(O4.j_2.l(matches));
        for (String match : (List<String>) matches) {
            // A value that is a single space is shown as "(  )", since a bare space would appear
            // blank in the grid.
            if (Intrinsics.areEqual(match, " ")) {
                match = "(  )";
            }
            labels.add(match);
        }
        (adapter == null ? null : adapter).addAll(labels);
        ArrayAdapter<String> ga = this.gridAdapter;
        // Focus goes to the grid when it has entries, otherwise to the list when that has entries;
        // when both are empty, focus stays where it is.
        if ((ga == null ? null : ga).getCount() > 0) {
            GridView gv = this.gridView;
            (gv == null ? null : gv).requestFocus();
        } else {
            ArrayAdapter<String> la = this.listAdapter;
            if ((la == null ? null : la).getCount() > 0) {
                ListView lv = this.listView;
                (lv == null ? null : lv).requestFocus();
            }
        }
    }
}
