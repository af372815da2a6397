package vod.parser;

/** Holders the small JSON readers of a VOD answer fill (EpgLoadTask 3 and 4). */
public final class VodParser {
    private VodParser() {
    }

    /** The "url" of an answer. */
    public static final class UrlHolder {
        public String url;
    }

    /** The "title" of an answer. */
    public static final class TitleHolder {
        public String title;
    }
}
