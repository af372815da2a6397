// Stand-in for appcompat's WindowDecorActionBar update listener (named
// app.actionbar.ActionBarContainerListener in the code): redraws the action bar container's
// parent on each frame of the bar's show/hide animation.
package app.actionbar;

import android.view.View;

import app.animation.ViewUpdateListener;

public class ActionBarContainerListener implements ViewUpdateListener {
    /** The action bar the listener belongs to. */
    public final Bar this$0;

    public ActionBarContainerListener(Bar bar) {
        this.this$0 = bar;
    }

    @Override
    public void onAnimationUpdate(View view) {
        ((View) this$0.containerView.getParent()).invalidate();
    }

    /** The action bar: its container view. */
    public static class Bar {
        public View containerView;
    }
}
