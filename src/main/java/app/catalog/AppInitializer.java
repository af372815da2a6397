/*
 * Copies stored preferences into the static fields that other code reads, reads raw values from
 * the key-value store, and works out provider order and channel codecs. The static helpers work on
 * their own, and the instance argument some of them take is not used. On start the settings are
 * applied, a StartupRunnable is posted to the main handler, a listener is dispatched, and the
 * comma-separated tag list is published to AppState.tagsLiveData. A background job may then be
 * scheduled after a random delay. Several static fields set here feed later calls, such as
 * AppGlobals.timeOffset in storeTimestamp.
 */
package app.catalog;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.os.Handler;
import android.util.SparseArray;

import app.core.AppGlobals;
import app.settings.ViewConfig;
import app.settings.TimeFormatter;
import common.ScheduledAction;
import app.settings.SignatureCheck;
import device.HardwareSupport;
import app.live.player.BitFlags;
import app.live.player.Ids;
import app.favorites.Filter;
import app.util.MathUtils;
import app.guide.Channel;
import app.net.HttpClient;
import app.defaults.Catalog;
import app.res.StringTable;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.store.Analytics;

import studio.daldefen.ottnavigator.AppState;
import app.player.listeners.UrlTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppController;

public final class AppInitializer extends TaskScheduler {

    /**
     * Each preference is read with the given reload flag, except UserAgent, which is always read
     * with true. Minute offsets are cast to int and then multiplied by 60000L, so the product is a
     * long in milliseconds: 90 minutes gives 5,400,000 ms.
     */
    public static void applySettings(boolean reload) {
        TimeFormatter.twelveHour = AppSettings.TimeAmPm.getBoolean(reload);
        boolean previousDealerMode = Scheduler.ready;
        Scheduler.ready = AppSettings.DealerMode.getBoolean(reload);
        AppGlobals.timeOffset = (int) AppSettings.TimeShiftFromUtcMin.getLong(reload) * 60000L;
        AppGlobals.visualTimeShift = (int) AppSettings.TimeShiftFromUtcMinVisual.getLong(reload) * 60000L;
        StreamResolver.mode = AppSettings.IconsPrefer.getString(reload);
        ViewConfig.localChannelNumber = AppSettings.LocalChNum.getBoolean(reload);
        ViewConfig.autoNumberFavorite = AppSettings.AutoNumbFav.getBoolean(reload);
        String userAgent = MathUtils.trimToNull(AppSettings.UserAgent.getString(true));
        // When trimToNull gives null, HttpClient.userAgent is left as it was, not cleared.
        if (userAgent != null) {
            HttpClient.userAgent = new UrlTask(userAgent, 3);
        }
        ViewConfig.reorderAllCategories = AppSettings.ReorderAllCats.getBoolean(reload);
    }

    public static String getStringOrNull(AppInitializer initializer, String key) {
        return getString(key, null);
    }

    /**
     * The key is first mapped through AppController.instance.keyFor and then looked up in
     * Analytics. The fallback is returned only when the stored value is null.
     */
    public static String getString(String key, String fallback) {
        N4.f_2<SparseArray<String>> strings = StringTable.strings;
        String str = Analytics.get(AppController.instance.keyFor(key));
        return str != null ? str : fallback;
    }

    /**
     * Returns 0 both when the value is missing and when it does not parse, so "abc" and "0" both
     * give 0 and "42" gives 42.
     */
    public static long getLong(AppInitializer initializer, String key) {
        String value = getString(key, null);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }

    /**
     * A missing value gives 100. A present value goes to MathUtils.parseIntOr with 100 as its
     * first argument.
     */
    public static int getScale() {
        String value = getString("121", null);
        if (value != null) {
            return MathUtils.parseIntOr(100, value);
        }
        return 100;
    }

    /**
     * Returns the saved comma-separated provider order as ints, but only if at least one saved id
     * matches the id of an entry in Catalog.providers. Otherwise it returns an empty array. It
     * also returns an empty array when there are no providers or the saved value is null or "0".
     * Each piece is parsed with 0 as the first argument to parseIntOr.
     */
    public static int[] selectedProviderIds() {
        List<Catalog.ProviderEntry> providers = Catalog.providers;
        if (providers.isEmpty()) {
            return new int[0];
        }
        String saved = PrefDefinitions.providerOrder.getValue();
        if (saved != null && !i5.k_2.q0(saved) && !saved.equals("0")) {
            Iterable parts = i5.k_2.A0(saved, new char[]{','}, 0, 6);
            ArrayList savedIds = new ArrayList(O4.j_2.l(parts));
            Iterator partIterator = parts.iterator();
            while (partIterator.hasNext()) {
                savedIds.add(Integer.valueOf(MathUtils.parseIntOr(0, (String) partIterator.next())));
            }
            if (!savedIds.isEmpty()) {
                Iterator idIterator = savedIds.iterator();
                while (idIterator.hasNext()) {
                    int intValue = ((Number) idIterator.next()).intValue();
                    if (providers.isEmpty()) {
                        continue;
                    } else {
                        Iterator<Catalog.ProviderEntry> providerIterator = providers.iterator();
                        while (providerIterator.hasNext()) {
                            if (providerIterator.next().id == intValue) {
                                // The whole saved string is split again, so the result keeps every
                                // saved id in saved order, including ids with no catalog entry:
                                // "5,9" with only provider 9 present gives [5, 9].
                                Iterable parts2 = i5.k_2.A0(saved, new char[]{','}, 0, 6);
                                ArrayList ids = new ArrayList(O4.j_2.l(parts2));
                                for (String part : (Iterable<String>) parts2) {
                                    ids.add(Integer.valueOf(MathUtils.parseIntOr(0, part)));
                                }
                                int[] result = new int[ids.size()];
                                Iterator resultIterator = ids.iterator();
                                int index = 0;
                                while (resultIterator.hasNext()) {
                                    result[index] = ((Number) resultIterator.next()).intValue();
                                    index++;
                                }
                                return result;
                            }
                        }
                    }
                }
            }
            return new int[0];
        }
        return new int[0];
    }

