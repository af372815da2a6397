package app.action;

import android.app.Activity;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.settings2.AppSettings;

/**
 * Auto frame rate (the AutoFrameRate setting): while a video plays, the display is switched to the
 * mode whose refresh rate suits the video's frame rate: "1x" the same rate (25 fps on 25 Hz), "2x"
 * the rate or twice it (25 fps on 25 or 50 Hz), "res" as "2x" at any resolution; "no" or nothing
 * leaves the display alone. A source is matched once.
 */
public final class ActionUtils {
    /** The ids of the display modes switched to, latest last. */
    public static final List<Integer> actionIds = new CopyOnWriteArrayList<>();

    private ActionUtils() {
    }

    /** What was done for one source: the display mode chosen for it (0 for none). */
    public static final class ActionState {
        public final String sourceKey;
        public final int modeId;

        public ActionState(String sourceKey, int modeId) {
            this.sourceKey = sourceKey;
            this.modeId = modeId;
        }
    }

    /**
     * Matches the display to frameRate for the source sourceKey, unless state already did so;
     * aspectNum/aspectDen (the video's pixel aspect) do not change the choice.
     */
    public static ActionState updateState(Activity activity, ActionState state, int aspectNum, int aspectDen,
            double frameRate, String sourceKey) {
        if (state != null && state.sourceKey != null && state.sourceKey.equals(sourceKey)) {
            return state;
        }
        String mode = AppSettings.AutoFrameRate.getString(true);
        if (mode == null || mode.isEmpty() || "no".equals(mode) || frameRate <= 1.0 || Build.VERSION.SDK_INT < 23) {
            return new ActionState(sourceKey, 0);
        }
        Display.Mode current = activity.getWindowManager().getDefaultDisplay().getMode();
        boolean anyResolution = "res".equals(mode);
        int maxMultiple = "1x".equals(mode) ? 1 : 2;
        Display.Mode best = null;
        for (Display.Mode candidate : DisplayModes.supportedModes(activity)) {
            boolean sameSize = candidate.getPhysicalWidth() == current.getPhysicalWidth()
                    && candidate.getPhysicalHeight() == current.getPhysicalHeight();
            if (!sameSize && !anyResolution) {
                continue;
            }
            double multiple = candidate.getRefreshRate() / frameRate;
            long whole = Math.round(multiple);
            if (whole < 1 || whole > maxMultiple || Math.abs(multiple - whole) > 0.01) {
                continue;
            }
            if (best == null || candidate.getRefreshRate() < best.getRefreshRate()
                    || (sameSize && candidate.getRefreshRate() == best.getRefreshRate())) {
                best = candidate;
            }
        }
        if (best == null) {
            return new ActionState(sourceKey, 0);
        }
        if (best.getModeId() != current.getModeId()) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.preferredDisplayModeId = best.getModeId();
            activity.getWindow().setAttributes(params);
            actionIds.add(best.getModeId());
        }
        return new ActionState(sourceKey, best.getModeId());
    }
}
