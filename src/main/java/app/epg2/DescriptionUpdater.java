/*
 * Callback that rewrites a program's description when the program's time span contains
 * GuideSettings.expiresAt. It finds the program by key in the shared descriptions map and formats
 * the start time with TimeFormatter.
 */
package app.epg2;

import kotlin.Unit;
import app.settings.TimeFormatter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DescriptionUpdater implements Z4.r_2 {

    public final GuideSettings settings;
    public final Map descriptions;

    public DescriptionUpdater(GuideSettings settings, LinkedHashMap descriptions) {
        this.settings = settings;
        this.descriptions = descriptions;
    }

    @Override
    public final Unit m(Object keyArg, Object startArg, Object endArg, Object descriptionArg) {
        String key = (String) keyArg;
        long start = (Long) startArg;
        long end = (Long) endArg;
        String description = (String) descriptionArg;
        // Prefix the description of the program running at that moment with its start time
        long expiresAt = this.settings.expiresAt;
        // Both ends are inclusive, so a program ending exactly at expiresAt and one starting
        // exactly there both match.
        boolean inside = (start <= expiresAt) && (expiresAt <= end);
        if (inside) {
            ProgramHolder.ProgramInfo entry = (ProgramHolder.ProgramInfo) this.descriptions.get(key);
            // Keys with no entry in the map are ignored, and the clock format follows
            // TimeFormatter.twelveHour.
            if (entry != null) {
                String timeStr = TimeFormatter.formatClock(start, TimeFormatter.twelveHour);
                entry.description = "[" + timeStr + "]  " + description;
            }
        }
        return Unit.INSTANCE;
    }
}
