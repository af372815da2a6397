package app.settings2;

/**
 * Reads pendingCallback at run time rather than at construction. When it is null, nothing happens.
 */
public final class CallbackRunner implements Z4.a_2 {
    public final ScreenState picker;

    public CallbackRunner(final ScreenState picker) {
        this.picker = picker;
    }

    @Override
    public final Object c() {
        final Z4.a_2<N4.j_2> pendingCallback = picker.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.c();
        }
        return N4.j_2.a;
    }
}
