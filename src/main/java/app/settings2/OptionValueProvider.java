/*
 * Supplies setting defaults and fixed option tables through c(), which picks its branch from the
 * kind given at construction. Most kinds yield a string default, several derived from the list
 * type preference, the child-mode flag, the difficulty setting or NetworkFlags.isFeatureG(). The
 * rest yield lookup tables, lists of preference items, players or providers, value arrays, a
 * boolean or a preferences editor. Apart from kind, no state is kept here: each call rebuilds its
 * table and re-reads its settings, though the child-mode flag is held in ChildModeGuard.cached
 * after its first read.
 */
package app.settings2;

import kotlin.Unit;
import app.catalog.ChildModeGuard;
import app.defaults.ChannelCategory;
import app.defaults.SourceProvider;
import app.defaults.ExternalPlayer;
import app.defaults.Provider;
import app.defaults.UpdateChecker;
import app.settings.DeviceInfo;
import app.guide.Category;
import app.guide.ItemType;
import app.platform.PlatformInfo;
import app.core.RefreshInterval;
import app.settings.NetworkFlags;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

// Default values and option tables for settings, selected by kind.
public final class OptionValueProvider implements Z4.a_2 {
    /**
     * The only input to c(), so two instances with the same kind return equal defaults and tables
     * built the same way.
     */
    public final int kind;

    public OptionValueProvider(int _kind) {
        kind = _kind;
    }

