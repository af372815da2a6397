/*
 * Dispatches one of thirty behaviours by the kind fixed at construction, all reached through b,
 * which casts the argument and forwards it to a static helper. Kinds 22 to 28, and every other
 * value, build a stream source from a Catalog.ProviderEntry. Kinds 4 and 17 act on a
 * PlaybackListener, kind 18 turns a version JSON string into UpdateChecker.VersionInfo, and kind
 * 16 turns a resource id or other object into text. The remaining kinds take a ScreenState and
 * return labels, ChoiceOption values, Booleans, or Unit after acting on the screen. restartApp
 * creates an instance of kind 4 itself and passes it to PlaybackNotifier.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import app.actions.ChannelNumberPicker;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.defaults.Catalog;
import app.defaults.DefaultSupplier;
import app.defaults.UpdateChecker;
import app.iptv.AfPlaySource;
import app.iptv.IptvProvider;
import app.iptv.HlsStreamSource;
import app.iptv.DomainSource;
import app.iptv.IptvProvider;
import app.iptv.PortalSource;
import app.iptv.XtreamStreamProvider;
import kotlin.Unit;
import app.options.ChoiceOption;
import app.catalog.PlaybackNotifier;
import app.ranges.IntRange;
import app.settings.DialogUtils;
import app.settings.LocaleHelper;
import app.settings.TimeFormatter;
import app.text.StringExt;
import app.tasks.PlaylistUriProvider;
import app.chars.CharCase;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class StartupActions implements Z4.l_2
{
    /**
     * Fixed per instance; values outside 0 to 28, including negatives, reach portalSource.
     */
    public final int kind;

    public StartupActions(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object b(Object arg) {
        switch (kind) {
            // Each cast happens before the helper runs, so a wrong argument type fails here with
            // ClassCastException.
            case 0: return StartupActions.applyWindowFlags(arg);
            case 1: return StartupActions.choice32((ScreenState) arg);
            case 2: return StartupActions.restartApp((ScreenState) arg);
            case 3: return StartupActions.clockText((ScreenState) arg);
            case 4: return StartupActions.checkListener((PlaybackNotifier.PlaybackListener) arg);
            case 5: return StartupActions.plainLabel((ScreenState) arg);
            case 6: return StartupActions.showChannelPicker((ScreenState) arg);
            case 7: return StartupActions.choice35((ScreenState) arg);
            case 8: return StartupActions.capitalizedLabel((ScreenState) arg);
            case 9: return StartupActions.resetBackground((ScreenState) arg);
            case 10: return StartupActions.choice37((ScreenState) arg);
            case 11: return StartupActions.capitalizedHeader((ScreenState) arg);
            case 12: return StartupActions.choice61((ScreenState) arg);
            case 13: return StartupActions.isBackgroundHidden((ScreenState) arg);
            case 14: return StartupActions.choice2((ScreenState) arg);
            case 15: return StartupActions.capitalizedCaption((ScreenState) arg);
            case 16: return StartupActions.resourceText(arg);
            case 17: return StartupActions.pauseListener((PlaybackNotifier.PlaybackListener) arg);
            case 18: return StartupActions.parseVersion(arg);
            case 19: return StartupActions.choice67((ScreenState) arg);
            case 20: return StartupActions.hasMultipleChannels((ScreenState) arg);
            case 21: return StartupActions.choice96((ScreenState) arg);
            case 22: return StartupActions.hlsSource((Catalog.ProviderEntry) arg);
            case 23: return StartupActions.basicSource((Catalog.ProviderEntry) arg);
            case 24: return StartupActions.afPlaySource((Catalog.ProviderEntry) arg);
            case 25: return StartupActions.listSource((Catalog.ProviderEntry) arg);
            case 26: return StartupActions.defaultPlaylistSource((Catalog.ProviderEntry) arg);
            case 27: return StartupActions.xtreamSource((Catalog.ProviderEntry) arg);
            case 28: return StartupActions.uriPlaylistSource((Catalog.ProviderEntry) arg);
            default: return StartupActions.portalSource((Catalog.ProviderEntry) arg);
        }
    }

    /**
     * Returns null unless the JSON parses, ver survives emptyToNull and build is positive;
     * otherwise the VersionInfo carries the build, a release time in epoch seconds (0 when
     * unknown), ver and a computed flag.
     */
    public static Object parseVersion(Object obj) {
        JSONObject json = MathUtils.parseJson((String) obj);
        String ver = MathUtils.emptyToNull(json != null ? json.optString("ver") : null);
        int build = json != null ? json.optInt("build") : 0;
        if (ver != null && build > 0) {
            Integer num = null;
            if (json != null) {
                // A positive stamp is taken as the release time in seconds and skips the date
                // derivation below.
                int stamp = json.optInt("stamp");
                if (stamp > 0) {
                    num = stamp;
                }
            }
            // Without a stamp, build numbers starting with yyMMdd give the release date (at 20:00)
            if (num == null && 22060000 <= build && build < 99000001) {
                // Worked example: build 23051512 splits into "23", "05" and "15", giving year
                // 2023, month index 4 (Calendar months start at 0) and day 15, at 20:00:00 local
                // time.
                String valueOf = String.valueOf(build);
                Calendar calendar = Calendar.getInstance();
                // Calendar field numbers are YEAR (1), MONTH (2), DAY_OF_MONTH (5), HOUR_OF_DAY
                // (11), MINUTE (12) and SECOND (13); milliseconds keep their current value but are
                // dropped by the division by 1000.
                calendar.set(1, 2000 + Integer.parseInt(StringExt.substring(valueOf, new IntRange(0, 1, 1))));
                calendar.set(2, Integer.parseInt(StringExt.substring(valueOf, new IntRange(2, 3, 1))) - 1);
                calendar.set(5, Integer.parseInt(StringExt.substring(valueOf, new IntRange(4, 5, 1))));
                calendar.set(11, 20);
                calendar.set(12, 0);
                calendar.set(13, 0);
                num = Integer.valueOf((int) (calendar.getTimeInMillis() / 1000L));
            }
            Z4.a_2 supplier = UpdateChecker.downloadUrlSupplier;

            NavigatorApplication app = NavigatorApplication.instance;
            (app == null ? null : app).getClass();
            RefreshInterval refreshInterval = null;
            if (num != null) {
                // Converts the seconds value to milliseconds so it can be compared with the
                // current clock.
                refreshInterval = new RefreshInterval((long) (num.doubleValue() * 1000L));
            }
            N4.f_2 lazy = AppGlobals.mainHandler;
            // The flag is true once the device clock, shifted by AppGlobals.timeOffset, is more
            // than 365 days past the fixed millisecond constant, or more than 182 days past the
            // release time when one is known.
            boolean z = MathUtils.daysToMillis(Integer.valueOf(365)) + 1753395226693L < System.currentTimeMillis() + AppGlobals.timeOffset || (refreshInterval != null && MathUtils.daysToMillis(Integer.valueOf(182)) + refreshInterval.millis < System.currentTimeMillis() + AppGlobals.timeOffset);
            return new UpdateChecker.VersionInfo(build, num != null ? num.intValue() : 0, ver, z);
        }
        return null;
    }

    /**
     * The source builders ignore the entry and return a new object on each call, except
     * uriPlaylistSource, which hands the entry to PlaylistUriProvider.
     */
    public static Object hlsSource(Catalog.ProviderEntry entry) {
        return new HlsStreamSource(null);
    }

    public static Object listSource(Catalog.ProviderEntry entry) {
        return new DomainSource("list.iptvcom.net");
    }

    public static Object xtreamSource(Catalog.ProviderEntry entry) {
        return new XtreamStreamProvider(62, null, "glo.proksis.in");
    }

    public static Object uriPlaylistSource(Catalog.ProviderEntry entry) {
        return new IptvProvider(Integer.valueOf(2), null, null, new PlaylistUriProvider(entry, 4), 6);
    }

    public static Object basicSource(Catalog.ProviderEntry entry) {
        return new IptvProvider(null, null, null, null, 15);
    }

    public static Object afPlaySource(Catalog.ProviderEntry entry) {
        return new AfPlaySource(false);
    }

    public static Object defaultPlaylistSource(Catalog.ProviderEntry entry) {
        return new IptvProvider(null, null, null, new DefaultSupplier(7), 7);
    }

    public static Object portalSource(Catalog.ProviderEntry entry) {
        return new PortalSource("stb.onlineott.tv", null, null, 62);
    }

    public static Object pauseListener(PlaybackNotifier.PlaybackListener listener) {
        listener.onPlaybackPause();
        return Unit.INSTANCE;
    }

    /**
     * Kind 4 only dereferences the listener, so it throws NullPointerException for null and
     * otherwise has no effect; restartApp dispatches this kind.
     */
    public static Object checkListener(PlaybackNotifier.PlaybackListener listener) {
        listener.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Kinds 1, 7, 10, 12, 14, 19 and 21 each return a fresh ChoiceOption with the number in the
     * helper's name, without reading the ScreenState.
     */
    public static Object choice67(ScreenState state) {
        return new ChoiceOption(67);
    }

    public static Object choice32(ScreenState state) {
        return new ChoiceOption(32);
    }

    public static Object applyWindowFlags(Object obj) {
        ScreenState state = (ScreenState) obj;
        DialogUtils.setupWindow(state.activity.getWindow());
        return Unit.INSTANCE;
    }

    public static Object restartApp(ScreenState state) {
        Activity activity = state.activity;
        Context app = NavigatorApplication.instance;
        // Shows the message before anything changes, then reapplies the stored language; an empty
        // or unset language leaves the locale untouched.
        DialogUtils.showMessage(activity, "Restart the app (" + (app == null ? null : app).getString(2131952068) + ")", null);
        String language = MathUtils.emptyToNull(AppSettings.Language.getString(true));
        if (language != null) {
            LocaleHelper.setLocale(state.activity, language, true);
        }
        // Clearing happens after setLocale, so entries filled later are built under the new
        // locale.
        Arrays.fill(TimeFormatter.unitLabels, null);
        // Hands a kind 4 instance (checkListener) to PlaybackNotifier.dispatch.
        PlaybackNotifier.dispatch(new StartupActions(4));
        return Unit.INSTANCE;
    }

    public static Object clockText(ScreenState state) {
        String text;
        // The clock is the device time shifted by AppGlobals.timeOffset; the TimeAmPm setting only
        // chooses the boolean passed to formatClock.
        if (AppSettings.TimeAmPm.getBoolean(true)) {
            text = TimeFormatter.formatClock(System.currentTimeMillis() + AppGlobals.timeOffset, true);
        } else {
            text = TimeFormatter.formatClock(System.currentTimeMillis() + AppGlobals.timeOffset, false);
        }
        return text;
    }

    public static Object plainLabel(ScreenState state) {
        // Returns the same resource string as MenuActions kind 5, without capitalization.
        NavigatorApplication app = NavigatorApplication.instance;
        NavigatorApplication instance = app == null ? null : app;
        return instance.getString(2131952532);
    }

    public static Object showChannelPicker(ScreenState state) {
        new ChannelNumberPicker.GridDialog(15).showDialog(state.activity);
        return Unit.INSTANCE;
    }

    public static Object choice35(ScreenState state) {
        return new ChoiceOption(35);
    }

    public static Object capitalizedLabel(ScreenState state) {
        NavigatorApplication app = NavigatorApplication.instance;
        NavigatorApplication instance = app == null ? null : app;
        // Same resource as the MenuActions kind 24 title, capitalized the same way.
        String string = instance.getString(2131951703);
        if (string.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = string.charAt(0);
            String s = Character.isLowerCase(charAt) ? CharCase.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
            sb.append(s);
            sb.append(string, 1, string.length());
            string = sb.toString();
        }
        return string;
    }

    public static Object hasMultipleChannels(ScreenState state) {
        boolean z = false;
        // True only when the HUD is not shown, there is no playlist backup and
        // UpdateChecker.stableChannels holds at least two entries; a single channel gives false.
        if (!state.showHud && !state.hasPlaylistBackup && UpdateChecker.stableChannels.size() > 1) {
            z = true;
        }
        return z;
    }

    public static Object capitalizedHeader(ScreenState state) {
        NavigatorApplication app = NavigatorApplication.instance;
        String string = (app != null ? app : null).getString(2131952473);
        // Title-cases only the first character with the default locale; an empty string passes
        // through unchanged.
        if (string.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = string.charAt(0);
            String s = Character.isLowerCase(charAt) ? CharCase.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
            sb.append(s);
            sb.append(string, 1, string.length());
            string = sb.toString();
        }
        return string;
    }

    public static Object isBackgroundHidden(ScreenState state) {
        boolean z = false;
        // True exactly for the -99 stored by MenuActions kind 23; the -1 written by
        // resetBackground reads as false.
        if (PrefDefinitions.uiBackground.getInt() == -99) {
            z = true;
        }
        return Boolean.valueOf(z);
    }

    public static Object resetBackground(ScreenState state) {
        // Writes -1 rather than -99, so isBackgroundHidden reports false afterwards, and clears
        // the custom URL.
        PrefDefinitions.uiBackground.set(-1);
        PrefDefinitions.uiBackgroundUrl.set(null);
        // Refreshes the browse screen only if DialogUtils finds one on this activity.
        BrowseFragment fragment = DialogUtils.findBrowseFragment(state.activity);
        if (fragment != null) {
            BrowseFragment.refresh(fragment.state);
        }
        return Unit.INSTANCE;
    }

    public static Object choice37(ScreenState state) {
        return new ChoiceOption(37);
    }

    public static Object choice61(ScreenState state) {
        return new ChoiceOption(61);
    }

    public static Object choice96(ScreenState state) {
        return new ChoiceOption(96);
    }

    // Integers are string resource ids (0 means empty); anything else is shown as is
    public static Object resourceText(Object value) {
        String text;
        // Only the Integer path capitalizes; any other value keeps its case, e.g. "abc" stays
        // "abc", and a null value fails on toString.
        if (value instanceof Integer) {
            int resId = ((Number) value).intValue();
            if (resId == 0) {
                text = "";
            } else {
                NavigatorApplication app = NavigatorApplication.instance;
                NavigatorApplication instance = app != null ? app : null;
                text = instance.getString(resId);
            }
            // Title-cases the first character with the default locale, e.g. "episode" becomes
            // "Episode"; the empty text from id 0 skips this.
            if (text.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char charAt = text.charAt(0);
                String s = Character.isLowerCase(charAt) ? CharCase.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                sb.append(s);
                sb.append(text, 1, text.length());
                text = sb.toString();
            }
        } else {
            text = value.toString();
        }
        return text;
    }

    public static Object choice2(ScreenState state) {
        return new ChoiceOption(2);
    }

    public static Object capitalizedCaption(ScreenState captionManager) {
        NavigatorApplication app = NavigatorApplication.instance;
        NavigatorApplication instance = app == null ? null : app;
        String string = instance.getString(2131952505);

        // Empty text is returned as is; otherwise only the first character changes case.
        if (string.length() <= 0) {
        } else {
            StringBuilder sb = new StringBuilder();
            char charAt = string.charAt(0);
            String s = Character.isLowerCase(charAt) ? CharCase.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
            sb.append(s);
            sb.append(string, 1, string.length());

            string = sb.toString();
        }
        return string;
    }
}
