/*
 * Slides a view into place once its size is known. Registered as a global layout listener, it runs
 * on the next layout pass, after the view has a measured width and height. It then animates
 * translation from an off-edge offset back to zero. Each enabled edge adds one animator, and all
 * of them play together with one duration and an accelerate-decelerate curve.
 */
package app.settings;

import app.collections.ListUtils2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class SlideInOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public final boolean fromBottom;
    public final boolean fromLeft;
    public final boolean fromRight;
    public final boolean fromTop;
    public final long durationMillis;
    public final View view;

    public SlideInOnLayout(View view2, boolean fromTop2, boolean fromBottom2, boolean fromRight2, boolean fromLeft2, long durationMillis) {
        this.view = view2;
        this.fromTop = fromTop2;
        this.fromBottom = fromBottom2;
        this.fromRight = fromRight2;
        this.fromLeft = fromLeft2;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first so the slide runs once; otherwise every later layout
        // pass would start it again.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        AnimatorSet set = new AnimatorSet();
        List<ObjectAnimator> animators = new ArrayList<>();
        ObjectAnimator objectAnimator = null;
        // A disabled edge adds null, which filterNotNull drops. For example, fromTop on a view 200
        // pixels high animates translationY from -200 to 0. If both fromTop and fromBottom are
        // set, two animators drive the same property.
        animators.add(this.fromTop ? ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, new float[]{-((float) this.view.getHeight()), 0.0f}) : null);
        animators.add(this.fromBottom ? ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, new float[]{(float) this.view.getHeight(), 0.0f}) : null);
        animators.add(this.fromRight ? ObjectAnimator.ofFloat(this.view, View.TRANSLATION_X, new float[]{(float) this.view.getWidth(), 0.0f}) : null);
        if (this.fromLeft) {
            objectAnimator = ObjectAnimator.ofFloat(this.view, View.TRANSLATION_X, new float[]{-((float) this.view.getWidth()), 0.0f});
        }
        animators.add(objectAnimator);
        set.playTogether(ListUtils2.filterNotNull(animators.toArray(new ObjectAnimator[0])));
        set.setDuration(this.durationMillis);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }
}
