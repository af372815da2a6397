/*
 * Maps an integer kind to one value computed by c(): API action names and labels, a shuffled
 * fallback list of stream sources, a sized thread pool, an MMKV store, a date formatter, lists of
 * random capitalised words, and several actions that run for their effect and return Unit. Nothing
 * is cached in this class, so every call repeats its case's work. Case 18 wraps ResourceProvider
 * kind 19, and case 25 schedules a new ConfigProvider of kind 27, so kind numbers link the
 * provider classes together.
 */
package app.settings;

import app.store.Analytics;
import analytics.AnalyticsEvents;

import app.catalog.Scheduler;

import app.content.SignatureChecker;

import app.defaults.Catalog;
import app.defaults.Provider;

import app.movie.net.DirectorySource;
import app.movie.net.PathSource;
import app.movie.net.SourceHolder;

import v5.s_2;

import app.settings2.AppSettings;

import app.chars.CharCase;

import app.collections.CollectionUtils;
import app.collections.MapUtils;

import app.runtime.Features;

import kotlin.Unit;


import app.net.HttpClient;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringBuilderUtils;

import app.text.StringMatcher;


import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import studio.daldefen.ottnavigator.BrowseFragment;

/* Produces lazily computed values; the kind passed in selects which one. */
public final class ConfigProvider implements Z4.a_2 {
    /**
     * Fixed at construction and read only by the switch in c(); kinds 0 to 28 have their own case
     * and every other value takes the default branch.
     */
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override // functions.Supplier
    public final Object c() {
        // Read only by case 20; it stays false unless the feature flag is on and the first listed
        // ABI is something other than "x86_64".
        boolean nonX86Abi = false;
        switch (this.kind) {
            case 0:
                return "main";
            case 1:
                return "http://iptv.local/playlist.m3u";
            case 2:
                return "get_live_streams";
            case 3:
                return "Premium";
            case 4:
                return "ads disabled";
            case 5:
                // The short key goes through UrlKeys.imgurPngUrl, which appends ".png" to it as a
                // path segment on a fixed host before the string is parsed back into a Uri.
                return Uri.parse(UrlKeys.imgurPngUrl("Sz6xQEo"));
            case 6:
                return "MidnightStreamer";
            case 7:
                return "API version";
            case 8:
                // A new array is built on each call, so a caller that changes an element never
                // affects later calls.
                return new String[]{"Expired", "Banned", "Disabled"};
            case 9:
                return "timeshift.php";
            case 10:
                return "get_series";
            case 11:
                return "get_vod_streams";
            case 12:
                return "get_vod_categories";
            case 13: {
                // Four candidates keyed by short tags: one DirectorySource and three PathSources,
                // each pointing at a different mirror endpoint.
                Map sources = MapUtils.mapOf(new N4.d_2<>("dir", new DirectorySource()), new N4.d_2<>("cmp", new PathSource("https://mirror-one.example/api.php")), new N4.d_2<>("gvn", new PathSource("https://mirror-two.example/api.php")), new N4.d_2<>("nvt", new PathSource("https://mirror-three.example/api.php")));
                // Drop the excluded sources and try the remaining ones in random order.
                LinkedHashMap remaining = new LinkedHashMap<>();
                // Any tag found in SourceHolder.knownKeys is dropped; with knownKeys holding
                // "cmp", only dir, gvn and nvt remain, and with all four excluded the fallback
                // gets an empty list.
                for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
                    if (!SourceHolder.knownKeys.contains(entry.getKey())) {
                        remaining.put(entry.getKey(), entry.getValue());
                    }
                }
                // A mutable copy is needed because shuffle reorders in place, and the order
                // differs from one call to the next.
                List shuffled = CollectionUtils.toMutableList(remaining.values());
                Collections.shuffle(shuffled);
                return new SourceHolder.FallbackSource(shuffled);
            }
            case 14: {
                int availableProcessors = Runtime.getRuntime().availableProcessors();
                // The core size is the processor count clamped to 6..12: 4 cores give 6, 8 give 8,
                // and 16 give 12.
                ThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(Math.min(12, Math.max(6, availableProcessors)));
                scheduler.setThreadFactory(java.util.concurrent.Executors.defaultThreadFactory());
                // The maximum is at least 16 and otherwise twice the processor count: 4 cores give
                // 16, 16 give 32.
                scheduler.setMaximumPoolSize(Math.max(16, availableProcessors * 2));
                return scheduler;
            }
            case 15:
                // The shared client held by HttpClient is returned here; no new client is built.
                return (s_2) HttpClient.client.getValue();
            case 16: {
                // The steps run in this order: MMKV is called with the Analytics context, a log
                // handler from Analytics is passed in, and only then is the instance from MMKV.c()
                // returned.
                Context context = Analytics.context;
                MMKV.g(context);
                MMKV.h(new Analytics.LogHandler());
                return MMKV.c();
            }
            case 17:
                return AnalyticsEvents.Event.values();
            case 18:
                // ResourceProvider kind 19 yields a "yyMMdd" GMT formatter; ResourceProvider kind
                // 18 mirrors this by wrapping this class's kind 19.
                return new N4.f_2<>(new ResourceProvider(19));
            case 19: {
                // The ROOT locale and GMT zone keep the "yyyy-MM-dd" text the same on every
                // device, whatever its language or time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                return sdf;
            }
            case 20:
                if (Features.enabled) {
                    String[] abis = Build.SUPPORTED_ABIS;
                    // An empty ABI array gives null, which never equals "x86_64", so it counts as
                    // non-x86: ["arm64-v8a"] gives true, while ["x86_64", "x86"] gives false.
                    if (!Intrinsics.areEqual(abis.length != 0 ? abis[0] : null, "x86_64")) {
                        nonX86Abi = true;
                    }
                }
                return Boolean.valueOf(nonX86Abi);
            case 21: {
                // The capacity matches the loop, which runs for i = 1 to 1000 and so builds
                // exactly 1000 words.
                ArrayList res = new ArrayList(1000);
                for (int i = 1; i < 1001; i++) {
                    String word = TextGenerator.transform(TextGenerator.randomChars(3, 2));
                    // Capitalize the first letter.
                    if (word.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        // The first character is replaced by its title-case form in the default
                        // locale only when it is lowercase; the rest of the word is then added
                        // from index 1 onward.
                        char first = word.charAt(0);
                        word = StringBuilderUtils.appendRemainder(builder,
                                Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault())
                                : String.valueOf(first), word, 1);
                    }
                    res.add(word);
                }
                return res;
            }
            case 22: {
                ArrayList res2 = new ArrayList(1000);
                // This loop runs only 100 times, although the list is sized for 1000, and spaces
                // are removed from each word before it is capitalised.
                for (int i = 1; i < 101; i++) {
                    String word = StringMatcher.replace(TextGenerator.transform(TextGenerator.randomChars(2, 2)), " ", "", false);
                    // Capitalize the first letter.
                    if (word.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = word.charAt(0);
                        word = StringBuilderUtils.appendRemainder(builder,
                                Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault())
                                : String.valueOf(first), word, 1);
                    }
                    res2.add(word);
                }
                return res2;
            }
            case 23:
                return "55555";
            case 24:
                // This reads the PhoneVert setting and falls back to true.
                return AppSettings.PhoneVert.getBoolean(true);
            case 25:
                // Each catalog entry that Provider.entryFilter rejects schedules its own kind-27
                // task after a 2000 delay, so three rejections schedule three tasks; if no filter
                // is set, nothing is scheduled.
                for (Catalog.ProviderEntry entry : Catalog.providers) {
                    Z4.l_2 function = (Z4.l_2) Provider.entryFilter;
                    if (function != null && !(Boolean) function.b(entry)) {
                        boolean schedulerReady = Scheduler.ready;
                        Scheduler.scheduleDelayed(2000, new ConfigProvider(27));
                    }
                }
                return Unit.INSTANCE;
            case 26:
                // Each call returns a new, empty list.
                return new CopyOnWriteArrayList<>();
            case 27:
                // This is the action that case 25 schedules after the delay.
                NetworkFlags.startCrashThread();
                return Unit.INSTANCE;
            case 28:
                new SignatureChecker().run();
                return Unit.INSTANCE;
            default:
                Z4.l_2<? super View, Unit> viewCallback = BrowseFragment.onViewClick;
                // Any kind not handled above reads the HomeBarLft setting, which falls back to
                // true.
                return AppSettings.HomeBarLft.getBoolean(true);
        }
    }
}
