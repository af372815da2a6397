/*
 * Bundles the three callbacks a playlist parse reports to: a header key map, each entry's key map
 * with its string, and a map of StreamEntry values by string key.
 */
package app.playlist;

import kotlin.Unit;
import app.content.M3uParser;

import java.util.Map;

public final class ParseCallbacks {

    public final Z4.l_2<Map<M3uParser.Key, String>, Unit> onHeaders;
    public final Z4.p_2<Map<M3uParser.Key, String>, String, Unit> onEntry;
    public final Z4.l_2<Map<String, StreamEntry>, Unit> onStreams;

    public ParseCallbacks(Z4.l_2 callbackA, Z4.l_2 callbackB, Z4.p_2 callbackC) {
        this.onHeaders = callbackA;
        this.onStreams = callbackB;
        this.onEntry = callbackC;
    }

    // Bit 0 of the flags leaves the header callback unset.
    public ParseCallbacks(Z4.l_2 headerAction, Z4.p_2 entryHandler, int i) {
        // Example: flags 1 drops headerAction and flags 0 keeps it; onStreams is null either way
        // with this constructor.
        this((i & 1) != 0 ? null : headerAction, null, entryHandler);
    }
}
