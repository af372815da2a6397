package app.tasks;

import kotlin.Unit;
import android.app.Activity;

import java.io.File;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * Menu entries that need only the activity. Kind 1 lists every category, hidden ones included.
 * Kind 2 shows the size of the disk cache and offers to clear it.
 */
public final class MenuOptions implements Z4.a_2 {
    public final Activity activity;
    public final int kind;

    public MenuOptions(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        if (this.kind == 1) {
            String title = NavigatorApplication.instance.getString(R.string.all_categories);
            new PickerDialog(null, title, null).showPicker(activity, title,
                    ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5));
            return Unit.INSTANCE;
        }
        File dir = activity.getCacheDir();
        long size = sizeOf(dir);
        String message = (size / 1024) + " KB";
        ActionPopup.ConfirmPrompts.showConfirm(activity, NavigatorApplication.instance.getString(R.string.disk_cache), message,
                null, null, null, () -> {
                    clear(dir);
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.disk_cache) + ": 0 KB", null);
                    return Unit.INSTANCE;
                }, 0x38);
        return Unit.INSTANCE;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }

    private static void clear(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            clear(child);
            child.delete();
        }
    }
}
