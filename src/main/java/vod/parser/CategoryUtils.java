/*
 * Static helpers over CatalogItem trees and over the titles of the catalogue sections.
 * propagateFlag and assignIndices walk trees breadth first with a queue, and copyCategory copies a
 * subtree under a new parent by recursion. Each title getter takes an override from
 * NavigatorApplication.settingsCache by key and otherwise falls back to a string resource from the
 * application context. getDefaults and getCurrent collect the built-in and in-use forms under the
 * same four keys.
 */
package vod.parser;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class CategoryUtils {

    // Marks an item once all of its children are marked, breadth first
    public static void propagateFlag(List list) {
        // Roots go first and each item's children are queued after it, so a parent is always
        // checked before its children. A mark a child gains later in the same pass is not seen by
        // its parent. For example, A with children B (true) and C (not true, with children D and E
        // both true) leaves A unmarked and marks C.
        LinkedList queue = new LinkedList(list);
        while (!queue.isEmpty()) {
            CatalogItem currentItem = (CatalogItem) queue.remove();
            // Leaf items are never changed; their flags are only read.
            if (!currentItem.children.isEmpty()) {
                if (!Intrinsics.areEqual(currentItem.flag, Boolean.TRUE)) {
                    boolean allMatch = true;
                    Iterator iterator = currentItem.children.iterator();
                    while (iterator.hasNext()) {
                        CatalogItem item = (CatalogItem) iterator.next();
                        if (!Intrinsics.areEqual(item.flag, Boolean.TRUE)) {
                            allMatch = false;
                            break;
                        }
                    }
                    if (allMatch) {
                        currentItem.flag = Boolean.TRUE;
                    }
                }
                // Children are queued even when the item was already marked, so the whole tree is
                // visited.
                queue.addAll(currentItem.children);
            }
        }
    }

    public static String getVodTitle() {
        // A cached value always wins over the resource string, whatever its content.
        String str = (String) NavigatorApplication.settingsCache.get("vod");
        if (str == null) {
            Context context = NavigatorApplication.instance;
            if (context == null) {
                context = null;
            }
            String substring = context.getString(2131952534);
            // The first character is rebuilt for the default locale only when it is lowercase; an
            // empty string is kept as it is.
            if (substring.length() > 0) {
                if (Character.isLowerCase(substring.charAt(0))) {
                    String charStr = h1.v_2.o(substring.charAt(0), Locale.getDefault());
                    substring = charStr + substring.substring(1);
                }
            }
            str = substring;
        }
        return str;
    }

    public static String getSeriesTitle() {
        // Same rule as getVodTitle, but under the vod-series key.
        String str = (String) NavigatorApplication.settingsCache.get("vod-series");
        if (str == null) {
            Context context = NavigatorApplication.instance;
            if (context == null) {
                context = null;
            }
            String substring = context.getString(2131952672);
            if (substring.length() > 0) {
                if (Character.isLowerCase(substring.charAt(0))) {
                    String charStr = h1.v_2.o(substring.charAt(0), Locale.getDefault());
                    substring = charStr + substring.substring(1);
                }
            }
            str = substring;
        }
        return str;
    }

    public static String getVideoTitle() {
        // Same rule as getVodTitle, but under the vod-video key.
        String str = (String) NavigatorApplication.settingsCache.get("vod-video");
        if (str == null) {
            Context context = NavigatorApplication.instance;
            if (context == null) {
                context = null;
            }
            String substring = context.getString(2131952671);
            if (substring.length() > 0) {
                if (Character.isLowerCase(substring.charAt(0))) {
                    String charStr = h1.v_2.o(substring.charAt(0), Locale.getDefault());
                    substring = charStr + substring.substring(1);
                }
            }
            str = substring;
        }
        return str;
    }

    /** Title of the catalogue folders (search results): a label from the settings cache wins. */
    public static String foldersTitle() {
        String str = (String) NavigatorApplication.settingsCache.get("vod-dirs");
        return str != null ? str : NavigatorApplication.instance.getString(studio.daldefen.ottnavigator.R.string.search_folders);
    }

    public static void assignIndices(List roots) {
        // Every item is numbered from 0 in breadth-first order across all roots, so all roots come
        // before any child. For example, roots R1 and R2, with R1 holding a and b, get R1=0, R2=1,
        // a=2 and b=3.
        int index = 0;
        LinkedList queue = new LinkedList(roots);
        while (!queue.isEmpty()) {
            CatalogItem item = (CatalogItem) queue.remove();
            item.index = index;
            queue.addAll(item.children);
            index++;
        }
    }

    public static void copyCategory(CatalogItem catalogItem, CatalogItem playlist_item) {
        // Copies the subtree rooted at playlist_item under catalogItem, recursing into each child
        // in order; the recursion is as deep as the source tree.
        CatalogItem catalogItem2 = new CatalogItem(catalogItem, playlist_item.type);
        catalogItem2.copied = true;
        // config is shared by reference, so changes made through the copy also reach the source
        // item; extras, by contrast, get a new LinkedHashMap.
        catalogItem2.config = playlist_item.config;
        catalogItem2.id = playlist_item.id;
        catalogItem2.parentId = playlist_item.parentId;
        catalogItem2.posterUrl = playlist_item.posterUrl;
        catalogItem2.description = playlist_item.description;
        catalogItem2.url = playlist_item.url;
        catalogItem2.providerId = playlist_item.providerId;
        catalogItem2.source = playlist_item.source;
        Map<String, String> map = playlist_item.extras;
        LinkedHashMap copy;
        // A null extras map stays null on the copy.
        if (map != null) {
            ArrayList pairs = new ArrayList<>(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                pairs.add(new N4.d_2(entry.getKey(), entry.getValue()));
            }
            Map pairMap = O4.x_2.k(pairs);
            copy = new LinkedHashMap<>(pairMap);
        } else {
            copy = null;
        }
        catalogItem2.extras = copy;
        catalogItem.children.add(catalogItem2);
        Iterator iterator = playlist_item.children.iterator();
        while (iterator.hasNext()) {
            copyCategory(catalogItem2, (CatalogItem) iterator.next());
        }
    }

    /** The built-in titles of the catalogue sections, by the settings-cache key that overrides each. */
    public static Map<String, String> getDefaults() {
        Context context = NavigatorApplication.instance;
        // The keys are inserted in the same order as in getCurrent.
        LinkedHashMap<String, String> titles = new LinkedHashMap<>();
        titles.put("vod", context.getString(2131952534));
        titles.put("vod-video", context.getString(2131952671));
        titles.put("vod-series", context.getString(2131952672));
        titles.put("vod-dirs", context.getString(studio.daldefen.ottnavigator.R.string.search_folders));
        return titles;
    }

    /** The titles of the catalogue sections in use (a settings-cache value wins), by the same keys. */
    public static Map<String, String> getCurrent() {
        LinkedHashMap<String, String> titles = new LinkedHashMap<>();
        titles.put("vod", getVodTitle());
        titles.put("vod-video", getVideoTitle());
        titles.put("vod-series", getSeriesTitle());
        titles.put("vod-dirs", foldersTitle());
        return titles;
    }
}