    /**
     * The channel's own codec is used first, but only if it is one of the ids held in
     * codecsByName. Next come the names in the channel's "cdc" attribute, tried in order, and 0 is
     * the last resort. Codec 3 is accepted only when HardwareSupport.isSupported() is true.
     * Example: no own codec and cdc "x,y", where x maps to 3 on unsupported hardware and y maps to
     * 2, gives 2.
     */
    public static int codecFor(Channel channel) {
        Number number = channel.getEpg().codec;
        if (number != null) {
            int intValue = number.intValue();
            Iterable values = AppSettings.Companion.codecsByName().values();
            List knownCodecs = new ArrayList(O4.j_2.l(values));
            // The known ids come from the j field of each pair in the map's values.
            for (N4.d_2 pair : (Iterable<N4.d_2>) values) {
                knownCodecs.add(Integer.valueOf(((Number) pair.j).intValue()));
            }
            Number number2 = null;
            if (knownCodecs.contains(Integer.valueOf(intValue))) {
                number2 = number;
            }
            if (number2 != null) {
                int intValue2 = number2.intValue();
                if (intValue2 != 3 || HardwareSupport.isSupported()) {
                    return intValue2;
                }
            }
        }
        String codecs = channel.getAttribute("cdc");
        if (codecs != null) {
            // Names not found in codecsByName are skipped, not treated as errors.
            Iterator nameIterator = i5.k_2.B0(codecs, new String[]{","}, 0, 6).iterator();
            while (nameIterator.hasNext()) {
                N4.d_2 pair2 = (N4.d_2) AppSettings.Companion.codecsByName().get((String) nameIterator.next());
                if (pair2 != null) {
                    Object codecId = pair2.j;
                    if (((Number) codecId).intValue() != 3 || HardwareSupport.isSupported()) {
                        return ((Number) codecId).intValue();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Stores the current time plus AppGlobals.timeOffset as a decimal string under "110". When
     * delayed is true, MathUtils.millisFor(7) is added on top.
     */
    public static void storeTimestamp(boolean delayed) {
        long extra = MathUtils.millisFor(7);
        Analytics.set("110", Long.valueOf(System.currentTimeMillis() + AppGlobals.timeOffset + (delayed ? extra : 0L)).toString());
    }

    public static void setCodec(Channel channel, Integer codec) {
        // A codec equal to the global Codec setting is stored as null, so codecFor then falls
        // through to the cdc attribute and the default.
        if (codec != null && codec.intValue() == AppSettings.Codec.getInt(true)) {
            codec = null;
        }
        ChannelState state = channel.getEpg();
        state.codec = codec;
        Unit unit = Unit.INSTANCE;
        // Triggers the shared save job after each change, including a change to null.
        Scheduler.filter.saveJob.trigger();
    }

    @Override
    public final void start() {
        try {
            // A failure here is logged and startup goes on, so one bad preference does not stop
            // the posting and scheduling below.
            applySettings(false);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
        // The delay is -1, so the runnable is posted with no delay.
        long delay = Integer.valueOf(-1).longValue();
        StartupRunnable startupRunnable = new StartupRunnable();
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(startupRunnable);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(startupRunnable, delay);
        }
        // Sets the bit with value 8 in BitFlags.flags and leaves the other bits as they are.
        BitFlags.flags |= 8;
        PlaybackNotifier.dispatch(new Filter(10));
        androidx.lifecycle.o_2 entriesData = AppState.tagsLiveData;
        // The list stored under "131" is split on commas, and each piece is trimmed. Pieces for
        // which trimToNull returns null are dropped. A missing value publishes EmptyList.INSTANCE.
        String list = MathUtils.trimToNull(getString("131", null));
        Object entries;
        if (list != null) {
            Iterable parts = i5.k_2.B0(list, new String[]{","}, 0, 6);
            ArrayList trimmed = new ArrayList<>();
            entries = trimmed;
            for (String part : (Iterable<String>) parts) {
                String value = MathUtils.trimToNull(part);
                if (value != null) {
                    trimmed.add(value);
                }
            }
        } else {
            entries = EmptyList.INSTANCE;
        }
        entriesData.k(entries);
        // The job is scheduled only when SignatureCheck.gate is zero or more.
        if (SignatureCheck.gate >= 0) {
            BackgroundJob job = new BackgroundJob();
            int[] ids = Ids.codes;
            double seconds = Integer.valueOf(7).doubleValue();
            double millis = 1000L;
            // The delay is a random value between 7 × 1000 = 7000 ms and 15 × 1000 = 15000 ms, and
            // the action carries the job, the number 20 and Ids.codes.
            AppGlobals.postDelayed(MathUtils.randomBetween((long) (seconds * millis), (long) (Integer.valueOf(15).doubleValue() * millis)),
                    new ScheduledAction(job, 20, ids));
        }
    }

    /**
     * Stopping does nothing; no state set in start is undone.
     */
    @Override
    public final void stop() {
    }
}
