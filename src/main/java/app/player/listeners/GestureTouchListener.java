/*
 * Forwards every touch on the view it is attached to into a GestureDetector and reports each event
 * as consumed.
 */
package app.player.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector listener;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.listener = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int layerId = PlayerLayerOverlayView.DEFAULT_STATE;
        this.listener.onTouchEvent(motionEvent);
        // Returning true whatever the detector decided keeps the rest of the gesture, up to the
        // release, coming to this listener.
        return true;
    }
}
