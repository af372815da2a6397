/*
 * Wraps a media-route button in a frame so layouts can include it unconditionally. The button is
 * created and added only outside edit mode and when both settings checks pass; otherwise the frame
 * stays empty and the button is null.
 */
package studio.daldefen.ottnavigator.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.mediarouter.app.a_2;

import app.settings2.AppSettings;
import app.settings2.ActionMenuBuilder;

public final class CastProxy extends FrameLayout {
    public final a_2 button;

    public CastProxy(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // If any of the three checks fails, no child is added and button stays null, so getButton
        // callers must handle null.
        if (isInEditMode() || !ActionMenuBuilder.Defaults.enableAll || !AppSettings.ModuleChromecast.getBoolean(true)) {
            this.button = null;
            return;
        }
        a_2 routeButton = new a_2(context);
        routeButton.setClickable(true);
        // The button stays clickable but does not take focus.
        routeButton.setFocusable(false);
        this.button = routeButton;
        // -1 for both sizes is MATCH_PARENT, so the button fills the whole proxy.
        addView(routeButton, new LayoutParams(-1, -1));
    }

    public final a_2 getButton() {
        return this.button;
    }
}
