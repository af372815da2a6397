package iptv;

/** What a provider's guide service tells about its guide. */
public final class GuideApi {
    private GuideApi() {
    }

    /** The "info" part of a guide answer: its id and name and how many groups and records it has. */
    public static final class Group {
        public String id;
        public String name;
        public int groups;
        public int records;
    }
}
