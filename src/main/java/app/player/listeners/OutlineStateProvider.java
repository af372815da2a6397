/*
 * Supplies one of two values for an OutlineTextView, chosen by mode. Mode 0 reports whether the
 * view's layout width is wrap_content (-2). Any other mode computes a text shadow radius from the
 * text size and the AppState shadow setting.
 */
package app.player.listeners;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;

public final class OutlineStateProvider implements Z4.a_2 {
    public final int mode;
    public final OutlineTextView view;

    public OutlineStateProvider(OutlineTextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object c() {
        OutlineTextView view = this.view;
        switch (mode) {
            case 0: {
                int state = OutlineTextView.DEFAULT_STATE;
                return view.getLayoutParams().width == -2;
            }
            default: {
                int state = OutlineTextView.DEFAULT_STATE;
                boolean inEditMode = view.isInEditMode();
                float value = 1.0F;
                // In the layout editor, the setting is not read and the radius stays 1.0.
                if (!inEditMode) {
                    int textShadowSetting = AppState.textShadowSetting;
                    Integer integer = textShadowSetting;
                    // A setting of zero or below is mapped to null, which gives a radius of 0.0.
                    if (textShadowSetting <= 0) {
                        integer = null;
                    }
                    if (integer == null) {
                        value = 0.0F;
                    } else {
                        float shadowRadius = view.getTextSize() * 0.08F;
                        // The setting is a percentage of 8% of the text size, with a floor of 1. A
                        // setting of 50 on 40 px text gives 0.5 × 3.2 = 1.6, and a setting of 10
                        // on the same text gives 0.32, which is raised to 1.
                        value = Math.max(integer.intValue() / 100.0F * shadowRadius, 1.0F);
                    }
                }
                return value;
            }
        }
    }
}
