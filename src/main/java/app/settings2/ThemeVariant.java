/*
 * Names one theme variant by index and style mode and derives its display label from the mode.
 * Through ThemeColors it also turns the color choice stored under key "#1" or "#2" into a color
 * value. resolveColor goes from key to AppSettings entry, reads that setting's string, looks it up
 * in the map held by colorsLazy, and converts the matching entry's accent color with
 * MathUtils.toColor.
 */
package app.settings2;

import java.util.Map;

import app.live.player.SettingsValueSupplier;
import app.live.player.ValueSupplier;
import app.util.MathUtils;

public final class ThemeVariant {
    public final int index;
    public final String label;
    public final String name;
    public final int styleMode;
    public static final N4.f_2 keyLazy = new N4.f_2(new ValueSupplier(26));
    public static final N4.f_2 valueLazy = new N4.f_2(new SettingsValueSupplier(21));
    public static final N4.f_2 colorsLazy = new N4.f_2(new ValueSupplier(27));

    /**
     * Mode 0 appends " Glass" and mode 1 appends " Transparent"; any other mode keeps baseLabel,
     * e.g. "Blue" with mode 2 stays "Blue". For modes 0 and 1 baseLabel must not be null, since
     * concat is called on it.
     */
    public ThemeVariant(String name, int index, int styleMode, String baseLabel) {
        String label;
        this.name = name;
        this.index = index;
        this.styleMode = styleMode;
        if (styleMode != 0) {
            if (styleMode == 1) {
                label = baseLabel.concat(" Transparent");
            } else {
                label = baseLabel;
            }
        } else {
            label = baseLabel.concat(" Glass");
        }
        this.label = label;
    }

    public static final class ThemeColors {
        public static ColorEntry findEntry(String str) {
            return (ColorEntry) ((Map) colorsLazy.getValue()).get(str);
        }

        /**
         * Returns null when the key is neither "#1" nor "#2", or when no ColorEntry matches the
         * stored setting; only the entry's accentColor is used.
         */
        public static Integer resolveColor(String str) {
            AppSettings preference = (AppSettings) buildColorMap().get(str);
            if (preference == null) {
                return null;
            }
            ColorEntry entry = findEntry(preference.getString(true));
            if (entry != null) {
                return Integer.valueOf(MathUtils.toColor(entry.accentColor));
            }
            return null;
        }

        /**
         * Called on every resolveColor, so this pairing is assembled again each time rather than
         * kept.
         */
        public static Map buildColorMap() {
            return O4.x_2.e(
                    new N4.d_2("#1", AppSettings.ColorT1),
                    new N4.d_2("#2", AppSettings.ColorT2));
        }

        public static final class ColorEntry {
            public final int accentColor;
            public final String label;
            public final int lightColor;
            public final int darkColor;

            public ColorEntry(int lightColor, int darkColor, int accentColor, String label) {
                this.label = label;
                this.lightColor = lightColor;
                this.darkColor = darkColor;
                this.accentColor = accentColor;
            }
        }
    }
}
