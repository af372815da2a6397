package cache;

import predicate.StringUtils;

import ref.CloseableImage;

/** The in-memory cache of decoded images. */
public interface MemoryCache {
    CloseableImage putTracked(Object key, CloseableImage image);

    int countEntries(StringUtils predicate);

    CloseableImage get(Object key);
}
