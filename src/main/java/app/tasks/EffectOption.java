package app.tasks;

import kotlin.Unit;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.action.DelayedCallback;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.dialogs.LogDialog;
import app.dialogs.ProgressDialogHelper;
import app.settings.DialogUtils;
import kotlin.Triple;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * Adds a provider from a playlist file on this device. Made, it offers three sources at once: the
 * system file picker, the Downloads collection and a walk over the storage roots. The chosen file
 * is copied to the app's files dir under the entry's url (a file name) and the entry's dialog opens.
 */
public final class EffectOption {
    /** Request code under which the picked document comes back. */
    public static final int PICK_REQUEST = 1014;

    public final Activity activity;
    public final Context context;
    /** The activity that receives the picker's result. */
    public final Object host;
    public final Navigator navigator;
    public final String fileName;
    public final Catalog.ProviderEntry entry;
    public final Picker handler = new Picker();

    public EffectOption(Activity activity, Navigator navigator, String fileName, Catalog.ProviderEntry entry) {
        this.activity = activity;
        this.context = activity;
        this.host = activity;
        this.navigator = navigator;
        this.fileName = fileName;
        this.entry = entry;
        ActionPopup popup = new ActionPopup(6, null, entry.name, false);
        ActionPopup.addItem(popup, activity.getString(R.string.file_list_title), null, null, false, false, null, null, null, null, null, null,
                false, null, null, null, false, new StoragePermissionAction(this, 0), 65534);
        ActionPopup.addItem(popup, Environment.DIRECTORY_DOWNLOADS, null, null, false, false, null, null, null, null, null, null,
                false, null, null, null, false, new DeferredAction2(this, 1), 65534);
        ActionPopup.addItem(popup, activity.getString(R.string.storage_access), null, null, false, false, null, null, null, null, null, null,
                false, null, null, null, false, new StoragePermissionAction(this, 1), 65534);
        popup.show(activity);
    }

    /** Copies the playlist text to the entry's file. */
    public final void load(InputStream input) throws IOException {
        File target = new File(this.context.getFilesDir(), this.fileName);
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[65536];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Called once loading ended: opens the entry's dialog (named after the file when one is given). */
    public final void finish(String name) {
        AppGlobals.post(() -> {
            if (name != null) {
                this.entry.name = name;
            }
            new LogDialog(this.entry, false, null, new PageRefreshAction(this.navigator), 6).showDialog(this.activity);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Lists the found files; choosing one loads it in the background. */
    final void offer(ProgressDialogHelper progress, List<?> files) {
        progress.cancel();
        if (this.activity.isFinishing()) {
            return;
        }
        if (files.isEmpty()) {
            DialogUtils.showMessage(this.activity, NavigatorApplication.instance.getString(R.string.nothing_found), null);
            return;
        }
        ActionPopup popup = new ActionPopup(6, null, this.entry.name, false);
        for (Object each : files) {
            Triple<?, ?, ?> file = (Triple<?, ?, ?>) each;
            String name = (String) file.getFirst();
            ActionPopup.addItem(popup, name, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false,
                    () -> {
                        Scheduler.scheduleDefault(new DelayedCallback(file.getSecond(), this, file.getThird(), name, 3));
                        return Unit.INSTANCE;
                    }, 65534);
        }
        popup.show(this.activity);
    }

    /** Opens the system document picker for a playlist file. */
    public final class Picker {
        public final void start(Activity activity, Object input) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(intent, PICK_REQUEST);
            } catch (ActivityNotFoundException e) {
                DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.file_manager_not_found), null);
            }
        }
    }

    /** Starts the picker once the result callback is in place. */
    public static final class DelayedStart implements Runnable {
        public final EffectOption owner;

        public DelayedStart(EffectOption owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            new DeferredAction2(this.owner, 0).c();
        }
    }

    /** Hands the files found in Downloads to the owner. */
    public static final class DownloadsResult implements Runnable {
        public final ProgressDialogHelper progress;
        public final EffectOption owner;
        public final List<?> files;

        public DownloadsResult(ProgressDialogHelper progress, EffectOption owner, List<?> files) {
            this.progress = progress;
            this.owner = owner;
            this.files = files;
        }

        @Override
        public void run() {
            this.owner.offer(this.progress, this.files);
        }
    }

    /** Hands the files found on disk to the owner. */
    public static final class FilesResult implements Runnable {
        public final ProgressDialogHelper progress;
        public final EffectOption owner;
        public final List<?> files;

        public FilesResult(ProgressDialogHelper progress, EffectOption owner, List<?> files) {
            this.progress = progress;
            this.owner = owner;
            this.files = files;
        }

        @Override
        public void run() {
            this.owner.offer(this.progress, this.files);
        }
    }
}
