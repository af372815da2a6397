/*
 * Implements the one-method callback c(), whose result depends on kind, reading one JSON object
 * from the shared reader. Kind 0 fills a provider entry through a Dispatcher and clamps its cutoff
 * time to a fixed minimum; any other kind reads the object into a HashMap through JsonMapReader.
 */
package app.defaults;

import app.dialogs.Dispatcher;

import app.iptv.JsonMapReader;

import android.util.JsonReader;

import java.util.HashMap;

import app.core.JsonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DialogKeyListener implements Z4.a_2 {
    public final int kind;
    public final JsonReader reader;

    public DialogKeyListener(JsonReader reader, int kind) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                Catalog.ProviderEntry config = new Catalog.ProviderEntry();
                // A LongRef lets the Dispatcher write the parsed time back. It starts at 0, so if
                // the Dispatcher never sets it, the check below raises it to the minimum.
                Ref.LongRef time = new Ref.LongRef();
                JsonUtils.readObject(this.reader, new Dispatcher(config, this.reader, time, 6));
                // earlier timestamps are raised to this minimum
                if (time.element < 1562871850000L) {
                    time.element = 1562871850000L;
                }
                config.cutoffTime = time.element;
                return config;
            default:
                HashMap result = new HashMap<>();
                JsonUtils.readObject(this.reader, new JsonMapReader(this.reader, result, 1));
                return result;
        }
    }
}
