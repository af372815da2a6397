/*
 * Maps a fixed integer kind to one value, computed afresh on each call to c(). The values are flag
 * tests on BitFlags.flags, localized strings read through NavigatorApplication.instance, boxed
 * integer constants, new option or menu objects, the theme and accent-color tables, and a few
 * actions run only for their effects on AppState, sync or the stored player button settings. The
 * kind is set once in the constructor and never changes, so one instance always takes the same
 * branch. Nothing is cached: branches that use new build new objects on every call, and the action
 * branches repeat their effects each time.
 */
package app.live.player;

import kotlin.Unit;
import android.content.Context;
import android.view.View;

import app.options.ChoiceOption;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;
import app.settings2.PrefDefinitions;
import app.settings2.ThemeVariant;
import app.settings2.TvSettingsMenu;
import sync.SyncClient;
import vod.parser.CategoryUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;

/** Lazily produced value; {@link #kind} selects which one is returned. */
public final class ValueSupplier implements Z4.a_2 {
    /**
     * Branch selector for c(). Values 0 to 28 each have their own branch, and any other value,
     * negatives included, yields the string "0".
     */
    public final int kind;

    /**
     * Accepts any int without checking it. An unknown kind shows up only when c() falls through to
     * the default branch.
     */
    public ValueSupplier(int i) {
        kind = i;
    }

