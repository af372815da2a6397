/*
 * Compares two Display.Mode objects by physical width × height × refresh rate, each score computed
 * as a float, in ascending order.
 */
package app.action;

import android.view.Display;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DisplayModeComparator<T> implements Comparator {
  // Orders display modes by resolution times refresh rate
  @Override
  public final int compare(Object first, Object second) {
    Display.Mode mode = (Display.Mode) first;
    int height = mode.getPhysicalHeight();
    float area = mode.getPhysicalWidth() * height;
    Float score = mode.getRefreshRate() * area;
    Display.Mode other = (Display.Mode) second;
    int otherHeight = other.getPhysicalHeight();
    float otherArea = other.getPhysicalWidth() * otherHeight;
    // Example: 1920×1080 at 60 Hz scores 124,416,000 and 3840×2160 at 30 Hz scores 248,832,000, so
    // the second mode compares greater.
    return ComparisonsKt.compareValues(score, other.getRefreshRate() * otherArea);
  }
}
