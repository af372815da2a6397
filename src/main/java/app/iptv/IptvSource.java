package app.iptv;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.defaults.Catalog;

/**
 * A VOD source searched with the user's input: the entry it belongs to, an optional filter on
 * that entry, the search address template ({USERINPUT} stands for the input) and the loader that
 * reads its lists, made when first needed.
 */
public final class IptvSource {
    public final Catalog.ProviderEntry entry;
    public final String template;
    public final Z4.l_2 filter;
    public final N4.f_2 lazyClient;

    public IptvSource(Catalog.ProviderEntry entry, String template, Z4.l_2 filter) {
        this.entry = entry;
        this.template = template;
        this.filter = filter;
        this.lazyClient = new N4.f_2<>(() -> new VodLoader(entry));
    }

    /**
     * The entries listed at url (the template with the input filled in); empty when the entry's
     * filter rejects it or nothing can be read. The second argument and mask are defaults' slots.
     */
    public static List expand$default(IptvSource source, Object unused, String url, int mask) {
        ArrayList result = new ArrayList();
        if (source.filter != null && !(Boolean) source.filter.b(source.entry)) {
            return result;
        }
        JSONArray entries = ((VodLoader) source.lazyClient.getValue()).fetchEntries(url);
        if (entries != null) {
            for (int i = 0; i < entries.length(); i++) {
                Object entry = entries.opt(i);
                if (entry != null) {
                    result.add(entry);
                }
            }
        }
        return result;
    }
}