    /**
     * Re-runs the chosen branch on every call, so two calls on a kind that uses new return two
     * distinct objects.
     */
    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                Z4.l_2<? super View, Unit> handler = BrowseFragment.onViewClick;
                // Tests bit 7 of the shared BitFlags.flags word at the moment c() runs, not when
                // the supplier was built. With flags 130 (128 + 2) this is true; with flags 2 it
                // is false.
                return Boolean.valueOf((BitFlags.flags & 128) == 128);
            }
            case 1: {
                Z4.l_2<? super View, Unit> handler = BrowseFragment.onViewClick;
                // Same test on bit 1: flags 130 gives true and flags 128 gives false. Kinds 0 and
                // 1 therefore read two independent bits of one word.
                return Boolean.valueOf((BitFlags.flags & 2) == 2);
            }
            case 2: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                // Needs NavigatorApplication.instance to be non-null. With a null instance this
                // getString call throws NullPointerException instead of returning a fallback.
                return context.getString(2131952236);
            }
            case 3:
                // Plain int constants in this switch are autoboxed to Integer because c() returns
                // Object, so callers must cast or unbox the result.
                return 1170;
            case 4:
                return 1060;
            case 5:
                // Builds a new ChoiceOption on each call. Kinds 5, 6, 7 and 10 differ only in the
                // int passed to its constructor.
                return new ChoiceOption(15);
            case 6:
                return new ChoiceOption(93);
            case 7:
                return new ChoiceOption(90);
            case 8: {
                // A cached "archive" setting takes priority over the resource string. Only a null
                // lookup falls back, so any non-null cached value is returned unchanged.
                String str = NavigatorApplication.settingsCache.get("archive");
                if (str != null) {
                    return str;
                }
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                // The fallback path carries the same precondition as kind 2:
                // NavigatorApplication.instance must already be set.
                return context.getString(2131952229);
            }
            case 9:
                // Delegates entirely, returning whatever CategoryUtils.getDefaults produces at the
                // time of the call.
                return CategoryUtils.getDefaults();
            case 10:
                return new ChoiceOption(91);
            case 11:
                return 1080;
            case 12: {
                boolean started = MainActivity.instance != null;
                // Kind 12 always yields null, so callers must accept a null result for it.
                return null;
            }
            case 13:
                return 1248;
            case 14: {
                int state = PlayerActivity.DEFAULT_STATE;
                return new O0.h_2<>();
            }
            case 15: {
                // Key help text shown in the studio screen
                int mode = StudioActivity.mode;
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                // The first help line pairs the up arrow with resource 2131952404. The second line
                // reuses that same resource after resource 2131952174 in parentheses, so changing
                // either text changes both lines.
                String upLine = "[↑] : " + context.getString(2131952404);
                Context context2 = NavigatorApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                String string = context2.getString(2131952174);
                Context context3 = NavigatorApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                String string2 = context3.getString(2131952404);
                Context context4 = NavigatorApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                String upModeLine = "[↑] (" + string + ") : " + string2 + " (" + context4.getString(2131951707) + ")";
                Context context5 = NavigatorApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                String string3 = context5.getString(2131952605);
                Context context6 = NavigatorApplication.instance;
                if (context6 == null) {
                    context6 = null;
                }
                String string4 = context6.getString(2131951849);
                Context context7 = NavigatorApplication.instance;
                if (context7 == null) {
                    context7 = null;
                }
                // Both left-right lines end with resources 2131951849 and 2131951847 separated by
                // a slash. They differ in their leading text: 2131952605 here, and 2131952609 in
                // the line below, which is preceded by 2131952174 in parentheses.
                String sideLine = "[←] [→] : " + string3 + ". " + string4 + " / " + context7.getString(2131951847);
                Context context8 = NavigatorApplication.instance;
                if (context8 == null) {
                    context8 = null;
                }
                String string5 = context8.getString(2131952174);
                Context context9 = NavigatorApplication.instance;
                if (context9 == null) {
                    context9 = null;
                }
                String string6 = context9.getString(2131952609);
                Context context10 = NavigatorApplication.instance;
                if (context10 == null) {
                    context10 = null;
                }
                String string7 = context10.getString(2131951849);
                Context context11 = NavigatorApplication.instance;
                if (context11 == null) {
                    context11 = null;
                }
                String sideModeLine = "[←] [→] (" + string5 + "): " + string6 + ". " + string7 + "  / " + context11.getString(2131951847);
                Context context12 = NavigatorApplication.instance;
                if (context12 == null) {
                    context12 = null;
                }
                // The five lines go to O4.n_2.D in display order (up, up with mode, left-right,
                // left-right with mode, then down) along with "\n". All twelve getString lookups
                // in this branch re-read NavigatorApplication.instance, so each of them needs it
                // set.
                return O4.n_2.D(O4.i_2.g(new String[]{upLine, upModeLine, sideLine, sideModeLine, "[↓] : " + context12.getString(2131952606)}), "\n", null, null, null, 62);
            }
            case 16:
                return 764;
            case 17:
                return 1040;
            case 18: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                // Carries the same non-null precondition as kind 2, only with a different resource
                // id.
                return context.getString(2131952240);
            }
            case 19:
                // Returns the shared Boolean.TRUE object rather than allocating a new Boolean.
                return Boolean.TRUE;
            case 20:
                return 319;
            case 21:
                return 1876;
            case 22:
                // Hands a SettingsValueSupplier of kind 19 to SyncClient.execute. Kinds 22, 23 and
                // 25 run for their side effects and return the same Unit.INSTANCE value.
                new SyncClient();
                SyncClient.execute(new SettingsValueSupplier(19));
                return Unit.INSTANCE;
            case 23:
                // Sets the shared AppState.active flag and returns Unit. A repeated call leaves
                // the flag true, so it changes nothing further.
                AppState.active = true;
                return Unit.INSTANCE;
            case 24: {
                boolean enabled = AppFlags.isEnabled;
                // Phone builds get null instead of a menu, so callers must handle null for kind
                // 24. Other builds get a new TvSettingsMenu on each call.
                if (AppState.isPhoneBuild) {
                    return null;
                }
                return new TvSettingsMenu();
            }
            case 25: {
                // Restore the default player button actions on top of the stored mapping
                LinkedHashMap defaults = q1.u_2.h();
                Map map = new LinkedHashMap<>(defaults);
                // Ten bindings: five AppSettings button keys for short presses and their five
                // long-press counterparts, each paired with a PlayerAction key.
                N4.d_2[] pairs = new N4.d_2[10];
                pairs[0] = new N4.d_2<>(AppSettings.PlayBtnOk, PlayerAction.Another.key);
                pairs[1] = new N4.d_2<>(AppSettings.PlayBtnLeft, PlayerAction.ShowInfo.key);
                pairs[2] = new N4.d_2<>(AppSettings.PlayBtnRight, PlayerAction.Last.key);
                pairs[3] = new N4.d_2<>(AppSettings.PlayBtnUp, PlayerAction.Next.key);
                pairs[4] = new N4.d_2<>(AppSettings.PlayBtnDown, PlayerAction.Previous.key);
                pairs[5] = new N4.d_2<>(AppSettings.PlayBtnOkLong, PlayerAction.Menu.key);
                pairs[6] = new N4.d_2<>(AppSettings.PlayBtnLeftLong, PlayerAction.EpgInfo.key);
                pairs[7] = new N4.d_2<>(AppSettings.PlayBtnRightLong, PlayerAction.TrackAudio.key);
                pairs[8] = new N4.d_2<>(AppSettings.PlayBtnUpLong, PlayerAction.Favorite.key);
                pairs[9] = new N4.d_2<>(AppSettings.PlayBtnDownLong, PlayerAction.Recent.key);
                for (N4.d_2 pair : O4.i_2.g(pairs)) {
                    // A put on an existing key replaces its value but keeps its position. For
                    // example, a PlayBtnOk entry from h() ends up holding
                    // PlayerAction.Another.key, while keys outside these ten keep their copied
                    // values.
                    map.put(pair.j, pair.k);
                }
                // The whole merged map is applied, not just the ten pairs, with false as the
                // second argument.
                AppSettings.Companion.applyValues(map, false);
                return Unit.INSTANCE;
            }
            case 26:
                // The first string differs for every entry, while display names repeat: "Blue
                // Gray", "Teal" and "Dark" each appear three times. Only the first string tells
                // entries apart. Suffixed families 1, 2, 3 carry -1, 0, 1 as third argument, in
                // that order. So do the trios "11"/"7"/"bgt", "5"/"teal_g"/"teal_gt" and
                // "dark"/"dark_g"/"dark_gt".
                return O4.i_2.g(new ThemeVariant[]{new ThemeVariant("11", 2132017517, -1, "Blue Gray"),
                        new ThemeVariant("7", 2132017518, 0, "Blue Gray"), new ThemeVariant("bgt", 2132017519, 1, "Blue Gray"),
                        new ThemeVariant("1", 2132017572, -1, "Purple"), new ThemeVariant("2", 2132017536, -1, "Deep Purple"),
                        new ThemeVariant("3", 2132017556, -1, "Light Blue"), new ThemeVariant("4", 2132017532, -1, "Cyan"),
                        new ThemeVariant("5", 2132017584, -1, "Teal"), new ThemeVariant("6", 2132017546, -1, "Green"),
                        new ThemeVariant("dark", 2132017533, -1, "Dark"), new ThemeVariant("9", 2132017524, -1, "Brown"),
                        new ThemeVariant("10", 2132017545, -1, "Gray"), new ThemeVariant("pink", 2132017571, -1, "Pink"),
                        new ThemeVariant("red", 2132017573, -1, "Red"), new ThemeVariant("lime", 2132017557, -1, "Lime"),
                        new ThemeVariant("teal_g", 2132017585, 0, "Teal"), new ThemeVariant("dark_g", 2132017534, 0, "Dark"),
                        new ThemeVariant("soil_c_g", 2132017577, 0, "Soil Carmine"),
                        new ThemeVariant("blue_m_g", 2132017520, 0, "Blue Mint"),
                        new ThemeVariant("contrast", 2132017531, -1, "Contrast"), new ThemeVariant("navy_g", 2132017567, 0, "Navy"),
                        new ThemeVariant("for_g_g", 2132017541, 0, "Forest Green"), new ThemeVariant("teal_gt", 2132017586, 1, "Teal"),
                        new ThemeVariant("dark_gt", 2132017535, 1, "Dark"),
                        new ThemeVariant("mlkchk1", 2132017558, -1, "Milk Chocolate"),
                        new ThemeVariant("mlkchk2", 2132017559, 0, "Milk Chocolate"),
                        new ThemeVariant("mlkchk3", 2132017560, 1, "Milk Chocolate"),
                        new ThemeVariant("solhas1", 2132017578, -1, "Solarin Has"),
                        new ThemeVariant("solhas2", 2132017579, 0, "Solarin Has"),
                        new ThemeVariant("solhas3", 2132017580, 1, "Solarin Has"),
                        new ThemeVariant("chrsin1", 2132017528, -1, "Charcoal Sienna"),
                        new ThemeVariant("chrsin2", 2132017529, 0, "Charcoal Sienna"),
                        new ThemeVariant("chrsin3", 2132017530, 1, "Charcoal Sienna"),
                        new ThemeVariant("myrgrn1", 2132017564, -1, "Myrtle Green"),
                        new ThemeVariant("myrgrn2", 2132017565, 0, "Myrtle Green"),
                        new ThemeVariant("myrgrn3", 2132017566, 1, "Myrtle Green"),
                        new ThemeVariant("vvdbls1", 2132017590, -1, "Vivid Blues"),
                        new ThemeVariant("vvdbls2", 2132017591, 0, "Vivid Blues"),
                        new ThemeVariant("vvdbls3", 2132017592, 1, "Vivid Blues"),
                        new ThemeVariant("mdrctr1", 2132017561, -1, "Modern Contrast"),
                        new ThemeVariant("mdrctr2", 2132017562, 0, "Modern Contrast"),
                        new ThemeVariant("mdrctr3", 2132017563, 1, "Modern Contrast"),
                        new ThemeVariant("palntr1", 2132017568, -1, "Pale Nature"),
                        new ThemeVariant("palntr2", 2132017569, 0, "Pale Nature"),
                        new ThemeVariant("palntr3", 2132017570, 1, "Pale Nature"),
                        new ThemeVariant("eclshd1", 2132017538, -1, "Eclectic Shades"),
                        new ThemeVariant("eclshd2", 2132017539, 0, "Eclectic Shades"),
                        new ThemeVariant("eclshd3", 2132017540, 1, "Eclectic Shades"),
                        new ThemeVariant("brilax1", 2132017521, -1, "Brilax"), new ThemeVariant("brilax2", 2132017522, 0, "Brilax"),
                        new ThemeVariant("brilax3", 2132017523, 1, "Brilax"), new ThemeVariant("redcly1", 2132017574, -1, "Red Clay"),
                        new ThemeVariant("redcly2", 2132017575, 0, "Red Clay"), new ThemeVariant("redcly3", 2132017576, 1, "Red Clay"),
                        new ThemeVariant("iclbty1", 2132017547, -1, "Iceland Beauty"),
                        new ThemeVariant("iclbty2", 2132017548, 0, "Iceland Beauty"),
                        new ThemeVariant("iclbty3", 2132017549, 1, "Iceland Beauty"),
                        new ThemeVariant("wtrgrn1", 2132017593, -1, "Watery Green"),
                        new ThemeVariant("wtrgrn2", 2132017594, 0, "Watery Green"),
                        new ThemeVariant("wtrgrn3", 2132017595, 1, "Watery Green"),
                        new ThemeVariant("vrmatm1", 2132017587, -1, "Vermautumn"),
                        new ThemeVariant("vrmatm2", 2132017588, 0, "Vermautumn"),
                        new ThemeVariant("vrmatm3", 2132017589, 1, "Vermautumn"), new ThemeVariant("latte1", 2132017553, -1, "Latte"),
                        new ThemeVariant("latte2", 2132017554, 0, "Latte"), new ThemeVariant("latte3", 2132017555, 1, "Latte"),
                        new ThemeVariant("brrbls1", 2132017514, -1, "Berry Blues"),
                        new ThemeVariant("brrbls2", 2132017515, 0, "Berry Blues"),
                        new ThemeVariant("brrbls3", 2132017516, 1, "Berry Blues"),
                        new ThemeVariant("spasrn1", 2132017581, -1, "Spa Serene"),
                        new ThemeVariant("spasrn2", 2132017582, 0, "Spa Serene"),
                        new ThemeVariant("spasrn3", 2132017583, 1, "Spa Serene"), new ThemeVariant("browny1", 2132017525, -1, "Browny"),
                        new ThemeVariant("browny2", 2132017526, 0, "Browny"), new ThemeVariant("browny3", 2132017527, 1, "Browny"),
                        new ThemeVariant("frtgrn1", 2132017542, -1, "Fruit Garden"),
                        new ThemeVariant("frtgrn2", 2132017543, 0, "Fruit Garden"),
                        new ThemeVariant("frtgrn3", 2132017544, 1, "Fruit Garden"),
                        new ThemeVariant("jhabby1", 2132017550, -1, "Jhabby"), new ThemeVariant("jhabby2", 2132017551, 0, "Jhabby"),
                        new ThemeVariant("jhabby3", 2132017552, 1, "Jhabby")});
            case 27: {
                // There are 95 entries, keyed below by their last argument, the label. Most
                // families run 1 to 5; brown, gray and grayblue stop at 4, black has two entries
                // and white one. Every label is distinct, so no put overwrites an earlier entry.
                Iterable accents = O4.i_2.g(new ThemeVariant.ThemeColors.ColorEntry[]{
                        new ThemeVariant.ThemeColors.ColorEntry(2132018063, 2132017967, 16772078, "red1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018061, 2132017965, 16764370, "red2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018062, 2132017966, 15702682, "red3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018064, 2132017968, 16747136, "red4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018065, 2132017969, 16732754, "red5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018053, 2132017957, 16573676, "pink1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018051, 2132017955, 16301008, "pink2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018052, 2132017956, 16027569, "pink3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018054, 2132017958, 16744619, "pink4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018055, 2132017959, 16728193, "pink5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018058, 2132017962, 15984117, "purple1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018056, 2132017960, 14794471, "purple2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018057, 2132017961, 13538264, "purple3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018059, 2132017963, 15368444, "purple4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018060, 2132017964, 14696699, "purple5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018014, 2132017918, 15591414, "purpledeep1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018012, 2132017916, 13747433, "purpledeep2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018013, 2132017917, 11771355, "purpledeep3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018015, 2132017919, 11766015, "purpledeep4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018016, 2132017920, 8146431, "purpledeep5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018028, 2132017932, 15264502, "indigo1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018026, 2132017930, 12962537, "indigo2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018027, 2132017931, 10463450, "indigo3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018029, 2132017933, 9215743, "indigo4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018030, 2132017934, 5467646, "indigo5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017991, 2132017895, 14938877, "blue1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017989, 2132017893, 12312315, "blue2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017990, 2132017894, 9489145, "blue3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017992, 2132017896, 8565247, "blue4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017993, 2132017897, 4492031, "blue5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018033, 2132017937, 14808574, "bluelight1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018031, 2132017935, 11789820, "bluelight2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018032, 2132017936, 8508666, "bluelight3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018034, 2132017938, 8444159, "bluelight4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018035, 2132017939, 4244735, "bluelight5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018004, 2132017908, 14743546, "cyan1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018002, 2132017906, 11725810, "cyan2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018003, 2132017907, 8445674, "cyan3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018005, 2132017909, 8716287, "cyan4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018006, 2132017910, 1638399, "cyan5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018068, 2132017972, 14742257, "teal1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018066, 2132017970, 11722715, "teal2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018067, 2132017971, 8440772, "teal3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018069, 2132017973, 11010027, "teal4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018070, 2132017974, 6619098, "teal5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018023, 2132017927, 15267305, "green1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018021, 2132017925, 13166281, "green2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018022, 2132017926, 10868391, "green3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018024, 2132017928, 12187338, "green4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018025, 2132017929, 6942894, "green5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018038, 2132017942, 15857897, "greenlight1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018036, 2132017940, 14478792, "greenlight2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018037, 2132017941, 12968357, "greenlight3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018039, 2132017943, 13434768, "greenlight4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018040, 2132017944, 11730777, "greenlight5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018043, 2132017947, 16382951, "lime1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018041, 2132017945, 15791299, "lime2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018042, 2132017946, 15134364, "lime3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018044, 2132017948, 16056193, "lime4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018045, 2132017949, 15662913, "lime5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018074, 2132017978, 16776679, "yellow1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018072, 2132017976, 16775620, "yellow2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018073, 2132017977, 16774557, "yellow3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018075, 2132017979, 16777101, "yellow4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018076, 2132017980, 16776960, "yellow5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017984, 2132017888, 16775393, "amber1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017982, 2132017886, 16772275, "amber2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017983, 2132017887, 16769154, "amber3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017985, 2132017889, 16770431, "amber4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017986, 2132017890, 16766784, "amber5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018048, 2132017952, 16774112, "orange1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018046, 2132017950, 16769202, "orange2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018047, 2132017951, 16764032, "orange3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018049, 2132017953, 16765312, "orange4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018050, 2132017954, 16755520, "orange5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018009, 2132017913, 16509415, "orangedeep1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018007, 2132017911, 16764092, "orangedeep2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018008, 2132017912, 16755601, "orangedeep3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018010, 2132017914, 16752256, "orangedeep4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018011, 2132017915, 16739904, "orangedeep5"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018001, 2132017905, 15723497, "brown1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017998, 2132017902, 14142664, "brown2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017999, 2132017903, 12364452, "brown3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018000, 2132017904, 10586239, "brown4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018020, 2132017924, 16448250, "gray1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018017, 2132017921, 16119285, "gray2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018018, 2132017922, 15658734, "gray3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018019, 2132017923, 14737632, "gray4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017997, 2132017901, 15527921, "grayblue1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017994, 2132017898, 13621468, "grayblue2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017995, 2132017899, 11583173, "grayblue3"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017996, 2132017900, 9479342, "grayblue4"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017988, 2132017892, 2105376, "black1"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132017987, 2132017891, 0, "black2"),
                        new ThemeVariant.ThemeColors.ColorEntry(2132018071, 2132017975, 16777215, "white")});
                // The initial capacity is the value from O4.w_2.b, raised to at least 16. A result
                // of 10 becomes 16, and a result of 127 stays 127.
                int size = O4.w_2.b(O4.j_2.l(accents));
                int capacity = size < 16 ? 16 : size;
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                // Insertion follows the array order, so iterating the returned map yields red1
                // first and white last.
                for (Object obj : accents) {
                    linkedHashMap.put(((ThemeVariant.ThemeColors.ColorEntry) obj).label, obj);
                }
                return linkedHashMap;
            }
            case 28:
                // Kind 28 returns an array, unlike kind 26, whose result comes from the same
                // O4.i_2.g call that kind 27 assigns to an Iterable, and kind 27, which returns a
                // map.
                return PlayerAction.values();
            default: {
                Object pattern = PrefDefinitions.class;
                // Every kind outside 0 to 28 lands here and gets the string "0". No exception is
                // thrown for an unknown kind.
                return "0";
            }
        }
    }
}
