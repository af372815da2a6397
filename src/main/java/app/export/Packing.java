package app.export;

/** How the app's stored records are packed into msgpack values. */
public final class Packing {
    private Packing() {
    }

    /**
     * One list field of a record: its name, how each element is written (writer, element) and
     * how it is read back (reader, element tag).
     */
    public static final class ListAdapter {
        public final String name;
        public final Z4.p_2 itemWriter;
        public final Z4.p_2 decoder;

        public ListAdapter(String name, Z4.p_2 itemWriter, Z4.p_2 decoder) {
            this.name = name;
            this.itemWriter = itemWriter;
            this.decoder = decoder;
        }
    }
}
