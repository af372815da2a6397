package app.movie.net;

import java.util.List;

import app.catalog.ArchCache;
import app.guide.Channel;

/**
 * The per-channel step of ArchCache.collectMatching: hands each archive entry of the channel (a
 * week ahead as well with soon) to the callback as its guide entry (ConfigHolder). A callback result of 2 stops the walk and is
 * passed on, so the parallel scan stops too; otherwise the result is 1.
 */
public final class MovieCallback implements Z4.l_2<Object, Object> {
    public final boolean soon;
    public final Z4.l_2 callback;
    public final int kind;

    public MovieCallback(boolean soon, Z4.l_2 callback, int kind) {
        this.soon = soon;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object b(Object value) {
        List entries = ArchCache.collectItems((Channel) value, soon, 0);
        for (Object entry : entries) {
            Object result = callback.b(((app.guide.Program) entry).toEvent());
            if (result instanceof Number && ((Number) result).intValue() == 2) {
                return 2;
            }
        }
        return 1;
    }
}
