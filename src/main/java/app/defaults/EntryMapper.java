package app.defaults;

import app.ranking.Ranking;
import app.store.StoreValue;

/**
 * One-argument functions chosen by kind. Kind 24 turns a watch-history entry into its record
 * scored by where playback stopped (seconds), for the continue-watching row (ArchCache).
 */
public final class EntryMapper implements Z4.l_2<Object, Object> {
    public final int kind;

    public EntryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object value) {
        switch (kind) {
            default: {
                StoreValue.StoreItem item = (StoreValue.StoreItem) value;
                return new Ranking.Scored(item.info, item.position);
            }
        }
    }
}
