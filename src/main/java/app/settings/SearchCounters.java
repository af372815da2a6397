package app.settings;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.catalog.ParentalControl;
import app.guide.ItemType;
import vod.parser.CatalogItem;

/**
 * What the catalogue searches (ProviderSearchTask, TextSearchTask) share: the number of the latest
 * search, which makes older ones stop, the test of a title against the query, and the walk over
 * the catalogue items a search may list.
 */
public final class SearchCounters {
    /** Raised for each new catalogue search; a search whose number is no longer this one stops. */
    public static final AtomicInteger requestId = new AtomicInteger();
    /** Raised for each new channel search (SwitchTask kind 2, MatchTask); an older one stops. */
    public static final AtomicInteger generation = new AtomicInteger();

    private SearchCounters() {
    }

    /**
     * Whether text holds one of the query's phrases (the query holds the typed text, or what the
     * speech recogniser heard, best guess first): every word of the phrase must appear in it, in
     * any case and order, so "star war" matches "Star Wars: A New Hope".
     */
    public static boolean matches(String text, List<String> query) {
        if (text == null || query == null) {
            return false;
        }
        String haystack = text.toLowerCase(Locale.getDefault());
        for (String phrase : query) {
            if (phrase == null || phrase.trim().isEmpty()) {
                continue;
            }
            boolean all = true;
            for (String word : phrase.trim().toLowerCase(Locale.getDefault()).split("\\s+")) {
                if (!haystack.contains(word)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the catalogue under roots breadth-first and hands visit each video, series and folder,
     * until visit answers false or a newer search starts (then it returns false). The lists built
     * from other items (favourites, recent, top, search results...) are not entered, nor series
     * (their episodes would repeat the series), and ignored, hidden or, while the parental lock
     * holds, locked and adult items are left out.
     */
    public static boolean forEachItem(List<CatalogItem> roots, int searchId, Z4.l_2<CatalogItem, Boolean> visit) {
        boolean locked = ParentalControl.isRestrictExpired(1);
        LinkedList<CatalogItem> queue = new LinkedList<>(roots);
        while (!queue.isEmpty()) {
            if (searchId != requestId.get()) {
                return false;
            }
            CatalogItem item = queue.remove();
            if (item.ignored || item.hidden
                    || (locked && (Boolean.TRUE.equals(item.locked) || Boolean.TRUE.equals(item.adult)))) {
                continue;
            }
            ItemType type = item.type;
            boolean listed = type == ItemType.Video || type == ItemType.Series || type == ItemType.Folder
                    || type == ItemType.Lazy || type == ItemType.Group;
            if (listed && !visit.b(item)) {
                return false;
            }
            if (type == ItemType.Folder || type == ItemType.Group || type == ItemType.Section || type == ItemType.Plain) {
                queue.addAll(item.children);
            }
        }
        return true;
    }
}
