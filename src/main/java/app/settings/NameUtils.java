package app.settings;

import java.util.Collection;

import app.defaults.Catalog;

/** Names of playlist entries. */
public final class NameUtils {
    private NameUtils() {
    }

    /**
     * The name the entry is listed under: the given name, or the entry's own when blank, made
     * unique among existing (" 2", " 3", ... added). Mask bit 2 takes existing as Catalog.providers.
     */
    public static String resolveName(Catalog.ProviderEntry entry, Collection<Catalog.ProviderEntry> existing, String name, int mask) {
        if ((mask & 2) != 0) {
            existing = Catalog.providers;
        }
        String base = name != null && !name.trim().isEmpty() ? name.trim() : entry.name;
        if (base == null) {
            base = "";
        }
        String candidate = base;
        for (int n = 2; taken(existing, entry, candidate); n++) {
            candidate = base + " " + n;
        }
        return candidate;
    }

    private static boolean taken(Collection<Catalog.ProviderEntry> existing, Catalog.ProviderEntry self, String name) {
        if (existing == null) {
            return false;
        }
        for (Catalog.ProviderEntry other : existing) {
            if (other != self && name.equals(other.name)) {
                return true;
            }
        }
        return false;
    }
}
