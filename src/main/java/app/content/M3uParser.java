package app.content;

import app.playlist.ParseCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads an M3U/M3U8 playlist. The #EXTM3U line's attributes go to callbacks.onHeaders; each
 * stream URL line goes to callbacks.onEntry with the attributes its directive lines (#EXTINF,
 * #EXTGRP, #EXTVLCOPT, #EXTHTTP, #KODIPROP) collected since the previous URL.
 */
public final class M3uParser {

    /**
     * A playlist attribute. names are the spellings the playlist may use (matched ignoring case);
     * tagName, when set, is the short key under which the value is copied onto a channel's or
     * catalogue item's own attributes.
     */
    public enum Key {
        /** The title after the comma of #EXTINF. */
        NAME(null),
        DISPLAY_NAME(null, "tvg-name"),
        EPG_ID(null, "tvg-id"),
        LOGO(null, "tvg-logo", "logo"),
        GROUP(null, "group-title"),
        SOURCE_URL(null, "group-url"),
        CHANNEL_NUMBER(null, "tvg-chno", "channel-number", "tvg-num"),
        SHIFT(null, "tvg-shift"),
        TIMEZONE_SHIFT(null, "tz-shift", "timezone"),
        TYPE(null, "type"),
        ADULT(null, "adult"),
        ADULT_FLAG(null, "censored"),
        SEASON(null, "season", "tvg-season"),
        EPISODE(null, "episode", "tvg-episode"),
        CATCHUP(null, "catchup"),
        CATCHUP_TYPE(null, "catchup-type"),
        CATCHUP_DAYS(null, "catchup-days"),
        CATCHUP_TIME(null, "catchup-time"),
        CATCHUP_SOURCE(null, "catchup-source"),
        CATCHUP_ID(null, "catchup-id"),
        CATCHUP_ENABLED(null, "tvg-rec"),
        ARCHIVE(null, "archive"),
        TIMESHIFT(null, "timeshift"),
        USER_AGENT("ua", "http-user-agent", "user-agent"),
        REFERRER("ref", "http-referrer", "http-referer", "referrer"),
        HTTP_HEADERS("http-h"),
        AUDIO_TRACK(null, "audio-track"),
        VIDEO_TRACK(null, "video-track"),
        DRM_TYPE("d-t", "drm-type", "inputstream.adaptive.license_type"),
        DRM_KEY("d-k", "drm-key", "inputstream.adaptive.license_key"),
        DRM_URL("d-u", "drm-url"),
        DRM_DATA("d-d", "drm-data"),
        SOURCE_FORMAT(null, "source-format", "inputstream.adaptive.manifest_type"),
        CODEC(null, "codec"),
        /** A URL that replaces the entry's own stream URL. */
        RUNTIME_ATTR_URL(null, "runtime-url"),
        URL_TVG(null, "url-tvg", "x-tvg-url", "tvg-url"),
        URL_EPG(null, "url-epg"),
        URL_LOGO(null, "url-logo"),
        MAX_CONN(null, "max-conn"),
        BILLED_TILL(null, "billed-till"),
        BILLED_MSG(null, "billed-msg"),
        REFRESH(null, "refresh"),
        REFRESH_AT(null, "refresh-at"),
        VOD_LIBRARY(null, "vod-library");

        public final String tagName;
        private final String[] names;

        Key(String tagName, String... names) {
            this.tagName = tagName;
            this.names = names;
        }

        public static final List<Key> ALL = Collections.unmodifiableList(java.util.Arrays.asList(values()));
        /** The keys that are HTTP request headers of the stream. */
        public static final List<Key> HEADER_KEYS = Collections.unmodifiableList(java.util.Arrays.asList(USER_AGENT, REFERRER, HTTP_HEADERS));

        private static final Map<String, Key> BY_NAME = new HashMap<>();

        static {
            for (Key key : values()) {
                for (String name : key.names) {
                    BY_NAME.put(name, key);
                }
            }
        }

        /** The key a playlist attribute name stands for, or null for one this parser ignores. */
        public static Key forName(String name) {
            return BY_NAME.get(name.toLowerCase(Locale.ROOT));
        }
    }

    /** Reads the whole playlist, calling back as it goes. Input without #EXTM3U gives nothing. */
    public M3uParser(BufferedReader reader, ParseCallbacks callbacks) throws IOException {
        EnumMap<Key, String> attrs = new EnumMap<>(Key.class);
        boolean started = false;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (!started) {
                // A byte-order mark may precede the header.
                if (line.charAt(0) == '\uFEFF') {
                    line = line.substring(1);
                }
                if (!line.regionMatches(true, 0, "#EXTM3U", 0, 7)) {
                    return;
                }
                started = true;
                if (callbacks.onHeaders != null) {
                    EnumMap<Key, String> header = new EnumMap<>(Key.class);
                    readAttributes(line.substring(7), header);
                    callbacks.onHeaders.b(header);
                }
                continue;
            }
            if (line.charAt(0) == '#') {
                parseDirective(line, attrs);
                continue;
            }
            if (callbacks.onEntry != null) {
                callbacks.onEntry.g(new EnumMap<>(attrs), line);
            }
            attrs.clear();
        }
    }

    /**
     * Adds what one directive line says about the next stream to attrs: #EXTINF attributes and
     * title, #EXTGRP group, #EXTVLCOPT http options, #EXTHTTP JSON headers, #KODIPROP properties.
     * Other lines (comments, #EXTM3U) add nothing.
     */
    public static void parseDirective(String line, Map<Key, String> attrs) {
        int colon = line.indexOf(':');
        String tag = (colon < 0 ? line : line.substring(0, colon)).toUpperCase(Locale.ROOT);
        String body = colon < 0 ? "" : line.substring(colon + 1);
        switch (tag) {
            case "#EXTINF": {
                int comma = findTitleComma(body);
                String params = comma < 0 ? body : body.substring(0, comma);
                readAttributes(params, attrs);
                if (comma >= 0) {
                    String title = body.substring(comma + 1).trim();
                    if (!title.isEmpty()) {
                        attrs.put(Key.NAME, title);
                    }
                }
                break;
            }
            case "#EXTGRP":
                if (!body.trim().isEmpty()) {
                    attrs.put(Key.GROUP, body.trim());
                }
                break;
            case "#EXTVLCOPT":
            case "#KODIPROP": {
                int eq = body.indexOf('=');
                if (eq > 0) {
                    Key key = Key.forName(body.substring(0, eq).trim());
                    if (key != null) {
                        attrs.put(key, body.substring(eq + 1).trim());
                    }
                }
                break;
            }
            case "#EXTHTTP":
                if (!body.trim().isEmpty()) {
                    attrs.put(Key.HTTP_HEADERS, body.trim());
                }
                break;
            default:
                break;
        }
    }

    /** The comma that ends the attributes: the first one outside a quoted value. */
    private static int findTitleComma(String body) {
        boolean quoted = false;
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return i;
            }
        }
        return -1;
    }

    /** Reads name="value" (or name=value) pairs; known names go into attrs. */
    private static void readAttributes(String text, Map<Key, String> attrs) {
        int i = 0;
        int n = text.length();
        while (i < n) {
            while (i < n && (Character.isWhitespace(text.charAt(i)) || text.charAt(i) == ',')) {
                i++;
            }
            int nameStart = i;
            while (i < n && text.charAt(i) != '=' && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            String name = text.substring(nameStart, i);
            if (i >= n || text.charAt(i) != '=') {
                // A bare word such as the duration "-1": no value.
                continue;
            }
            i++;
            String value;
            if (i < n && text.charAt(i) == '"') {
                int end = text.indexOf('"', i + 1);
                if (end < 0) {
                    end = n;
                }
                value = text.substring(i + 1, end);
                i = Math.min(n, end + 1);
            } else {
                int start = i;
                while (i < n && !Character.isWhitespace(text.charAt(i))) {
                    i++;
                }
                value = text.substring(start, i);
            }
            Key key = name.isEmpty() ? null : Key.forName(name);
            if (key != null) {
                attrs.put(key, value);
            }
        }
    }
}
