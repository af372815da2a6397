package listeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Turns the lists read for a catalogue item into the read-only lists it keeps. */
public final class ListBuilder {
    public List<String> build(List<String> items) {
        return items.isEmpty() ? Collections.<String>emptyList() : Collections.unmodifiableList(new ArrayList<>(items));
    }
}
