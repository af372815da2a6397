package app.actions;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * The screen brightness the user set in the player, kept for the whole app: the window level
 * (dialogs shade themselves to match it) and the black layer that dims below what the window
 * allows.
 */
public final class BrightnessHolder {
    private static final String SHADE_TAG = "brightness_shade";
    private static final String PANEL_TAG = "brightness_panel";

    /** Window brightness, 0..1; null while the system level applies. */
    public static Number brightness;
    /** Level of the dimming layer, 0..1 (1 = no layer); null when there is none. */
    public static Number overlayBrightness;
    /** Whether the quick dim toggle is on. */
    public static boolean dimmed;

    private BrightnessHolder() {
    }

    /** Sets the window brightness from a level of 0..255. */
    public static void setBrightness(Activity activity, FrameLayout layout, int level) {
        float value = Math.max(1, Math.min(level, 255)) / 255f;
        brightness = value;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = value;
        activity.getWindow().setAttributes(attributes);
    }

    /** Puts the dimming layer in line with the toggle: half dark when dimmed, none otherwise. */
    public static void updateOverlay(Activity activity, FrameLayout layout) {
        float level = dimmed ? 0.5f : 1f;
        overlayBrightness = dimmed ? Float.valueOf(level) : null;
        applyOverlay(activity, layout, level);
    }

    /** Covers the layout with a black layer; a level of 1 or more removes it. */
    public static void applyOverlay(Activity activity, FrameLayout layout, float level) {
        View shade = layout.findViewWithTag(SHADE_TAG);
        if (level >= 1f) {
            if (shade != null) {
                layout.removeView(shade);
            }
            return;
        }
        if (shade == null) {
            shade = new View(activity);
            shade.setTag(SHADE_TAG);
            shade.setBackgroundColor(0xFF000000);
            shade.setClickable(false);
            layout.addView(shade, new FrameLayout.LayoutParams(-1, -1));
        }
        shade.setAlpha(1f - Math.max(0f, level));
    }

    /** Makes a tap on the brightness panel close it and run next. */
    public static void bindAction(Activity activity, FrameLayout layout, Z4.a_2 next) {
        View panel = layout.findViewWithTag(PANEL_TAG);
        if (panel != null) {
            panel.setOnClickListener(view -> {
                layout.removeView(view);
                if (next != null) {
                    next.c();
                }
            });
        }
    }

    /** Shows the brightness slider over the layout; closing it runs onClose. */
    public static void show(Activity activity, FrameLayout layout, Z4.a_2 onClose) {
        View old = layout.findViewWithTag(PANEL_TAG);
        if (old != null) {
            layout.removeView(old);
        }
        SeekBar bar = new SeekBar(activity);
        bar.setTag(PANEL_TAG);
        bar.setMax(255);
        Number current = brightness;
        bar.setProgress(current != null ? Math.round(current.floatValue() * 255) : 255);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setBrightness(activity, layout, Math.max(20, progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = android.view.Gravity.BOTTOM;
        layout.addView(bar, params);
        bar.requestFocus();
        bindAction(activity, layout, onClose);
    }
}
