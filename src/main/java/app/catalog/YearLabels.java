package app.catalog;

import app.defaults.DefaultSupplier;
import app.lazy.Lazy2;
import app.provider.ValueFactory;

/**
 * Year bound and label used in archive indexing
 */
public final class YearLabels {
    /**
     * Upper bound for year buckets. A year equal to it is given unknownYearLabel.
     */
    public static final Lazy2 maxYear = new Lazy2(new ValueFactory(7));

    public static final Lazy2 unknownYearLabel = new Lazy2(new DefaultSupplier(17));
}
