/*
 * Runnable that carries a kind and two objects and, when run, delivers one status or completion
 * event. Its jobs are stopping an activity by reflection for recreation, finishing a scheduled
 * job, and passing a typeface or other result to a callback. It also notifies U3 listeners under
 * their lock and compares incoming application or device status with cached fields to decide which
 * callbacks fire. The two constructors store the objects in opposite fields, so each caller must
 * use the one that matches how its case reads first and second. The status cases clear a
 * first-update flag, so the first status after setup notifies even without a change.
 */
package app.compat;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.lang.reflect.Method;

import t3.I_2;
import t3.J_2;
import t3.x_2;

import y3.D_2;
import y3.F_2;

public final class StatusDispatcher implements Runnable {
    public final int kind;
    /**
     * Read as obj2 in run().
     */
    public final Object first;
    /**
     * Read as obj in run().
     */
    public final Object second;

    /**
     * Reads the listener and calls it while holding the lock in first.c; a null listener skips the
     * call.
     */
    private final void dispatchUpdate() {
        synchronized (((U3.h_2) this.first).c) {
            U3.d_2 listener = (U3.d_2) ((U3.h_2) this.first).d;
            if (listener != null) {
                listener.H(((U3.l_2) this.second).c());
            }
        }
    }

    @Override
    public final void run() {
        boolean z;
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                try {
                    // The stop method that takes a reason string is preferred; the older
                    // two-argument version is used only when it was not found.
                    Method method = RecreateHelper.performStopWithReason;
                    Boolean bool = Boolean.FALSE;
                    if (method != null) {
                        method.invoke(obj, obj2, bool, "AppCompat recreation");
                    } else {
                        RecreateHelper.performStop.invoke(obj, obj2, bool);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are dropped, and non-runtime
                    // throwables are logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 1:
                int i2 = JobInfoSchedulerService.j;
                ((JobInfoSchedulerService) obj).jobFinished((JobParameters) obj2, false);
                return;
            case 2:
                E.e_2.a_2 a_2Var = (E.e_2.a_2) obj;
                D.g.e_2 callback = a_2Var.g;
                if (callback != null) {
                    callback.c((Typeface) obj2);
                    return;
                }
                return;
            case 3:
                ((O0.g) obj).c((O0.b_2) obj2);
                return;
            case 4:
                // The listener is read and called while the lock in the holder's c field is held,
                // as in dispatchUpdate.
                synchronized (((U3.h_2) obj2).c) {
                    U3.b_2 listener = (U3.b_2) ((U3.h_2) obj2).d;
                    if (listener != null) {
                        listener.F((U3.l_2) obj);
                    }
                }
                return;
            case 5:
                dispatchUpdate();
                return;
            case 6:
                I_2 holder = (I_2) obj;
                J_2 client = holder.d;
                y3.b_2 logger = J_2.F;
                y3.c_2 status = (y3.c_2) obj2;
                String str = status.j;
                // The incoming status string is compared with the cached client.t; a difference
                // updates the cache and counts as a change.
                if (!y3.a_2.e(str, client.t)) {
                    client.t = str;
                    z = true;
                } else {
                    z = false;
                }
                J_2.F.a("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(z), Boolean.valueOf(client.m));
                t3.e_2.c_2 callbacks = client.C;
                // The callback fires on a change or on the first update flagged by m. m is then
                // cleared, so later unchanged updates stay silent.
                if (callbacks != null && (z || client.m)) {
                    callbacks.d();
                }
                client.m = false;
                return;
            default:
                F_2 deviceStatus = (F_2) obj2;
                D_2 device = (D_2) obj;
                y3.b_2 logger2 = D_2.c0;
                // A change in status field m updates device.J and is reported immediately with the
                // new value.
                boolean e2 = y3.a_2.e(deviceStatus.m, device.J);
                t3.e_2.c_2 deviceCallbacks = device.L;
                if (!e2) {
                    device.J = deviceStatus.m;
                    if (deviceCallbacks != null) {
                        deviceCallbacks.c(deviceStatus.m);
                    }
                }
                double d = deviceStatus.j;
                // Volume counts as changed only for a non-NaN value more than 1e-7 away from the
                // cached U. For example, with cached 0.5, a new 0.50000001 is no change and 0.6
                // is.
                boolean z2 = !Double.isNaN(d) && Math.abs(d - device.U) > 1.0E-7d;
                if (z2) {
                    device.U = d;
                }
                boolean z3 = device.R;
                boolean z4 = deviceStatus.k;
                // A change in the k flag also counts toward the volume-changed result.
                if (z4 != z3) {
                    device.R = z4;
                    z2 = true;
                }
                Double.isNaN(deviceStatus.p);
                Boolean valueOf = Boolean.valueOf(z2);
                Boolean valueOf2 = Boolean.valueOf(device.T);
                D_2.c0.a("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", valueOf, valueOf2);
                // Each of the three callback groups fires on its own change or, while T is still
                // set, on the first device update.
                if (deviceCallbacks != null && (z2 || device.T)) {
                    deviceCallbacks.f();
                }
                int activeInput = deviceStatus.l;
                int i3 = device.W;
                boolean z5 = activeInput != i3;
                if (z5) {
                    device.W = activeInput;
                }
                Boolean valueOf3 = Boolean.valueOf(z5);
                Boolean valueOf4 = Boolean.valueOf(device.T);
                D_2.c0.a("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", valueOf3, valueOf4);
                if (deviceCallbacks != null && (z5 || device.T)) {
                    deviceCallbacks.a(device.W);
                }
                int standbyState = deviceStatus.n;
                int i4 = device.X;
                boolean z6 = standbyState != i4;
                if (z6) {
                    device.X = standbyState;
                }
                Boolean valueOf5 = Boolean.valueOf(z6);
                Boolean valueOf6 = Boolean.valueOf(device.T);
                D_2.c0.a("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", valueOf5, valueOf6);
                if (deviceCallbacks != null && (z6 || device.T)) {
                    deviceCallbacks.e(device.X);
                }
                x_2 x_2 = deviceStatus.o;
                // V is refreshed on a change but triggers no callback here.
                if (!y3.a_2.e(device.V, x_2)) {
                    device.V = x_2;
                }
                // T is cleared only after all three checks, so every callback group sees the
                // first-update state.
                device.T = false;
                return;
        }
    }

    /**
     * The trailing boolean is not stored.
     */
    public StatusDispatcher(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The argument order is reversed here: the first object is stored in second and the last in
     * first.
     */
    public StatusDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }
}
