/*
 * Animator update callback whose effect depends on kind. Kind 0 copies an animated Integer into a
 * view's left margin. Kind 1 invalidates the parent of the container view reached through the
 * target. Any other kind sets the alpha of a FadeController's view from an animated Float. The
 * target's type must fit the kind, or the casts throw.
 */
package app.settings;

import app.actionbar.ActionBarContainerListener;
import app.animation.ViewUpdateListener;
import app.fade.FadeController;
import app.fade.ViewFadeController;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public UpdateListener(int kind2, Object target2) {
        this.kind = kind2;
        this.target = target2;
    }

    public UpdateListener(ViewUpdateListener receiver, View view) {
        // This constructor always selects kind 1 with the receiver as target.
        this.kind = 1;
        this.target = receiver;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                View view = (View) this.target;
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = (Integer) valueAnimator.getAnimatedValue();
                // Changing the layout params alone does not move the view; requestLayout makes the
                // new margin take effect.
                view.requestLayout();
                return;
            }
            case 1:
                ((View) ((ActionBarContainerListener) (ViewUpdateListener) this.target).this$0.containerView.getParent()).invalidate();
                return;
            default: {
                FadeController controller = (ViewFadeController) this.target;
                float alpha = (Float) valueAnimator.getAnimatedValue();
                controller.view.setAlpha(alpha);
                return;
            }
        }
    }
}