    /**
     * Returns Object, so callers cast to what their kind yields: String for most kinds, Boolean
     * for 28, an array from values() for 19 and 23, Category for 17 and 18, and RefreshInterval
     * for 20.
     */
    @Override
    public final Object c() {
        switch (kind) {
        case 0: {
            // The null check is needed because a Java switch on a null String throws
            // NullPointerException. For example, "sbs_l" gives "65", a value passing the "card"
            // check gives "70", and null or any other value gives "55".
            String v = PrefDefinitions.listType.getValue();
            if (v != null) {
                switch (v) {
                    case "sbs":
                    case "sbs_h":
                    case "sbs_l":
                    case "sbs_s":
                        return "65";
                    default:
                        break;
                }
            }
            return v != null && i5.h_2.e0(v, "card", false) ? "70" : "55";
        }

        case 1: {
            return AppState.isPhoneBuild ? "true" : "false";
        }

        case 2: {
            // Because || binds tighter than ?:, this reads (child mode || difficulty < 0) ?
            // "edgeb" : (feature G ? "edgeb3" : "grid"). With child mode off, difficulty 0 and
            // feature G on, the result is "edgeb3". The child-mode setting is read only while
            // ChildModeGuard.cached is null and is then kept there. When child mode is true, the
            // difficulty is not read at all.
            return (ChildModeGuard.cached != null ? 
                    ChildModeGuard.cached : 
                    (ChildModeGuard.cached = 
                        AppSettings.ChildMode.getBoolean(true))).booleanValue() || 
                    (int) AppSettings.Difficulty.getLong(true) < 0 ? 
                "edgeb" : NetworkFlags.isFeatureG() ?
                "edgeb3" : "grid";
        }

        // The player type integers run 0, 1, 6, 5, 3, 4 in listing order, so a type must be looked
        // up by key, not by position.
        case 3: {
            // key -> (player type, title resource)
            return O4.x_2.e(
                    new N4.d_2<>("auto",     new N4.d_2<>(0, R.string.setting_player_exo_mail_1)),
                    new N4.d_2<>("hard",     new N4.d_2<>(1, R.string.setting_player_exo_mail_2)),
                    new N4.d_2<>("exo1",     new N4.d_2<>(6, R.string.advanced_player85)),
                    new N4.d_2<>("system",   new N4.d_2<>(5, R.string.advanced_player83)),
                    new N4.d_2<>("soft_vlc", new N4.d_2<>(3, R.string.setting_player_exo_mail_4)),
                    new N4.d_2<>("external", new N4.d_2<>(4, R.string.setting_player_exo_mail_3))
                );
        }

        case 4: {
            return O4.x_2.e(
                    new N4.d_2<>("Small",  2132017486),
                    new N4.d_2<>("Large",  2132017484),
                    new N4.d_2<>("Huge",   2132017483),
                    new N4.d_2<>("Giant",  2132017482),
                    new N4.d_2<>("Normal", 2132017485)
                );
        }

        case 5: {
            // Uses the same condition as kind 2, but its first two outcomes both give "4". So "2"
            // comes only when child mode is off, difficulty is not negative and feature G is off.
            return (ChildModeGuard.cached != null ? 
                    ChildModeGuard.cached : 
                    (ChildModeGuard.cached = 
                        AppSettings.ChildMode.getBoolean(true))).booleanValue() || 
                    (int) AppSettings.Difficulty.getLong(true) < 0 ? 
                "4" : NetworkFlags.isFeatureG() ?
                "4" : "2";
        }

        case 6: {
            // Kinds 6, 7, 12 and 13 all give "false" when feature G is on and "true" otherwise;
            // kind 8 gives the opposite.
            return NetworkFlags.isFeatureG() ? "false" : "true";
        }

        case 7: {
            return NetworkFlags.isFeatureG() ? "false" : "true";
        }

        case 8: {
            return NetworkFlags.isFeatureG() ? "true" : "false";
        }

        case 9: {
            return NetworkFlags.isFeatureG() ? "110" : "100";
        }

        case 10: {
            return NavigatorApplication.instance.getString(R.string.app_promo_title);
        }

        case 11: {
            return "Snow";
        }

        case 12: {
            return NetworkFlags.isFeatureG() ? "false" : "true";
        }

        case 13: {
            return NetworkFlags.isFeatureG() ? "false" : "true";
        }

        case 14: {
            return DeviceInfo.describe(NavigatorApplication.instance);
        }

        case 15: {
            // screen position -> title resource
            return O4.x_2.e(
                    new N4.d_2<>("tl", 2131952544),
                    new N4.d_2<>("tc", 2131952424),
                    new N4.d_2<>("tr", 2131952545),
                    new N4.d_2<>("cl", 2131952422),
                    new N4.d_2<>("cr", 2131952423),
                    new N4.d_2<>("bl", 2131952542),
                    new N4.d_2<>("bc", 2131952420),
                    new N4.d_2<>("br", 2131952543)
                );
        }

        case 16: {
            // Returns an editor object rather than a value, from a new edit() call each time.
            return AppSettings.Companion.preferences().edit();
        }

        case 17: {
            return new Category(ChannelCategory.All, "all_channels",
                    NavigatorApplication.instance.getString(R.string.category_all));
        }

        case 18: {
            return new Category(ChannelCategory.New, "newly_added",
                    NavigatorApplication.instance.getString(R.string.category_new));
        }

        case 19: {
            return ItemType.values();
        }

        case 20: {
            // 14 days: the automatic update check waits this long after the build's release.
            return new RefreshInterval(MathUtils.daysToMillis(14));
        }

        case 21: {
            return "stable";
        }

        case 22: {
            // Builds two items. The first binds UpdateChecker.channelPreference in its ninth
            // argument. The second binds no preference object and sets its sixteenth argument
            // instead.
            return O4.i_2.g(new PreferenceItem[]{
                new PreferenceItem(false, new SourceProvider(0), null, null, new StartupActions(19),
                    null, null, null, UpdateChecker.channelPreference, new SourceProvider(1), null, null,
                    new StartupActions(20), null, null, null, false, null, false, false, false, 4189421),
                new PreferenceItem(false, new SourceProvider(2), null, null, new StartupActions(21),
                    null, null, null, null, null, null, null, null, null, null, new SourceProvider(3),
                    false, null, false, false, false, 4161517)
            });
        }

        case 23: {
            return ChannelCategory.values();
        }

        case 24: {
            // content type names -> type id
            return O4.x_2.e(
                    new N4.d_2<>("movie", 1),
                    new N4.d_2<>("\u0444\u0438\u043b\u044c\u043c", 1),
                    new N4.d_2<>("tv-series", 2),
                    new N4.d_2<>("series", 2),
                    new N4.d_2<>("\u0441\u0435\u0440\u0438\u0430\u043b", 2),
                    new N4.d_2<>("\u0441\u0435\u0440\u0438\u0430\u043b\u044b", 2),
                    new N4.d_2<>("show", 3),
                    new N4.d_2<>("tv-show", 3),
                    new N4.d_2<>("\u0442\u0432-\u0448\u043e\u0443", 3),
                    new N4.d_2<>("sports", 4),
                    new N4.d_2<>("\u0441\u043f\u043e\u0440\u0442", 4),
                    new N4.d_2<>("cartoon", 5),
                    new N4.d_2<>("\u043c\u0443\u043b\u044c\u0442\u0444\u0438\u043b\u044c\u043c", 5),
                    new N4.d_2<>("\u043c\u0443\u043b\u044c\u0442\u0444\u0438\u043b\u044c\u043c\u044b", 5),
                    new N4.d_2<>("\u043c\u0443\u043b\u044c\u0442\u0441\u0435\u0440\u0438\u0430\u043b", 5)
                );
        }

        case 25: {
            // type id -> content type name
            return O4.x_2.e(
                    new N4.d_2<>(1, "\u0444\u0438\u043b\u044c\u043c"),
                    new N4.d_2<>(2, "\u0441\u0435\u0440\u0438\u0430\u043b"),
                    new N4.d_2<>(3, "\u0442\u0432-\u0448\u043e\u0443"),
                    new N4.d_2<>(4, "\u0441\u043f\u043e\u0440\u0442"),
                    new N4.d_2<>(5, "\u043c\u0443\u043b\u044c\u0442\u0444\u0438\u043b\u044c\u043c")
                );
        }

        case 26: {
            // Each entry pairs a key and package name with a launcher. "mx_free" and "mx_pro"
            // share the MxLauncher type, while "chooser" and "auto" give an empty package.
            return O4.i_2.g(new ExternalPlayer.PlayerEntry[]{
                new ExternalPlayer.PlayerEntry("mx_free", "com.mxtech.videoplayer.ad", new ExternalPlayer.MxLauncher()),
                new ExternalPlayer.PlayerEntry("vlc", "org.videolan.vlc", new ExternalPlayer.VlcLauncher()),
                new ExternalPlayer.PlayerEntry("mx_pro", "com.mxtech.videoplayer.pro", new ExternalPlayer.MxLauncher()),
                new ExternalPlayer.PlayerEntry("vimu", "net.gtvbox.videoplayer", new ExternalPlayer.ForceNameLauncher()),
                new ExternalPlayer.PlayerEntry("vpaf", "video.player.videoplayer", new ExternalPlayer.PlayerLauncher()),
                new ExternalPlayer.PlayerEntry("chooser", "", new ExternalPlayer.ChooserLauncher()),
                new ExternalPlayer.PlayerEntry("auto", "", new ExternalPlayer.DirectLauncher())
            });
        }

        case 27: {
            // The two providers differ only in key, display name, fifth argument (a StartupActions
            // or a SourceProvider) and sixth argument (5 or 3). The rest match, including the
            // trailing 65476.
            return O4.i_2.g(new Provider[]{
                new Provider("astra", "Cesbo Astra", 0, 2, new StartupActions(22), 5,
                    null, null, null, null, null, null, 65476),
                new Provider("xc", "Xtream Codes", 0, 2, new SourceProvider(4), 3,
                    null, null, null, null, null, null, 65476)
            });
        }

        case 28: {
            // A null level gives false and only exactly 25 gives true, so level 26 also gives
            // false; this is the one kind that returns a Boolean.
            Integer level = PlatformInfo.level;
            return level != null && level.intValue() == 25;
        }

        // Any kind outside 0 to 28 returns Unit.INSTANCE instead of throwing.
        default:
            return Unit.INSTANCE;
        }
    }
}
