package app.data;

import java.util.List;

/** A list of stored entries read back in one piece. */
public final class ValueList {
    public final List values;

    public ValueList(List values) {
        this.values = values;
    }
}
