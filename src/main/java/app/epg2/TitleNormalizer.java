/*
 * Collects parsed metadata for a title into sets, lists and counters; parseList fills one set from
 * a prefixed, comma-separated line.
 */
package app.epg2;

import app.settings.LoadStage;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TitleNormalizer {

    public static final List EXCLUDED = Arrays.asList("cinema", "film", "group", "pictures", "productions", "series", "studio");
    public final ArrayList words = new ArrayList();
    public final StringBuilder text = new StringBuilder(500);
    public final LinkedHashSet directors = new LinkedHashSet();
    public final LinkedHashSet actors = new LinkedHashSet();
    public final LinkedHashSet genres = new LinkedHashSet();
    public final LinkedHashSet countries = new LinkedHashSet();
    public final ArrayList sentences = new ArrayList();
    public final ArrayList parts = new ArrayList();
    public final ArrayList tokens = new ArrayList();
    public final boolean enabled = LoadStage.isEnabled();
    public double rating;
    public int year;

    // Adds the comma-separated entries following the prefix to the set, dropping "and others" endings
    public final boolean parseList(String ellipsis, String marker, Set<String> target) {
        // A null set returns false before the prefix is checked, and a matching prefix returns
        // true even when no name is added.
        if (target == null) return false;
        if (ellipsis.startsWith(marker)) {

            String trimmed;
            // A trailing ellipsis character is cut before the prefix is removed. Example: marker
            // "Cast: " and line "Cast: A, B и др…" give "A, B и др", which splits into "A" and "B
            // и др"; the second loses its suffix, so A and B are added.
            if (ellipsis.endsWith("…")) {
                trimmed = ellipsis.substring(0, ellipsis.length() - 1);
            } else {
                trimmed = ellipsis;
            }

            String value = trimmed.substring(marker.length());
            // The same shared tokens list is passed to MathUtils.splitBy on every call.
            List<String> split = (List<String>) MathUtils.splitBy(value, ',', tokens);

            for (String part : split) {
                String name = part.trim();
                // The lengths 5 and 9 equal the character counts of the two suffixes. Entries left
                // empty after trimming and suffix removal are not added.
                if (name.endsWith(" и др")) {
                    name = name.substring(0, name.length() - 5);
                }
                if (name.endsWith(" и другие")) {
                    name = name.substring(0, name.length() - 9);
                }

                if (!name.isEmpty()) {
                    target.add(name);
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
