/*
 * Builds ObjectAnimator fades of a view between two alpha values and stores each captured alpha
 * under "android:fade:transitionAlpha". g records that value, preferring one that the listener's
 * c() saved in a view tag, and K reads it back with a fallback. The a_2 listener manages a
 * hardware layer while the animation runs.
 */
package t0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class c_2 extends u_2 {

    public static final class a_2 extends AnimatorListenerAdapter implements f_2.d_2 {
        // set when this listener switched the view to a hardware layer
        public boolean b = false;
        // the view being faded
        public final View a;

        public a_2(View view) {
            this.a = view;
        }

        @Override
        public final void a(f_2 transition) {
        }

        @Override
        public final void b(f_2 transition) {
        }

        @Override
        public final void d() {
            this.a.setTag(2131431744, null);
        }

        @Override
        public final void e(f_2 transition) {
            throw null;
        }

        @Override
        public final void f(f_2 transition) {
            throw null;
        }

        @Override
        public final void g(f_2 transition) {
        }

        @Override
        public final void c() {
            View view = this.a;
            // 2131431744 is the view tag id holding a saved alpha value
            view.setTag(2131431744, Float.valueOf(view.getVisibility() == 0 ? o_2.a.a(view) : 0.0f));
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            o_2.a.b(this.a, 1.0f);
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            onAnimationEnd(animator, false);
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            View view = this.a;
            // Only a view with overlapping rendering and no layer (type 0) is switched to a
            // hardware layer (type 2). b records this, so onAnimationEnd removes only a layer this
            // listener added.
            if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
                this.b = true;
                view.setLayerType(2, null);
            }
        }

        @Override
        public final void onAnimationEnd(Animator animator, boolean isReverse) {
            if (this.b) {
                this.a.setLayerType(0, null);
            }
            // A reversed end skips the final o_2.a.b call. onAnimationEnd(Animator) always passes
            // false, so it never skips that call.
            if (isReverse) {
                return;
            }
            o_2.a.b(this.a, 1.0f);
        }
    }

    public c_2() {
    }

    public c_2(int mode) {
        this.J = mode;
    }

    public static float K(m_2 transitionValues, float defaultAlpha) {
        // Example: null transitionValues or a missing key gives defaultAlpha, so K(null, 1f)
        // returns 1f.
        Float savedAlpha;
        return (transitionValues == null || (savedAlpha = (Float) transitionValues.a.get("android:fade:transitionAlpha")) == null) ? defaultAlpha : savedAlpha.floatValue();
    }

    public final ObjectAnimator J(View view, float startAlpha, float endAlpha) {
        // Equal start and end values give null instead of an animator, so callers must handle a
        // null result.
        if (startAlpha == endAlpha) {
            return null;
        }
        o_2.a.b(view, startAlpha);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, o_2.b, endAlpha);
        a_2 alphaListener = new a_2(view);
        animator.addListener(alphaListener);
        // The same listener is attached to the animator and also passed to o().a, so it receives
        // callbacks from both.
        o().a(alphaListener);
        return animator;
    }

    @Override
    public final void g(m_2 transitionValues) {
        u_2.H(transitionValues);
        View view = transitionValues.b;
        // A value that the listener's c() saved in the tag takes precedence; without one, a view
        // whose visibility is not 0 is captured as 0.
        Float alpha = (Float) view.getTag(2131431744);
        if (alpha == null) {
            alpha = view.getVisibility() == 0 ? Float.valueOf(o_2.a.a(view)) : 0.0f;
        }
        transitionValues.a.put("android:fade:transitionAlpha", alpha);
    }
}
