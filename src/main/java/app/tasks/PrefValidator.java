package app.tasks;

import app.catalog.Scheduler;
import app.dialogs.ProgressDialogHelper;

/**
 * Starts a playlist file scan in the background behind the given progress dialog. The argument
 * order picks the scan, as PlaylistScanTask's does: (owner, progress) looks in Downloads,
 * (progress, owner) walks the storage roots.
 */
public final class PrefValidator implements Z4.a_2 {
    public final EffectOption owner;
    public final ProgressDialogHelper progress;
    public final boolean walkDisk;

    public PrefValidator(EffectOption owner, ProgressDialogHelper progress) {
        this.owner = owner;
        this.progress = progress;
        this.walkDisk = false;
    }

    public PrefValidator(ProgressDialogHelper progress, EffectOption owner) {
        this.owner = owner;
        this.progress = progress;
        this.walkDisk = true;
    }

    @Override
    public final Object c() {
        Scheduler.scheduleDefault(this.walkDisk ? new PlaylistScanTask(this.progress, this.owner) : new PlaylistScanTask(this.owner, this.progress));
        return kotlin.Unit.INSTANCE;
    }
}
