package archive;

/** A request for archive (catch-up) content of one channel, reaching back depth ms at most. */
public final class ArchiveFilter {
    private ArchiveFilter() {
    }

    /** Which channel and how far back. */
    public static final class Source {
        public final String channelId;
        public final long depth;

        public Source(String channelId, long depth) {
            this.channelId = channelId;
            this.depth = depth;
        }
    }

    /** One archive request as the filters see it. */
    public static final class Item {
        public final Source source;

        public Item(Source source) {
            this.source = source;
        }
    }
}
