/*
 * Wraps a ScreenState so that calling c() runs the screen's pending callback when one is set, and
 * always returns Unit.
 */
package app.settings2;

import kotlin.Unit;

public final class CallbackRunner implements Z4.a_2 {
    public final ScreenState picker;

    public CallbackRunner(final ScreenState picker) {
        this.picker = picker;
    }

    @Override
    public final Object c() {
        final Z4.a_2<Unit> pendingCallback = picker.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.c();
        }
        return Unit.INSTANCE;
    }
}
