/*
 * Reads a JSON playlist with a JsonReader and hands its top-level object to a MultiActionHandler
 * bound to this parser. Two helpers sit alongside: readEntries collects one object's key map
 * together with its URL, and parseKey filters keys qualified by a load stage. Read failures are
 * logged rather than thrown, so a bad playlist keeps whatever the handlers collected before the
 * error.
 */
package app.playlist;

import app.action.MultiActionHandler;

import app.tasks.MultiAction;

import app.settings.LoadStage;


import kotlin.collections.EmptySet;

import app.core.AppGlobals;

import app.core.JsonUtils;


import kotlin.jvm.internal.Intrinsics;



import app.text.StringExt;

import app.content.M3uParser;

import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlaylistParser {
    public final ParseCallbacks source;
    public Set<String> parseContext;

    public PlaylistParser(ParseCallbacks callbacks) {
        this.source = callbacks;
        // Starts as the empty set.
        this.parseContext = EmptySet.INSTANCE;
    }

    public final void parse(BufferedReader input) {
        JsonReader reader;
        try {
            reader = JsonUtils.newReader(input);
            Throwable failure = null;
            try {
                try {
                    // Parse errors are logged with the reader's state as context; the outer catch
                    // only sees failures from opening or closing the reader.
                    JsonUtils.readObject(reader, new MultiActionHandler(this, 27, reader));
                } catch (Exception err) {
                    AppGlobals.logError(err, reader.toString());
                }
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                // Closes the reader, attaching close errors to a pending failure.
                h1.v_2.d(reader, failure);
            }
        } catch (Exception err2) {
            AppGlobals.logError(err2, null);
        }
    }

    /**
     * Reads one object through a MultiAction that fills entries and urlHolder.
     */
    public final N4.d_2<Map<M3uParser.Key, String>, String> readEntries(JsonReader reader) {
        Map<M3uParser.Key, String> entries = new HashMap<>();
        a5.m_2 urlHolder = new a5.m_2();
        JsonUtils.readObject(reader, new MultiAction(this, reader, entries, urlHolder, 4));
        String url = (String) urlHolder.k;
        // If urlHolder.k is still null after the read, the collected keys are discarded and null
        // is returned.
        return url == null ? null : new N4.d_2<Map<M3uParser.Key, String>, String>(entries, url);
    }

    // A key of the form "name:stage" applies only when the stage matches; otherwise its value is skipped.
    public static String parseKey(String rawKey, JsonReader reader) throws IOException {
        // Keys without ':' pass through unchanged.
        if (!StringExt.contains(rawKey, ':')) {
            return rawKey;
        }
        List<String> parts = StringExt.split(rawKey, new char[]{':'}, 0, 6);
        String name = parts.get(0);
        String targetStage = parts.get(1);
        String currentStage = LoadStage.resolve(null);
        // Example: "logo:tv" returns "logo" when the current stage resolves to "tv"; for any other
        // stage the value is skipped so the reader stays on the next name, and null tells the
        // caller to ignore the key.
        if (Intrinsics.areEqual(targetStage, currentStage)) {
            return name;
        }
        reader.skipValue();
        return null;
    }

    /** Kotlin's table for a when over JsonToken: BEGIN_OBJECT is case 1. */
    public static final class WhenMappings {
        /**
         * Sized to every token; entries other than BEGIN_OBJECT stay 0, which matches no case.
         */
        public static final int[] $SwitchMap$android$util$JsonToken = new int[android.util.JsonToken.values().length];

        static {
            $SwitchMap$android$util$JsonToken[android.util.JsonToken.BEGIN_OBJECT.ordinal()] = 1;
        }
    }
}
