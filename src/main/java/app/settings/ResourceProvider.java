/*
 * Uses the same kind-switch shape as ConfigProvider: it returns API action and path names, labels,
 * a condensed typeface, lists of truthy strings, a main-thread Handler, a configured HTTP client,
 * an event sink in app storage, a built-in list of seven providers, and cache-clearing actions
 * that return Unit. Each call reruns its case. Kind 18 here and kind 18 in ConfigProvider each
 * wrap the other class's kind-19 date formatter.
 */
package app.settings;

import app.store.Analytics;
import app.analytics.EventSink;

import app.defaults.Provider;

import app.settings2.StartupActions;

import app.live.player.BitFlags;
import app.defaults.ProviderFactory;

import v5.s_2;

import app.chars.CharCase;


import app.collections.Lists;
import app.collections.MapUtils;

import kotlin.Unit;


import j1.f_2;
import j1.j_2;


import app.net.HttpClient;

import app.random.RandomBase;

import app.ranges.IntRange;
import app.runtime.Helpers;

import app.defaults.SourceProvider;

import app.text.StringBuilderUtils;

import app.util.TimeUtils;


import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;

/* Produces lazily computed values; the kind passed in selects which one. */
public final class ResourceProvider implements Z4.a_2 {
    /**
     * Kinds 0 to 28 select a named case, and any other value falls to the default string resource.
     */
    public final int kind;

    public ResourceProvider(int kind) {
        this.kind = kind;
    }

