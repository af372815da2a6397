package app.iptv;

import java.util.HashMap;

/** How many VOD entries are cached under a source, a key and a name. */
public final class VodCache {
    public final HashMap<String, Integer> counts = new HashMap<>();

    public final int count(String source, String key, String name) {
        Integer count = counts.get(source + '\u0000' + key + '\u0000' + name);
        return count != null ? count : 0;
    }
}
