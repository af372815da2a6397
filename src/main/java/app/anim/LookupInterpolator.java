/*
 * Maps an input in 0..1 to an output by interpolating between evenly spaced samples in a float
 * table. Inputs at or above 1 give 1, and inputs at or below 0 give 0.
 */
package app.anim;

import android.view.animation.Interpolator;

import app.text.StringUtils;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float value) {
        if (value >= 1) {
            return 1.0f;
        }
        if (value <= 0) {
            return 0.0f;
        }
        float[] values = this.values;
        // The index is capped at length - 2 so that index + 1 stays in bounds. For example, with 5
        // values the step is 0.25, and 0.6 gives index 2 and weight (0.6 - 0.5) / 0.25 = 0.4.
        int index = Math.min((int) ((values.length - 1) * value), values.length - 2);
        float step = this.step;
        float weight = (value - (index * step)) / step;
        float start = values[index];
        return StringUtils.lerp(values[index + 1], start, weight, start);
    }
}
