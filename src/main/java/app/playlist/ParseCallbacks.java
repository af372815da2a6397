package app.playlist;

import app.actions.HeaderAction;

import app.content.M3uParser;

import app.functional.Unit;

import app.functions.Function;

import app.functions.Function2;

import java.util.Map;

public final class ParseCallbacks {

    public final Function<Map<M3uParser.HeaderKey, String>, Unit> onHeaders;
    public final Function2<Map<M3uParser.Key, String>, String, Unit> onEntry;
    public final Function<Map<String, StreamEntry>, Unit> onStreams;

    /**
     * The argument order differs from the field order: the second argument becomes onStreams and
     * the third becomes onEntry.
     */
    public ParseCallbacks(Function callbackA, Function callbackB, Function2 callbackC) {
        this.onHeaders = callbackA;
        this.onStreams = callbackB;
        this.onEntry = callbackC;
    }

    // Bit 0 of the flags leaves the header callback unset.
    public ParseCallbacks(HeaderAction headerAction, Function2 entryHandler, int i) {
        // onStreams is always null here, and the entry handler is kept whatever the flags are.
        this((i & 1) != 0 ? null : headerAction, null, entryHandler);
    }
}
