/*
 * Fetches one page through HttpClient with an ItemRepository handler. It then returns the gathered
 * items, minus those whose url matches the list handed to the handler alongside them.
 */
package vod.parser;

import java.util.ArrayList;

import app.catalog.CatalogManager;
import app.core.AppGlobals;
import app.net.HttpClient;

public final class PageLoader {

    public final ArrayList loadPages(String str, CatalogItem catalogItem, CatalogManager.LoadProgress loadProgress, int i) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        try {
            HttpClient.request(str, null, false, null, null, null, new ItemRepository(catalogItem, arrayList2, i, this, loadProgress, arrayList), 62);
        } catch (Exception e) {
            loadProgress.messages.add("error (" + e.getMessage() + ")");
            AppGlobals.logError(e, null);
            return arrayList;
        }
        ArrayList uniqueList = new ArrayList();
        for (Object item : arrayList) {
            boolean contains = O4.n_2.q(arrayList2, ((CatalogItem) item).url);
            Integer itemType = ((CatalogItem) item).typeCode;
            // items pointing at an already loaded page are dropped, except "more" entries
            if (contains && (itemType == null || itemType.intValue() != 321)) {
                continue;
            }
            uniqueList.add(item);
        }
        return uniqueList;
    }
}
