/*
 * Maps an integer kind, fixed at construction, to one value computed on each call from the
 * application's string resources, a literal, or fields of the supplied ScreenState. Only kinds 11,
 * 16, 20 and 28 read the state argument.
 */
package app.settings2;

import app.collections.MapUtils;
import app.defaults.Catalog;
import app.options.ChoiceOption;
import studio.daldefen.ottnavigator.NavigatorApplication;

/** Resolves a label, numeric code, option map or visibility flag selected by {@code kind}. */
public final class ValueResolver implements Z4.l_2<ScreenState, Object> {
    /**
     * Accepted without range checks; any value outside 0 to 28, including negatives, falls through
     * to the default branch.
     */
    public final int kind;

    public ValueResolver(int kind) {
        this.kind = kind;
    }

    /**
     * Every call builds a fresh result. Strings are fetched again from the application instance
     * each time, and the maps and the ChoiceOption are newly allocated, so callers never share a
     * mutable result.
     */
    @Override
    public final Object b(ScreenState state) {
        return switch (kind) {
            case 0 -> NavigatorApplication.instance.getString(2131951830);
            case 1 -> NavigatorApplication.instance.getString(2131951785);
            case 2 -> 1985;
            case 3 -> NavigatorApplication.instance.getString(2131951799);
            case 4 -> 1229;
            case 5 -> NavigatorApplication.instance.getString(2131951794);
            case 6 -> 239;
            case 7 -> NavigatorApplication.instance.getString(2131951770);
            // Kinds 8 and 9 share the "-1" and "0" entries; only kind 8 adds the "1" entry.
            case 8 -> MapUtils.mapOf(
                    new N4.d_2<>("-1", NavigatorApplication.instance.getString(2131951976)),
                    new N4.d_2<>("0", NavigatorApplication.instance.getString(2131951982)),
                    new N4.d_2<>("1", NavigatorApplication.instance.getString(2131952354))
            );
            case 9 -> MapUtils.mapOf(
                    new N4.d_2<>("-1", NavigatorApplication.instance.getString(2131951976)),
                    new N4.d_2<>("0", NavigatorApplication.instance.getString(2131951982))
            );
            case 10 -> 247;
            // Short-circuits, so Catalog.hasProviders() is only called when debug is off and there
            // is no playlist backup; the result is true only if all three hold.
            case 11 -> !state.debugEnabled && !state.hasPlaylistBackup && Catalog.hasProviders();
            case 12 -> 424;
            case 13 -> NavigatorApplication.instance.getString(2131952522);
            case 14 -> 2301;
            case 15 -> 970;
            case 16 -> !state.debugEnabled;
            case 17 -> NavigatorApplication.instance.getString(2131952531);
            case 18 -> NavigatorApplication.instance.getString(2131952531);
            // Three keys take localized labels, and the other five use fixed literal text.
            case 19 -> MapUtils.mapOf(
                    new N4.d_2<>("auto", NavigatorApplication.instance.getString(2131951816)),
                    new N4.d_2<>("chooser", NavigatorApplication.instance.getString(2131951817)),
                    new N4.d_2<>("mx_free", "MX Player Free"),
                    new N4.d_2<>("mx_pro", "MX Player Pro"),
                    new N4.d_2<>("vlc", "VideoLAN (VLC)"),
                    new N4.d_2<>("vimu", "Vimu Media Player"),
                    new N4.d_2<>("vpaf", "Video Player All Format"),
                    new N4.d_2<>("clip", NavigatorApplication.instance.getString(2131952060))
            );
            case 20 -> !state.hasPlaylistBackup;
            // The same resource string as kind 13, with a single ellipsis character appended.
            case 21 -> NavigatorApplication.instance.getString(2131952522) + "\u2026";
            case 22 -> NavigatorApplication.instance.getString(2131951936);
            case 23 -> NavigatorApplication.instance.getString(2131952617);
            case 24 -> NavigatorApplication.instance.getString(2131952510);
            case 25 -> MapUtils.mapOf(
                    new N4.d_2<>("auto", NavigatorApplication.instance.getString(2131951929)),
                    new N4.d_2<>("compat", NavigatorApplication.instance.getString(2131951806)),
                    new N4.d_2<>("max", NavigatorApplication.instance.getString(2131951807))
            );
            case 26 -> MapUtils.mapOf(
                    new N4.d_2<>("-1", NavigatorApplication.instance.getString(2131952512)),
                    new N4.d_2<>("0", NavigatorApplication.instance.getString(2131951677)),
                    new N4.d_2<>("1", NavigatorApplication.instance.getString(2131952511))
            );
            // The constructor argument 80 is passed through unchanged.
            case 27 -> new ChoiceOption(80);
            case 28 -> !state.hasPlaylistBackup;
            // Catches any kind not listed above and returns the literal "Service" rather than
            // failing.
            default -> "Service";
        };
    }
}
