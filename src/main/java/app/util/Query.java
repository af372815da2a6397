package app.util;

/** A cache key made of one text: equal texts are the same key. */
public final class Query {
    public final String key;

    public Query(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Query && key.equals(((Query) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
