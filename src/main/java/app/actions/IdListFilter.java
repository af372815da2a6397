/*
 * A filter whose query is built from the id list with a "," separator. The only constructor sets
 * enabled to true, so buildQuery returns a Query.
 */
package app.actions;

import java.util.List;

import app.filter.BaseFilter;
import app.util.Query;

public final class IdListFilter
        extends BaseFilter {
    public final List<Integer> ids;
    public final boolean enabled;

    public IdListFilter(List ids) {
        this.ids = ids;
        this.enabled = true;
    }

    @Override
    public final Query buildQuery() {

        return !enabled
                ? null
                : new Query(O4.n_2.D(ids, ",", null, null, null, 62));
    }
}
