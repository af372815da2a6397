package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageManager;

import app.core.AppGlobals;

/** Opens the system screen that frees storage, when the device is low on space. */
public final class RunOnMainPost implements Runnable {
    public final Context context;

    public RunOnMainPost(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent(StorageManager.ACTION_MANAGE_STORAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
