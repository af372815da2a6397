package app.migrations;

import app.catalog.Scheduler;

/** Data of builds before 1.7.1.5: the per-category settings are written again in the current form. */
public final class SecondMigration extends Migration {
    public SecondMigration(int label, int version) {
        super(label, version);
    }

    @Override
    public void migrate() {
        Scheduler.filter.refresh();
    }
}
