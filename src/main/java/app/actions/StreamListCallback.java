package app.actions;

import kotlin.Unit;
import android.util.JsonReader;

import java.io.Reader;
import java.util.List;

import app.catalog.CatalogManager;
import app.core.JsonUtils;
import app.iptv.VodApi;
import app.tasks.MultiTask;

/**
 * Reads the answer of an Xtream VOD stream list (a JSON array): each element becomes a
 * VodApi.SeriesInfo in the list (MultiTask 11, which notes bad elements in the progress). The kind
 * only tells the call sites apart.
 */
public final class StreamListCallback implements Z4.l_2<Reader, Unit> {
    public final VodApi api;
    public final CatalogManager.LoadProgress progress;
    public final List streams;
    public final int kind;

    public StreamListCallback(VodApi api, CatalogManager.LoadProgress progress, List streams, int kind) {
        this.api = api;
        this.progress = progress;
        this.streams = streams;
        this.kind = kind;
    }

    @Override
    public final Unit b(Reader body) {
        JsonReader reader = JsonUtils.newReader(body);
        try {
            JsonUtils.readArray(reader, new MultiTask(api, progress, reader, streams, 11));
        } finally {
            h1.v_2.d(reader, null);
        }
        return Unit.INSTANCE;
    }
}
