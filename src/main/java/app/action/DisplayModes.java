package app.action;

import android.app.Activity;
import android.os.Build;
import android.view.Display;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The display modes (resolution and refresh rate) the screen offers. */
public final class DisplayModes {
    private DisplayModes() {
    }

    /** The modes of activity's display; none before Android 6. */
    public static List<Display.Mode> supportedModes(Activity activity) {
        if (Build.VERSION.SDK_INT < 23 || activity == null) {
            return new ArrayList<>();
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        return new ArrayList<>(Arrays.asList(display.getSupportedModes()));
    }
}
