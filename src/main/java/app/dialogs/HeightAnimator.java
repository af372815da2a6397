/*
 * Two-integer callback that places a view along a grid's height and flashes it. The first integer
 * is a position and the second a count, and the view's top margin is set to that share of the
 * container height before a fading alpha animation starts. When isSbs is set, only the ordinal
 * equal to selectedPosition reacts.
 */
package app.dialogs;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;

import kotlin.Unit;

public final class HeightAnimator implements Z4.p_2 {
    public final CarouselPresenter state;
    public final int ordinal;
    public final VerticalGridView container;
    public final View view;

    public HeightAnimator(CarouselPresenter carouselPresenter, int i, VerticalGridView verticalGridView, View view) {
        this.state = carouselPresenter;
        this.ordinal = i;
        this.container = verticalGridView;
        this.view = view;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        CarouselPresenter carouselPresenter = this.state;
        if (carouselPresenter.isSbs && this.ordinal != carouselPresenter.selectedPosition) {
            return Unit.INSTANCE;
        }
        int height = this.container.getHeight();
        View view = this.view;
        // Hides the view when the count is zero, the position lies outside 0..count-1, or the
        // container has no height yet.
        if (intValue2 == 0 || intValue < 0 || intValue >= intValue2 || height < 1) {
            view.setAlpha(0.0f);
        } else {
            ((android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = (int) (((float) height / intValue2) * intValue);
            // Fades from 0.5 to 0.01 over one second through AlphaOrWidthUpdater kind 0, which
            // expects these Float values.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.5f, 0.01f);
            ofFloat.setDuration(1000L);
            ofFloat.addUpdateListener(new AlphaOrWidthUpdater(view, 0));
            ofFloat.start();
        }
        return Unit.INSTANCE;
    }
}
