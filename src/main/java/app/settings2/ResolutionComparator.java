/*
 * Orders display modes by pixel area and ignores refresh rate, so modes of the same size compare
 * as equal.
 */
package app.settings2;

import android.view.Display;

import java.util.Comparator;

public final class ResolutionComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Display.Mode mode = (Display.Mode) first;
        int physicalHeight = mode.getPhysicalHeight();
        // The score is width times height; for example 1920x1080 gives 2073600 and 3840x2160 gives
        // 8294400.
        Integer area = mode.getPhysicalWidth() * physicalHeight;
        Display.Mode otherMode = (Display.Mode) second;
        int otherHeight = otherMode.getPhysicalHeight();
        return P4.a_2.a(area, otherMode.getPhysicalWidth() * otherHeight);
    }
}
