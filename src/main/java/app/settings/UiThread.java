package app.settings;

import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

/** Animations of dialog and list layouts, run on the main thread. */
public final class UiThread {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThread() {
    }

    /**
     * Once the main thread is free, makes the container the supplier finds animate its later
     * layout changes (children appearing, disappearing, resizing). A null or non-container result
     * is skipped.
     */
    public static void post(Z4.a_2<?> viewSupplier) {
        MAIN.post(() -> {
            Object view = viewSupplier.c();
            if (view instanceof ViewGroup) {
                LayoutTransition transition = new LayoutTransition();
                transition.enableTransitionType(LayoutTransition.CHANGING);
                ((ViewGroup) view).setLayoutTransition(transition);
            }
        });
    }

    /** The same as post. */
    public static void schedule(Z4.a_2<?> viewSupplier) {
        post(viewSupplier);
    }

    /** Animates the next layout change of the container the supplier gives, over durationMs. */
    public static void runDelayed(long durationMs, Z4.a_2<?> groupSupplier) {
        Object group = groupSupplier.c();
        if (group instanceof ViewGroup) {
            AutoTransition transition = new AutoTransition();
            transition.setDuration(durationMs);
            TransitionManager.beginDelayedTransition((ViewGroup) group, transition);
        }
    }

    /**
     * Slides the view in from the left (fromLeft) or right (fromRight) edge while it fades in.
     * mask is the caller's default-argument mask; the values passed are used as given.
     */
    public static void animateIn(View view, long durationMs, boolean fromLeft, boolean fromRight, int mask) {
        if (view == null) {
            return;
        }
        float shift = view.getResources().getDisplayMetrics().widthPixels / 4f;
        view.setTranslationX(fromLeft ? -shift : fromRight ? shift : 0f);
        view.setAlpha(0f);
        view.animate().translationX(0f).alpha(1f).setDuration(durationMs).start();
    }

    /** Moves and resizes the view from its old left margin and width to the new ones. */
    public static void animateLayout(View view, int fromWidth, int toWidth, int fromLeft, int toLeft) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = Math.round(fromWidth + (toWidth - fromWidth) * f);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).leftMargin = Math.round(fromLeft + (toLeft - fromLeft) * f);
            }
            view.setLayoutParams(params);
        });
        animator.start();
    }
}
