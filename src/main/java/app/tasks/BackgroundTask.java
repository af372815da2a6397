package app.tasks;

import android.app.Activity;

import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import app.settings.DialogUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import kotlin.Unit;

/**
 * Work run off the main thread behind a progress dialog, by kind. Kind 20 (the "Networks"
 * settings action) lists the device's network interfaces that are up, with their addresses, and
 * shows them; then the progress dialog closes and onDone runs.
 */
public final class BackgroundTask implements Z4.a_2 {
    public final Activity activity;
    public final ProgressDialogHelper progress;
    public final Z4.a_2 onDone;
    public final int kind;

    public BackgroundTask(Activity activity, ProgressDialogHelper progress, Z4.a_2 onDone, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        StringBuilder text = new StringBuilder();
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!network.isUp() || network.isLoopback()) {
                    continue;
                }
                text.append(network.getDisplayName());
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    text.append('\n').append("  ").append(address.getHostAddress());
                }
                text.append('\n');
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
        String result = text.toString().trim();
        AppGlobals.runOnMain(() -> {
            progress.dismissDialog();
            if (!progress.cancelled.get()) {
                DialogUtils.showMessage(activity, result.isEmpty() ? "-" : result, null);
            }
            if (onDone != null) {
                onDone.c();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
