/*
 * Mode 0, set by the one-argument constructor, returns 255 divided by the number obtained from
 * source; 2.0 gives 127.5, and 0 gives Infinity because the division is on doubles. Mode 1, from
 * the three-argument constructor, which keeps none of its activity or dialog arguments, returns
 * Unit.
 */
package app.actions;

import kotlin.Unit;
import android.app.Activity;

import app.tasks.Navigator;

public final class ValueScaleTask
        implements Z4.a_2 {
    public final int mode;
    public final N4.b_2 source;

    public ValueScaleTask(Activity activity, Navigator dialog, N4.f_2 source) {
        this.mode = 1;
        this.source = source;
    }

    public ValueScaleTask(N4.f_2 source) {
        this.mode = 0;
        this.source = source;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0: {
                return 255.0 / ((Number) ((N4.f_2) source).getValue()).doubleValue();
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
