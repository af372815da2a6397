/*
 * Runs, in label order, each listed migration whose version is above the stored device version,
 * and stores each version once its migrate call succeeds. It then sets the stored version to
 * 1070202 and reapplies settings through AppInitializer.applySettings.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.ListUtils2;
import app.collections.Lists;
import app.core.AppGlobals;
import app.migrations.FirstMigration;
import app.migrations.Migration;
import app.migrations.SecondMigration;
import app.settings2.PrefDefinitions;

/**
 * Runner for executing all relevant migrations
 */
public final class MigrationRunner {
    public final List<Migration> migrations = Lists.of(new Migration[]{
            new FirstMigration(0, 1070102),
            new SecondMigration(1070202, 1070105)
    });

    public final void runMigrations() {
        // Get current stored version
        int currentVersion = PrefDefinitions.sysDeviceVersion.getInt();

        // Get migrations that need to run
        List pending = new ArrayList();
        Iterator<Migration> iterator = migrations.iterator();
        while (iterator.hasNext()) {
            Object migration = iterator.next();
            int version = ((Migration) migration).version;
            if (version > currentVersion) {
                pending.add(migration);
            }
        }

        // When nothing is pending, the method returns early, so neither the final version write
        // nor applySettings happens.
        if (pending.isEmpty()) {
            return;
        }

        // Run each in order
        for (Migration migration : (List<Migration>) ListUtils2.sortedWith(pending, new MigrationComparator())) {
            try {
                migration.migrate();
                PrefDefinitions.sysDeviceVersion.set((long) migration.version);
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }

        PrefDefinitions.sysDeviceVersion.set(1070202L);

        AppInitializer.applySettings(true);
    }
}
