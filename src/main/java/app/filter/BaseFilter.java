package app.filter;

import app.util.Query;

/**
 * A step applied to a decoded image before it is shown. The query names the step and its
 * arguments, so images made with the same step can share a cache entry; null means "not cached".
 */
public abstract class BaseFilter {
    public abstract Query buildQuery();
}
