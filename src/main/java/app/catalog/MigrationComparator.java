/*
 * Orders Migration objects by their label fields using StringComparator.compareValues.
 * MigrationRunner uses it to fix the order in which pending migrations run.
 */
package app.catalog;

import java.util.Comparator;

import app.compare.StringComparator;
import app.migrations.Migration;

/**
 * Comparator for sorting migrations by label
 */
public final class MigrationComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Migration migration1 = (Migration) a;
        Migration migration2 = (Migration) b;
        return StringComparator.compareValues(migration1.label, migration2.label);
    }
}
