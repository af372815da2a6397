/*
 * Storage-permission steps for an EffectOption, chosen by kind. Kind 0 may show a storage message,
 * registers a SwitchLambda for an activity result when the activity is a BaseActivity, and
 * schedules a DelayedStart on the main thread. Other kinds check READ_EXTERNAL_STORAGE. When it is
 * granted, they continue behind a progress dialog through PrefValidator; otherwise they show the
 * permission message and request it.
 */
package app.tasks;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import java.util.Map;

import app.actions.BaseActivity;
import app.actions.SwitchLambda;
import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class StoragePermissionAction implements Z4.a_2<Unit> {

    public final int kind;

    public final EffectOption owner;

    public StoragePermissionAction(EffectOption owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit c() {
        final EffectOption outer = this.owner;
        switch (kind) {
            case 0:
                // The message is shown only when NetworkFlags.isRestricted() holds and the
                // i5.h_2.e0 test of Build.MANUFACTURER against "nvidia" is false; 1000 is passed
                // as the third argument to showMessage.
                if (NetworkFlags.isRestricted() && !i5.h_2.e0(Build.MANUFACTURER, "nvidia", true)) {
                    Activity ctx = outer.activity;
                    String message = NavigatorApplication.instance.getString(R.string.grand_external_storage_permission);
                    DialogUtils.showMessage(ctx, message, 1000);
                }

                BaseActivity main;
                // Activities that are not a BaseActivity get no result callback, but the delayed
                // start is still scheduled.
                if (outer.activity instanceof BaseActivity) {
                    main = (BaseActivity) outer.activity;
                } else {
                    main = null;
                }

                if (main != null) {
                    SwitchLambda handler = new SwitchLambda(7, outer);
                    android.util.SparseArray map = main.activityResultCallbacks;
                    // The handler is stored under key 1014 of the activity's callback SparseArray,
                    // replacing any handler already held under that key.
                    map.put(1014, handler);
                }

                EffectOption.DelayedStart runnable = new EffectOption.DelayedStart(outer);

                Handler mainHandler = (Handler) AppGlobals.mainHandler.getValue();
                // 250 ms is positive, so the postDelayed branch below is the one taken.
                int delayMillis = 250;

                long delay = delayMillis;

                if (delay <= 0L) {
                    mainHandler.post(runnable);
                } else {
                    mainHandler.postDelayed(runnable, delay);
                }

                return Unit.INSTANCE;

            default:
                Activity activity = outer.activity;

                final String permission = "android.permission.READ_EXTERNAL_STORAGE";
                String[] permissionArray = { permission };

                int granted = activity.checkSelfPermission(permissionArray[0]);
                if (granted == PackageManager.PERMISSION_GRANTED) {
                    // Permission already granted; continue behind a progress dialog
                    ProgressDialogHelper progressHelper = new ProgressDialogHelper(outer.activity);
                    AppGlobals.post(new PrefValidator(progressHelper, outer));
                } else {
                    // Permission not granted; show message and request permission
                    Activity ctx = activity;
                    String text = NavigatorApplication.instance.getString(R.string.grand_external_storage_permission);
                    DialogUtils.showMessage(ctx, text, null);

                    // 1001 is the request code Android hands back, with the user's answer, to the
                    // activity's permission-result callback.
                    activity.requestPermissions(permissionArray, 1001);
                }

                return Unit.INSTANCE;
        }
    }

}
