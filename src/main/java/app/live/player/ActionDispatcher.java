/*
 * Acts as a single-method function object whose behaviour is chosen by the integer type fixed at
 * construction. b(obj) switches on that type, and each case either builds a value (settings
 * labels, option maps, visibility flags, image URIs) or runs a side effect and returns Unit. The
 * argument is cast to whatever the chosen case expects: Integer, String, ConfigHolder,
 * CatalogTask.Session, ScreenState or Display.Mode. A caller must therefore pair each type with
 * the matching argument, or the cast throws ClassCastException. Cases that ignore the argument
 * accept anything, including null.
 */
package app.live.player;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.Display;

import app.action.DisplayModes;
import app.core.AppGlobals;
import app.core.UrlBuilder;
import app.catalog.CatalogTask;
import kotlin.jvm.internal.Intrinsics;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.collections.Lists;
import app.collections.CollectionCapacity;
import app.collections.MapUtils;
import kotlin.Unit;
import app.defaults.AccountState;
import app.defaults.Catalog;
import app.text.StringBuilderUtils;
import app.iptv.PortalSource;
import app.cache.io.ConfigHolder;
import app.platform.BuildInfo;
import app.settings.DeviceInfo;
import app.settings.DialogUtils;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.settings2.ResolutionComparator;
import app.settings2.ScreenState;
import stats.Statistics;
import app.util.MathUtils;
import app.text.StringUtils;
import app.util.MathUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionDispatcher implements Z4.l_2 {
    /**
     * Selects the branch taken in b; values 29 and above, and negative values, fall to the default
     * branch.
     */
    public final int type;

    public ActionDispatcher(int type) {
        this.type = type;
    }

    /**
     * The entry is not stored; this constructor only fixes the type at 12, so b finishes the
     * session it is given.
     */
    public ActionDispatcher(Catalog.ProviderEntry entry) {
        this.type = 12;
    }

    @Override
    public final Object b(Object obj) {
        // Each case reads only obj and global state, so one instance can be called repeatedly with
        // different arguments.
        switch (type) {
            case 0:
                // Cases 0 and 1 build the same PortalSource with all-null arguments on every call,
                // so callers never share an instance.
                return new PortalSource(null, null, null, 63);
            case 1:
                return new PortalSource(null, null, null, 63);
            case 2: {
                int index = (Integer) obj;
                Uri uri;
                // Indexes 0 to 8 get the prefix with the extra zero and any other index gets the
                // shorter prefix; the number passed is index plus one, so index 0 yields 1 and
                // index 9 yields 10.
                if (index >= 0 && index < 9) {
                    UrlBuilder builder = UrlBuilder.Factory.create("http://images.example/img/", null, 6, false);
                    String fileName = StringBuilderUtils.wrap(index + 1, "back00", ".jpg");
                    Uri.Builder uriBuilder = builder.builder;
                    uriBuilder.appendPath(fileName);
                    uri = uriBuilder.build();
                } else {
                    UrlBuilder builder = UrlBuilder.Factory.create("http://images.example/img/", null, 6, false);
                    String fileName = StringBuilderUtils.wrap(index + 1, "back0", ".jpg");
                    Uri.Builder uriBuilder = builder.builder;
                    uriBuilder.appendPath(fileName);
                    uri = uriBuilder.build();
                }
                return uri;
            }
            case 3:
                return 833;
            case 4:
                return NavigatorApplication.instance.getString(2131952565);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7: {
                String message = (String) obj;
                DialogUtils.showMessage(null, message, null);
                return Unit.INSTANCE;
            }
            case 8:
                return ((ConfigHolder) obj).getTitle();
            case 9:
                return Unit.INSTANCE;
            case 10:
                return "v1.0.2";
            case 11:
                // True only when both the stored username and the token are non-null.
                return AccountState.username != null && AccountState.token != null;
            // Finishes the session passed in; used by the ProviderEntry constructor.
            case 12:
                ((CatalogTask.Session) obj).finish();
                return Unit.INSTANCE;
            case 13:
                return NavigatorApplication.instance.getString(2131952563);
            case 14: {
                Context context = NavigatorApplication.instance;
                // Builds four key/label pairs keyed "no", "2x", "res" and "1x"; two of the labels
                // reuse the same resource string with different suffixes.
                N4.d_2 off = new N4.d_2<>("no", context.getString(2131952339));
                N4.d_2 doubled = new N4.d_2<>("2x", context.getString(2131952684).concat("   25=25,50,\u2026"));
                String resolutionLabel = StringUtils.concat(context.getString(2131952684), ", ", context.getString(2131951654));
                return MapUtils.mapOf(off, doubled, new N4.d_2<>("res", resolutionLabel), new N4.d_2<>("1x", "1\u00d7   25=25"));
            }
            case 15: {
                String value = AppSettings.FixedScreenMode.getString(true);
                // True when nullIfBlank returns null for the stored FixedScreenMode value.
                return MathUtils.nullIfBlank(value) == null;
            }
            case 16: {
                ScreenState host = (ScreenState) obj;
                ArrayList list = new ArrayList<>();
                // the leading null stands for the "off" choice
                list.add(null);
                // The list of choices starts with null, and the supported modes are added after
                // it.
                Iterable modes = DisplayModes.supportedModes(host.activity);
                HashSet set = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                for (Object item : modes) {
                    Display.Mode mode = (Display.Mode) item;
                    int physicalWidth = mode.getPhysicalWidth();
                    // Modes are de-duplicated by pixel count (width times height), so modes that
                    // differ only in refresh rate collapse to the first one seen. For example,
                    // 3840×2160 at 60 and at 50 fps keep only the 60 fps entry if it comes first.
                    if (set.add(mode.getPhysicalHeight() * physicalWidth)) {
                        unique.add(item);
                    }
                }
                // The unique modes are sorted with ResolutionComparator and then reversed, and
                // appended after the null choice.
                list.addAll(Lists.reversed(Lists.sortedWith(unique, new ResolutionComparator<>())));
                Map map;
                // A size of two means the null choice plus a single resolution, so a one-entry map
                // with an empty key is returned instead of the off/resolution list.
                if (list.size() == 2) {
                    map = Collections.singletonMap("", NavigatorApplication.instance.getString(2131952346));
                } else {
                    int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(list));
                    // The capacity from mapCapacity is raised to at least 16.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    // LinkedHashMap keeps insertion order, so the empty-key off entry stays first
                    // and the resolutions follow in sorted order.
                    map = new LinkedHashMap<>(initialCapacity);
                    for (Display.Mode mode : (ArrayList<Display.Mode>) list) {
                        N4.d_2 entry;
                        if (mode == null) {
                            Context context = NavigatorApplication.instance;
                            String string = context.getString(2131952339);
                            entry = new N4.d_2<>("", string);
                        } else {
                            String key = mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight();
                            String label = mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight();
                            entry = new N4.d_2<>(key, label);
                        }
                        // Key and label are the same "W×H" text for a mode; for the null choice
                        // the key is the empty string.
                        map.put(entry.j, entry.k);
                    }
                }
                return map;
            }
            case 17:
                return NavigatorApplication.instance.getString(2131952647);
            case 18: {
                Display.Mode mode = (Display.Mode) obj;
                // Formats the mode, for example 1920×1080 at 50.0 fps becomes "1920×1080, 50.0
                // fps".
                return mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight() + ", " + mode.getRefreshRate()
                        + " fps";
            }
            case 19:
                // True when the AutoFrameRate setting equals exactly "no".
                return Intrinsics.areEqual(AppSettings.AutoFrameRate.getString(true), "no");
            case 20:
                return "TvQuickActions";
            case 21: {
                ScreenState host = (ScreenState) obj;
                boolean result = false;
                // True only outside dealer mode on API 28 or later, on a device DeviceInfo does
                // not report as a box, with at most one supported display mode.
                if (!host.isDealerMode && Build.VERSION.SDK_INT >= 28) {
                    if (!DeviceInfo.isBox()) {
                        if (DisplayModes.supportedModes(host.activity).size() <= 1) {
                            result = true;
                        }
                    }
                }
                return result;
            }
            case 22:
                return 1105;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return NavigatorApplication.instance.getString(2131952682);
            case 25:
                // Applies the AllowStatistics setting to Statistics each time this case runs.
                Statistics.setEnabled(AppSettings.AllowStatistics.getBoolean(true));
                return Unit.INSTANCE;
            case 26: {
                ScreenState host = (ScreenState) obj;
                String summary = "v1.0.2";
                if (!host.isDealerMode) {
                    // Outside dealer mode the version line gets the build variant only when
                    // showMenu is set; otherwise an empty string is appended after the trailing
                    // space.
                    String versionLine = StringUtils.concat("v1.0.2 ", host.showMenu ? (String) BuildInfo.variant.getValue() : "");
                    String warning = null;
                    // The stored check value is in seconds; multiplying by the long 1000L converts
                    // it to milliseconds in long arithmetic, so large values cannot overflow int.
                    long lastCheck = app.defaults.UpdateChecker.checkPreference.getInt() * 1000L;
                    // add a warning once the last check is more than seven days old
                    if (MathUtils.daysToMillis(7) + lastCheck < System.currentTimeMillis() + AppGlobals.timeOffset) {
                        warning = NavigatorApplication.instance.getString(2131952434);
                    }
                    // filterNotNull drops a null warning, so the summary is either the version
                    // line alone or the version line and the warning on two lines.
                    summary = Lists.joinToString(ArrayUtils.filterNotNull(new String[]{versionLine, warning}), "\n", null, null, null, 62);
                }
                return summary;
            }
            case 27:
                return !((ScreenState) obj).isDealerMode;
            case 28:
                return AppFlags.isEnabled;
            // Commits the preferences editor before invoking the pending callback, if one is set,
            // so the callback runs after the commit.
            default: {
                ScreenState host = (ScreenState) obj;
                Z4.a_2<Unit> callback = host.pendingCallback;
                AppSettings.Companion.preferences().edit().commit();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
