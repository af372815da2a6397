package app.menus;

import java.util.LinkedHashMap;
import java.util.Map;

import app.provider.StreamProvider;

/** Makes the request headers the player sends for catalogue links: the app's user agent. */
public final class PlayerHeaderFactory {
    private PlayerHeaderFactory() {
    }

    public static Map<String, String> create() {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", StreamProvider.lazyFactory.getValue());
        return headers;
    }
}
