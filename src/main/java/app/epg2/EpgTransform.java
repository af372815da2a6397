/*
 * Picks one of three mappings by kind: kind 0 passes a string through MathUtils.normalize for the
 * ',' pieces in EpgChannelIds, kind 1 gives a provider entry's name as a string for the "139"
 * summary, and any other kind reports whether a ConfigHolder's expiry is at least one minute past
 * its lastUpdate.
 */
package app.epg2;

import app.cache.io.ConfigHolder;
import app.defaults.Catalog;
import app.util.MathUtils;

public final class EpgTransform implements Z4.l_2 {
    public final int kind;

    public EpgTransform(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                return MathUtils.normalize((String) obj);
            case 1:
                return String.valueOf(((Catalog.ProviderEntry) obj).name);
            default:
                ConfigHolder entry = (ConfigHolder) obj;
                return Boolean.valueOf(entry.expiry - 60000 >= entry.lastUpdate);
        }
    }
}