    @Override // functions.Supplier
    public final Object c() {
        switch (this.kind) {
            case 0:
                return "player";
            case 1:
                return "Internet Provider";
            case 2:
                return "Privacy Policy";
            case 3:
                return Uri.parse(UrlKeys.imgurPngUrl("xPLQgXl"));
            case 4:
                return "providers";
            case 5:
                return "Xtream Codes";
            case 6:
                return "MAC Portal";
            case 7:
                return "get_simple_data_table";
            case 8:
                return "player_api.php";
            case 9:
                return "xmltv.php";
            case 10:
                return "get_series_info";
            case 11:
                return "get_live_categories";
            case 12:
                // Style 0 is the normal, non-bold, non-italic style.
                return Typeface.create("sans-serif-condensed", 0);
            case 13:
                // This list accepts "yes", unlike the shorter list in case 17; the values are
                // lowercase only.
                return Lists.of(new String[]{"1", "true", "on", "yes"});
            case 14:
                // Runnables posted to this Handler run on the UI thread, and a new Handler is made
                // on each call.
                return new Handler(Looper.getMainLooper());
            case 15: {
                s_2.a_2 builder = new s_2.a_2();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The default timeouts are 15 s to connect and 30 s for reads and writes. They are
                // set before the configurers run, so any configurer can override them.
                builder.connectTimeout = TimeUtils.toTimeout(15000L, timeUnit);
                builder.readTimeout = TimeUtils.toTimeout(30000L, timeUnit);
                builder.writeTimeout = TimeUtils.toTimeout(30000L, timeUnit);
                // Every hook registered in HttpClient.configurers receives the same builder, in
                // list order, before the client is built.
                for (Object configurer : HttpClient.configurers) {
                    ((Z4.l_2<s_2.a_2, Unit>) configurer).b(builder);
                }
                return new s_2(builder);
            }
            case 16: {
                Context appContext = Analytics.context;
                File dir = appContext.getFilesDir();
                File file = new File(dir, "blob");
                // The result of mkdirs is ignored, so a "blob" directory that already exists under
                // the app's files dir is simply reused.
                file.mkdirs();
                return new EventSink(file);
            }
            case 17:
                // Unlike case 13, this list has no "yes".
                return Lists.of(new String[]{"1", "on", "true"});
            case 18:
                return new N4.f_2<>(new ConfigProvider(19));
            case 19: {
                // Two-digit year, month and day in GMT, giving six digits with no separators.
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd", Locale.ROOT);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                return sdf;
            }
            case 20:
                // These are the names of the native libraries.
                return Lists.of(new String[]{"c++_shared", "vlc", "vlcjni"});
            case 21: {
                ArrayList res = new ArrayList(1000);
                for (int i = 1; i < 1001; i++) {
                    // For each word, the first argument is drawn from the range 2 to 5 using the
                    // shared random source, so word lengths vary, unlike ConfigProvider's fixed 3.
                    IntRange lengthRange = new IntRange(2, 5, 1);
                    String word = TextGenerator.transform(TextGenerator.randomChars(Helpers.nextIntInRange(RandomBase.SHARED, lengthRange), 2));
                    // Capitalize the first letter.
                    if (word.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = word.charAt(0);
                        word = StringBuilderUtils.appendRemainder(builder,
                                Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault())
                                : String.valueOf(first), word, 1);
                    }
                    res.add(word);
                }
                return res;
            }
            case 22:
                return "8527891235";
            case 23: {
                SourceProvider filter = new SourceProvider(12);
                // Each provider gets a name, a label, its own filter object, a type value of 2 or
                // 32, and a one-entry map from its server address to the same viewer label.
                Provider provider = new Provider("Server 1", "Alpha Stream", 0, 0, filter, 2, null, null, MapUtils.mapOf(new N4.d_2<>("http://alpha.example:4000", "Acme Viewer")), null, null, null, 65228);
                StartupActions filter2 = new StartupActions(29);
                Provider provider2 = new Provider("Server 2", "Beta Stream", 0, 0, filter2, 2, null, null, MapUtils.mapOf(new N4.d_2<>("http://beta.example:4000", "Acme Viewer")), null, null, null, 65228);
                SourceProvider filter3 = new SourceProvider(13);
                Provider provider3 = new Provider("Server 3", "Gamma Stream", 0, 0, filter3, 2, null, null, MapUtils.mapOf(new N4.d_2<>("http://gamma.example:4000", "Acme Viewer")), null, null, null, 65228);
                // Servers 4 and 6 use ProviderFactory filters and type 32; the others use
                // SourceProvider or StartupActions.
                ProviderFactory filter4 = new ProviderFactory(0);
                Provider provider4 = new Provider("Server 4", "Delta Stream", 0, 0, filter4, 32, null, null, MapUtils.mapOf(new N4.d_2<>("http://delta.example/", "Acme Viewer")), null, null, null, 65228);
                SourceProvider filter5 = new SourceProvider(14);
                Provider provider5 = new Provider("Server 5", "Epsilon Stream", 0, 0, filter5, 32, null, null, MapUtils.mapOf(new N4.d_2<>("http://epsilon.example/", "Acme Viewer")), null, null, null, 65228);
                ProviderFactory filter6 = new ProviderFactory(1);
                Provider provider6 = new Provider("Server 6", "Zeta Portal", 0, 0, filter6, 32, null, null, MapUtils.mapOf(new N4.d_2<>("http://portal.zeta.example/", "Acme Viewer")), null, null, null, 65228);
                SourceProvider filter7 = new SourceProvider(15);
                // The list keeps servers 1 to 7 in order; server 7 reuses type 2 with the zeta
                // host.
                return Lists.of(new Provider[]{provider, provider2, provider3, provider4, provider5, provider6, new Provider("Server 7", "Eta Stream", 0, 0, filter7, 2, null, null, MapUtils.mapOf(new N4.d_2<>("http://codes.zeta.example/", "Acme Viewer")), null, null, null, 65228)});
            }
            case 24:
                // The update's version file: the system property "app.update.url" names it; with
                // none set there is no address and no update check runs.
                return System.getProperty("app.update.url");
            case 25: {
                j_2 holder = j_2.u;
                // If the image pipeline holder is unset, this throws a NullPointerException with
                // this message, and case 25 lets it propagate.
                java.util.Objects.requireNonNull(holder, "ImagePipelineFactory was not initialized!");
                f_2 imagePipeline = holder.e();
                // The memory cache is cleared before the disk cache.
                imagePipeline.memoryCache.clear();
                imagePipeline.diskCache.clear();
                return Unit.INSTANCE;
            }
            case 26:
                try {
                    j_2 holder2 = j_2.u;
                    java.util.Objects.requireNonNull(holder2, "ImagePipelineFactory was not initialized!");
                    f_2 imagePipeline2 = holder2.e();
                    // The entry keyed by the Integer 16 is removed from both the encoded and
                    // decoded caches.
                    Object stringUtils = Integer.valueOf(16);
                    imagePipeline2.encodedCache.remove(stringUtils);
                    imagePipeline2.decodedCache.remove(stringUtils);
                } catch (NullPointerException ignored) {
                }
                return Unit.INSTANCE;
            case 27: {
                Z4.l_2<? super View, Unit> viewCallback = BrowseFragment.onViewClick;
                // This tests bit value 2: flags 3 gives true, and flags 1 gives false.
                return Boolean.valueOf((BitFlags.flags & 2) == 2);
            }
            case 28:
                return 840;
            default: {
                // Every kind outside 0 to 28 returns this string resource, read through the
                // application instance.
                Context appContext = NavigatorApplication.instance;
                return appContext.getString(2131952240);
            }
        }
    }
}
