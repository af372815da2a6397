package vod.parser;

import android.util.JsonToken;

/**
 * Collects the details of a film read from a JSON answer (poster, release, cast, genres, ratings,
 * description). Only the table of token kinds its reader switches on is used so far.
 */
public final class VodDetailsParser {

    /** Kotlin's table for a when over JsonToken: BEGIN_ARRAY is case 1, BEGIN_OBJECT case 2. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$android$util$JsonToken = new int[JsonToken.values().length];

        static {
            $SwitchMap$android$util$JsonToken[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
            $SwitchMap$android$util$JsonToken[JsonToken.BEGIN_OBJECT.ordinal()] = 2;
        }
    }
}
