package app.iptv;

import java.net.HttpCookie;
import java.util.HashMap;

/** The cookies a server set, by name; a later cookie of the same name replaces the earlier one. */
public final class CookieHolder {
    public final HashMap<String, HttpCookie> cookies = new HashMap<>();
}
