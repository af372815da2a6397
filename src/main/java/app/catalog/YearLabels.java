package app.catalog;

import app.defaults.DefaultSupplier;
import app.provider.ValueFactory;

/**
 * Year bound and label used in archive indexing
 */
public final class YearLabels {
    /**
     * Upper bound for year buckets. A year equal to it is given unknownYearLabel.
     */
    public static final N4.f_2 maxYear = new N4.f_2(new ValueFactory(7));

    public static final N4.f_2 unknownYearLabel = new N4.f_2(new DefaultSupplier(17));
}
