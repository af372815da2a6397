/*
 * Builds and handles a popup for a list of programs grouped by the first letter of their genres.
 * Branch 0 creates the popup with a title and with the owner's settings title as a message. It
 * then adds an item that re-enters this class with branch 1, followed by one item per letter with
 * its count, each bound to a MultiTask for that letter. Any non-zero branch hands the whole list
 * to the owner's search-results view.
 */
package app.tasks;

import kotlin.Unit;
import android.content.Context;

import app.dialogs.ActionPopup;
import app.epg2.ProgramHolder;
import app.options.ChoiceOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class GroupDialogTask implements Z4.a_2 {
    public final int branch;
    public final ProviderPicker owner;
    public final List items;
    public final ProgramHolder.ProgramKey listener;

    public GroupDialogTask(ProviderPicker providerPicker, ArrayList items, ProgramHolder.ProgramKey programKey, int branch) {
        this.branch = branch;
        this.owner = providerPicker;
        this.items = items;
        this.listener = programKey;
    }

    @Override
    public final Object c() {
        switch (this.branch) {
            case 0:
                ProviderPicker owner = this.owner;
                owner.getClass();
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                String title = context.getString(2131951701);
                List items = this.items;
                ProgramHolder.ProgramKey listener = this.listener;
                // ActionTask3 receives the same owner, list and key as this task, with branch 9,
                // and is passed to the popup as its task.
                ActionTask3 actionTask3 = new ActionTask3(owner, (ArrayList) items, listener, 9);
                ActionPopup actionPopup = new ActionPopup(4, actionTask3, title, false);
                ActionPopup.addMessage(actionPopup, owner.settings.title, null, 2);
                Context context2 = NavigatorApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                // This first item builds a new GroupDialogTask with branch 1, so choosing it shows
                // every program as search results instead of filtering by letter.
                ActionPopup.addItem(actionPopup, context2.getString(2131951777), null, null, false, false, new ChoiceOption(12), null, null, null, null, null, false, null, null, null, false, new GroupDialogTask(owner, (ArrayList) items, listener, 1), 65502);
                // Count genres by their upper-cased first letter
                LinkedHashMap map = new LinkedHashMap();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Iterator genreIterator = ((ProgramHolder.ProgramInfo) iterator.next()).genres.iterator();
                    while (genreIterator.hasNext()) {
                        String genre = (String) genreIterator.next();
                        // Every genre must be non-empty: an empty string throws
                        // NoSuchElementException and ends the whole popup build before anything is
                        // shown.
                        if (genre.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                        // Example: genres "drama", "Documentary" and "news" give the map D=2, N=1,
                        // and LinkedHashMap keeps the first-seen order until the sort below.
                        String letter = String.valueOf(Character.toUpperCase(genre.charAt(0)));
                        Integer count = (Integer) map.get(letter);
                        map.put(letter, Integer.valueOf((count != null ? count.intValue() : 0) + 1));
                    }
                }
                // Entries are reordered by SortComparator(4) before any letter items are added, so
                // the popup follows that comparator's order rather than first-seen order.
                Iterable iterable = O4.n_2.K(map.entrySet(), new SortComparator(4));
                Iterator entryIterator = iterable.iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String key = (String) entry.getKey();
                    // The label is the letter, two spaces and the count in parentheses, for
                    // example "D  (2)". The MultiTask receives only the bare letter as its key.
                    String label = key + "  (" + ((Number) entry.getValue()).intValue() + ")";
                    ArrayList arrayList = (ArrayList) items;
                    ActionPopup.addItem(actionPopup, label, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new MultiTask(owner, arrayList, listener, key, 2), 65534);
                    // items is reassigned to the same list, so it is unchanged from one iteration
                    // to the next.
                    items = arrayList;
                }
                // The popup is shown on the owner's activity only after every letter item has been
                // added.
                actionPopup.show(owner.activity);
                return Unit.INSTANCE;
            default:
                ProviderPicker owner2 = this.owner;
                ArrayList arrayList2 = (ArrayList) this.items;
                // This branch passes null as the third argument and does not build a popup.
                owner2.showSearchResults(arrayList2, this.listener, null);
                return Unit.INSTANCE;
        }
    }
}
