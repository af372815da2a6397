/*
 * Animator listener that copies each animated value onto a view: kind 0 sets the view's alpha from
 * a Float, and every other kind sets the layout width from an Integer.
 */
package app.dialogs;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class AlphaOrWidthUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public AlphaOrWidthUpdater(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator's value type must match the kind (ofFloat for 0, ofInt otherwise), or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                this.view.setAlpha(((Float) animatedValue).floatValue());
                return;
            default:
                View view = this.view;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                animatedValue2.getClass();
                layoutParams.width = ((Integer) animatedValue2).intValue();
                // Changing the layout params alone does not re-measure the view; requestLayout
                // applies the new width.
                view.requestLayout();
                return;
        }
    }
}
