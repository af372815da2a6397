package app.catalog;

/**
 * Reads and writes one extra key of a ChannelState in its JSON form: parser takes (map, reader)
 * and puts the key's value in the map, writer takes (state, writer) and writes the value.
 */
public final class FieldHandler {
    public final Z4.p_2 parser;
    public final Z4.p_2 writer;

    public FieldHandler(String key) {
        this.parser = new JsonFieldAdapter(key, 1);
        this.writer = new JsonFieldAdapter(key, 0);
    }
}
