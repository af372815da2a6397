/*
 * Holds process-wide state in static fields: build flags fixed when the class loads, session and
 * lock flags, value holders, and a small keyed cache whose entries expire unless they are read.
 * The static initializer reads NavigatorApplication.instance, so the application object must exist
 * before this class is first used. ValueCache.put replaces any entry with the same key and gives
 * it a five-minute lifetime. get returns only unexpired entries and pushes their expiry forward.
 * NavigatorApplication.onTrimMemory empties the cache.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;


import app.collections.ListUtils2;

import kotlin.jvm.internal.Intrinsics;

import app.compat.DeferredTask;

import app.guide.Channel;

import app.epg2.GuideSettings;

import app.settings2.AppSettings;

import app.util.MathUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class AppState {
    public static final androidx.lifecycle.o_2<GuideSettings> sessionLiveData = new androidx.lifecycle.o_2<>();
    public static final androidx.lifecycle.o_2<List<String>> tagsLiveData = new androidx.lifecycle.o_2<>();
    public static final boolean isTvBuild;
    public static final boolean isPhoneBuild;
    public static final boolean isAmazonBuild;
    public static int textShadowSetting;
    public static long startTime;
    /**
     * Held weakly, so the referenced Channel can still be garbage-collected.
     */
    public static WeakReference<Channel> activityRef;
    public static boolean restricted;
    public static boolean locked;
    public static boolean initialized;
    /** Set when the signing certificate does not match the build's record. */
    public static boolean signatureMismatch;
    /** Set once the scheduler's startup has run. */
    public static boolean loaded;
    /**
     * Set when the service should count today's use: raised when a playback ends (and once the
     * service has answered), cleared while the count is sent after a finished stream.
     */
    public static boolean active;
    public static final java.util.concurrent.atomic.AtomicReference<List<String>> tvBannerApps = new java.util.concurrent.atomic.AtomicReference<>();

    static {
        // Each getClass() call only makes class loading fail when no application instance has been
        // created yet.
        NavigatorApplication instance = NavigatorApplication.instance;
        (instance == null ? null : instance).getClass();
        // Both literals are fixed, so isTvBuild and isAmazonBuild are always false and
        // isPhoneBuild is always true.
        isTvBuild = "RB".equals("SA");
        instance = NavigatorApplication.instance;
        (instance == null ? null : instance).getClass();
        isPhoneBuild = true;
        instance = NavigatorApplication.instance;
        (instance != null ? instance : null).getClass();
        isAmazonBuild = "RB".equals("SRB");
        // The stored long is narrowed to int, which keeps only its low 32 bits.
        textShadowSetting = (int) AppSettings.TextShadow.getLong(false);
    }

    /**
     * Hands the executor to a DeferredTask on a new thread, so this call returns without waiting
     * for that task.
     */
    public static void startWorker(ScheduledThreadPoolExecutor executor) {
        N4.f_2 globals = AppGlobals.mainHandler;
        new Thread(new DeferredTask(11, executor)).start();
    }

    /** Shuts the worker pool down; a null pool is ignored. */
    public static void stopWorker(ScheduledThreadPoolExecutor executor) {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * Entries live in a CopyOnWriteArrayList, so each lookup walks a snapshot that a concurrent
     * put or remove does not disturb.
     */
    public static final class ValueCache {
        public static final CopyOnWriteArrayList<CacheEntry> entries = new CopyOnWriteArrayList<>();

        /**
         * Equality and hash use the key alone, so removeAll in remove drops every entry for a key
         * whatever its value; hashCode needs a non-null key.
         */
        public static final class CacheEntry {
            public final String key;
            public final long ttlMillis;
            public final Object value;
            public long expiryTime;

            public CacheEntry(String key, long ttlMillis, Object value) {
                this.key = key;
                this.ttlMillis = ttlMillis;
                this.value = value;
                N4.f_2 globals = AppGlobals.mainHandler;
                // Expiry uses the same offset-adjusted clock as get: an entry created at 1,000,000
                // with the five-minute put lifetime expires at 1,300,000.
                this.expiryTime = System.currentTimeMillis() + AppGlobals.timeOffset + ttlMillis;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CacheEntry)) {
                    return false;
                }
                String otherKey = ((CacheEntry) other).key;
                return Intrinsics.areEqual(this.key, otherKey);
            }

            @Override
            public final int hashCode() {
                return this.key.hashCode();
            }
        }

        /**
         * Returns the first entry whose key matches and whose expiry has not passed; expired
         * matches are skipped but stay in the list. A stored null value looks the same as a miss.
         */
        public static Object get(String key) {
            Iterator<CacheEntry> iterator = entries.iterator();
            Object found;
            boolean matches;
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                CacheEntry entry = (CacheEntry) found;
                if (!Intrinsics.areEqual(entry.key, key)) continue;
                long expiry = entry.expiryTime;
                N4.f_2 globals = AppGlobals.mainHandler;
                // An entry is still valid at exactly its expiry time; only an expiry strictly
                // earlier than now counts as stale.
                if (expiry < System.currentTimeMillis() + AppGlobals.timeOffset) {
                    matches = false;
                } else {
                    matches = true;
                }
                if (matches) break;
            }
            CacheEntry entry = (CacheEntry) found;
            if (entry == null) {
                return null;
            }
            N4.f_2 globals = AppGlobals.mainHandler;
            // Each hit renews the lifetime from now: an entry with 300,000 ms read at 1,200,000
            // now expires at 1,500,000.
            entry.expiryTime = System.currentTimeMillis() + AppGlobals.timeOffset + entry.ttlMillis;
            return entry.value;
        }

        /**
         * Collects the matching entries first and calls removeAll only when there is at least one,
         * so an unknown key leaves the list untouched.
         */
        public static void remove(String key) {
            CopyOnWriteArrayList<CacheEntry> list0 = entries;
            ArrayList matches = new ArrayList();
            Iterator iterator = list0.iterator();
            while (iterator.hasNext()) {
                Object entryObj;
                Object itemCopy = entryObj = iterator.next();
                if (Intrinsics.areEqual(((CacheEntry) entryObj).key, key)) {
                    matches.add(itemCopy);
                }
            }
            if (!(!matches.isEmpty())) {
                matches = null;
            }
            if (matches != null) {
                list0.removeAll(ListUtils2.toCollection(matches));
            }
        }

        public static void put(Object value, String key) {
            // Removing before adding makes a new put replace the old value, which get would
            // otherwise find first in the list.
            long ttl = MathUtils.minutesToMillis(5);
            remove(key);
            entries.add(new CacheEntry(key, ttl, value));
        }
    }

    /** The text kept in the app's store under the numbered key, or null. */
    public static String getString(int key) {
        // The number is looked up as its decimal text, so 42 reads the key "42".
        return app.store.Analytics.get(String.valueOf(key));
    }
}
