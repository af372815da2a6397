/*
 * Handles one field of a channel page JSON object. Given the field name, it reads or skips the
 * value at the reader's position, so each key consumes exactly one value. Channels go into results
 * through a DelayedCallback. A next-page URL is recorded and is either loaded through PageLoader
 * one level deeper or left as a More entry. A background image sets the parent's backdrop. The
 * results list is shared with the caller and grows as pages are followed.
 */
package vod.parser;

import kotlin.Unit;
import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.List;

import app.action.DelayedCallback;
import app.catalog.CatalogManager;
import app.core.JsonUtils;
import app.guide.ItemType;
import app.util.MathUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ChannelPageReader implements Z4.l_2 {
    public final JsonReader reader;
    public final CatalogItem parent;
    public final List urls;
    public final int depth;
    public final PageLoader loader;
    public final CatalogManager.LoadProgress options;
    public final ArrayList results;

    public ChannelPageReader(JsonReader jsonReader, CatalogItem catalogItem, ArrayList list, int i, PageLoader pageLoader, CatalogManager.LoadProgress loadProgress, ArrayList list2) {
        this.reader = jsonReader;
        this.parent = catalogItem;
        this.urls = list;
        this.depth = i;
        this.loader = pageLoader;
        this.options = loadProgress;
        this.results = list2;
    }

    @Override
    public final Object b(Object obj) {
        try {
            String str = (String) obj;
            // Names are matched by hash code first and then by equals, so an unknown name whose
            // hash collides with a known one still falls through to skipValue.
            int hashCode = str.hashCode();
            final JsonReader jsonReader = this.reader;
            final CatalogItem catalogItem = this.parent;

            if (hashCode != 610793468) {
                if (hashCode != 981647243) {
                    if (hashCode == 1432626128 && str.equals("channels")) {
                        final a5.m_2 holder = new a5.m_2();
                        final ArrayList contextList = this.results;
                        JsonUtils.readArray(jsonReader, new DelayedCallback(catalogItem, jsonReader, holder, contextList, 18));
                    } else {
                        jsonReader.skipValue();
                    }
                } else if (str.equals("next_page_url")) {
                    String url = null;
                    // A JSON null is consumed here. A string is passed through nullIfBlank, and a
                    // null result follows no page.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        url = MathUtils.nullIfBlank(jsonReader.nextString());
                    }
                    if (url != null) {
                        this.urls.add(url);
                        int next_depth = this.depth;
                        // follow at most five pages, then leave a "more" entry pointing at the next one
                        if (next_depth < 5) {
                            this.results.addAll(this.loader.loadPages(url, catalogItem, this.options, next_depth + 1));
                        } else {
                            String k;
                            CatalogItem candidate = new CatalogItem(catalogItem, ItemType.More);
                            Context ctx = NavigatorApplication.instance;
                            if (ctx == null) {
                                ctx = null;
                            }
                            k = ctx.getString(2131952337);
                            candidate.setTitle(k);
                            // PageLoader keeps items with typeCode 321 through its duplicate
                            // filter.
                            candidate.typeCode = 321;
                            candidate.url = url;
                            this.results.add(candidate);
                        }
                    }
                } else {
                    jsonReader.skipValue();
                }
            } else if (str.equals("background-image")) {
                // The value is read even when there is no parent, so the reader still moves past
                // it.
                final String img = jsonReader.nextString();
                if (catalogItem != null) {
                    catalogItem.backdropUrl = img;
                }

            } else {
                jsonReader.skipValue();
            }

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the JSON reader unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
