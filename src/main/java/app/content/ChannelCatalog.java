package app.content;

/**
 * Known channels with the keys they are matched by (a name and an alternative). This build ships
 * no such list, so the enum has no constants and the index built from it is empty.
 */
public final class ChannelCatalog {
    private ChannelCatalog() {
    }

    public enum ChannelKeys {
        ;

        public static final T4.a_2<ChannelKeys> entries = new T4.a_2<>(values());

        public final String primaryKey;
        public final String secondaryKey;

        ChannelKeys(String primaryKey, String secondaryKey) {
            this.primaryKey = primaryKey;
            this.secondaryKey = secondaryKey;
        }
    }
}
