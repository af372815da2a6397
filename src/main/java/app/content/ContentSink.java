package app.content;

import app.cache.io.ConfigHolder;

import java.util.ArrayList;
import java.util.List;

/** Receives the config of each item a playlist parse creates, at the position given. */
public final class ContentSink {
    public final List<ConfigHolder> items = new ArrayList<>();

    public final void insert(int index, ConfigHolder config) {
        items.add(index, config);
    }
}
