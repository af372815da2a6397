package app.cast;

import studio.daldefen.ottnavigator.ui.CastProxy;

/**
 * A cast state listener, picked by kind: 3 shows the cast button only while a renderer can be
 * reached (Cast SDK states: 1 no devices, 2 not connected, 3 connecting, 4 connected).
 */
public final class CastStateHandler {
    public final int kind;
    public final Object target;

    public CastStateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Told the new cast state. */
    public void onCastStateChanged(int state) {
        if (kind == 3) {
            ((CastProxy) target).setVisibility(state == 1 ? 8 : 0);
        }
    }
}
