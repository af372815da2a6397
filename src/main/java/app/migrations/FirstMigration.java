package app.migrations;

import app.catalog.Scheduler;

/** Data of builds before 1.7.1.2: the per-channel settings are written again in the current form. */
public final class FirstMigration extends Migration {
    public FirstMigration(int label, int version) {
        super(label, version);
    }

    @Override
    public void migrate() {
        Scheduler.filter.saveJob.trigger();
    }
}
