/*
 * Checks a typed code against the expected PIN supplied by ParentalControl.promptPin. On a match,
 * when lockEnabled is set, it stamps the current adjusted time into lockUntilAlt for mode 1 or
 * into lockUntil otherwise, which restarts the window that isRestrictExpired measures. It then
 * posts the callback to the main handler and returns true. A mismatch returns false and runs
 * nothing.
 */
package app.catalog;

import android.os.Handler;

import app.core.AppGlobals;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks an entered code; on a match it optionally records the unlock time and runs the callback on the main thread.
 */
public final class RestrictPredicate implements Z4.l_2 {

    public final String expected;

    public final boolean lockEnabled;

    public final int mode;

    public final Z4.a_2 supplier;

    public RestrictPredicate(int mode, Z4.a_2 supplier, String expected, boolean lockEnabled) {
        this.expected = expected;
        this.lockEnabled = lockEnabled;
        this.mode = mode;
        this.supplier = supplier;
    }

    @Override
    public final Object b(Object obj) {
        String candidate = (String) obj;
        // Intrinsics.areEqual is null-aware, so a null entry matches only a null expected value.
        if (!Intrinsics.areEqual(candidate, expected)) {
            return false;
        }
        if (lockEnabled) {
            if (mode == 1) {
                ParentalControl.lockUntilAlt = System.currentTimeMillis() + AppGlobals.timeOffset;
            } else {
                ParentalControl.lockUntil = System.currentTimeMillis() + AppGlobals.timeOffset;
            }
        }
        long delayMs = -1;
        CallbackRunnable task = new CallbackRunnable(supplier);
        if (delayMs <= 0) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delayMs);
        }
        return true;
    }
}
