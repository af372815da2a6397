/*
 * Orders display modes by a single float score, in which physical height outweighs refresh rate.
 */
package app.settings2;

import android.view.Display;

import java.util.Comparator;

public final class RefreshRateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Display.Mode mode = (Display.Mode) first;
        // The score is refresh rate plus height times 100. A 1080-line mode at 60 Hz scores
        // 108060, while a 720-line mode at 120 Hz scores 72120, so the taller mode ranks higher
        // whatever its rate.
        float heightWeight = mode.getPhysicalHeight() * 100;
        Float score = mode.getRefreshRate() + heightWeight;
        Display.Mode otherMode = (Display.Mode) second;
        float otherHeightWeight = otherMode.getPhysicalHeight() * 100;
        return P4.a_2.a(score, otherMode.getRefreshRate() + otherHeightWeight);
    }
}
