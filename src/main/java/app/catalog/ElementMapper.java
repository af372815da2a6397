/*
 * One single-argument callback with three behaviours chosen by kind over a shared target. Kind 0
 * is a predicate that is true for strings absent from a HashSet. Kind 1 pushes each item's config
 * key onto the front of a LinkedList, so keys end up in reverse visiting order. Any other kind
 * parses a JSON array from a Reader into a CategoryParser.
 */
package app.catalog;

import kotlin.Unit;
import android.util.JsonReader;

import java.io.Reader;
import java.util.HashSet;
import java.util.LinkedList;

import app.core.AppGlobals;
import app.core.JsonUtils;
import app.playlist.SyncTask;
import vod.parser.CatalogItem;
import vod.parser.CategoryParser;

public final class ElementMapper implements Z4.l_2 {
    public final int kind;
    public final Object target;

    public ElementMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object b(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                String s = (String) obj;
                return Boolean.valueOf(!((HashSet) obj2).contains(s));
            case 1:
                ((LinkedList) obj2).addFirst(((CatalogItem) obj).config.key);
                // Always FALSE, whatever the list holds.
                return Boolean.FALSE;
            default:
                CategoryParser categoryParser = (CategoryParser) obj2;
                Object obj3 = categoryParser;
                Reader reader = (Reader) obj;
                JsonReader jsonReader = JsonUtils.newReader(reader);
                try {
                    try {
                        JsonUtils.readArray(jsonReader, new SyncTask(jsonReader, 2, obj3));
                        obj3 = Unit.INSTANCE;
                    } catch (Exception e) {
                        AppGlobals.logError(e, jsonReader.toString());
                        obj3 = categoryParser.progress.messages.add("ERROR: " + e.getMessage() + " at " + jsonReader);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        h1.v_2.d(jsonReader, th);
                        throw th2;
                    }
                }
                h1.v_2.d(jsonReader, null);
                return obj3;
        }
    }
}
