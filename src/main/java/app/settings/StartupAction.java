/*
 * Runs one application startup step, chosen by kind, each time c() is called. Kind 0 returns the
 * input service and kind 4 returns a new screen-state receiver. Kind 1 checks free storage and
 * warns when it is low. Kind 2 starts the crash thread unless the package name matches a fixed
 * one, and kind 3 initializes the Scheduler unless the revision matches a fixed value. Any other
 * kind does general setup: it publishes the install id, builds a user agent, configures HTTPS
 * defaults and DNS cache properties, schedules init work, and starts cast and playback dispatches.
 * Branches that only act return Unit.INSTANCE.
 */
package app.settings;

import app.action.MultiActionHandler;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.chars.CharCase;
import unnamed.AppController;
import app.defaults.CastHelper;
import app.events.EventBus;
import app.favorites.Filter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.live.player.ActionDispatcher;
import app.live.player.AppInitTask;
import app.net.HttpClient;
import app.premium.PremiumManager;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.core.AppGlobals;
import app.util.RunOnMainPost;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.Security;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class StartupAction implements Z4.a_2 {
    /**
     * Selects the branch in c(). Values other than 0 to 4 all take the default branch.
     */
    public final int kind;
    public final NavigatorApplication app;

    public StartupAction(NavigatorApplication app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object c() {
        NavigatorApplication app = this.app;
        switch (kind) {
            case 0:
                return (InputManager) app.getSystemService("input");
            case 1: {
                Context applicationContext = app.getApplicationContext();
                // Each path that finds enough space breaks out of this labelled block. Only paths
                // that fall through reach the low-storage message at its end.
                storageCheck: {
                    try {
                        if (Build.VERSION.SDK_INT >= 30) {
                            StorageManager storageManager = app.getSystemService(StorageManager.class);
                            if (storageManager == null) {
                                break storageCheck;
                            }
                            UUID uuid = storageManager.getUuidForPath(applicationContext.getFilesDir());
                            // On API 30 and above, the allocatable bytes for the files directory's
                            // volume become whole megabytes; for example, 300 MB allocatable gives
                            // freeMegabytes 300.
                            long allocatableBytes = storageManager.getAllocatableBytes(uuid);
                            long megabyte = 1048576;
                            long freeMegabytes = allocatableBytes / megabyte;
                            // More than 500 MB free needs no action.
                            if (freeMegabytes > 500) {
                                break storageCheck;
                            }
                            // Between 100 and 500 MB, the code asks the system to allocate that
                            // many bytes; for 300 MB that is 300 × 1048576 bytes. Success ends the
                            // check, while an IOException falls through to the warning.
                            if (freeMegabytes >= 100) {
                                long bytes = freeMegabytes * megabyte;
                                try {
                                    storageManager.allocateBytes(uuid, bytes);
                                    break storageCheck;
                                } catch (IOException e) {
                                    // falls through to the low-storage message
                                }
                            } else {
                                // Below 100 MB, the delay works out to 1000 ms. A RunOnMainPost
                                // task is posted to the main handler after that delay, and the
                                // warning below is still shown.
                                long delay = (long) (Integer.valueOf(1).doubleValue() * 1000L);
                                RunOnMainPost task = new RunOnMainPost(app);
                                if (delay <= 0L) {
                                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                                } else {
                                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                                }
                            }
                        } else if (new StatFs(app.getFilesDir().getAbsolutePath()).getAvailableBytes() / 1048576 > 100) {
                            // Below API 30, more than 100 MB of available bytes from StatFs skips
                            // the warning; 100 MB or less falls through to it.
                            break storageCheck;
                        }
                    } catch (Exception e) {
                        AppGlobals.logError(e, null);
                        // An exception during the check skips the warning instead of showing it.
                        break storageCheck;
                    }
                    // Reached only when storage is judged low. The message is shown, then
                    // ResourceProvider(25) is run on the main thread.
                    DialogUtils.showMessage(null, NavigatorApplication.instance.getString(R.string.storageMemoryMessage), null);
                    AppGlobals.runOnMain(new ResourceProvider(25));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String packageName = NavigatorApplication.instance.getPackageName();
                // Any package name other than this one starts the crash thread.
                if (!Intrinsics.areEqual(packageName, "wl.giga.navigator")) {
                    NetworkFlags.startCrashThread();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int revision = AppController.instance.getRevision();
                // Scheduler.initialize runs for every revision except this one.
                if (revision != 1101952) {
                    Scheduler.initialize();
                }
                return Unit.INSTANCE;
            }
            case 4:
                return new NavigatorApplication.ScreenStateReceiver(app);
            default: {
                // Posts the encoded install id on the EventBus. getInstallId also posts it when it
                // first creates the id, so a fresh install can post it twice.
                String installId = SystemHelper.getInstallId();
                EventBus.post(InstallIdCodec.encode(installId));
                if (!AppFlags.tvBuild) {
                    // A null id hashes to 0.
                    int hash = installId != null ? installId.hashCode() : 0;
                    CharCase.checkRadix(36);
                    // Masking widens the int hash to its unsigned 32-bit value, for example -1
                    // becomes 4294967295, so the result lies between 0 and 4294967295 and is
                    // written in base 36.
                    long unsignedHash = hash & 0xffffffffL;
                    String userAgent;
                    if (unsignedHash >= 0L) {
                        CharCase.checkRadix(36);
                        userAgent = Long.toString(unsignedHash, 36);
                    } else {
                        long radix = 36;
                        long quotient = (unsignedHash >>> 1) / radix << 1;
                        long remainder = unsignedHash - quotient * radix;
                        if (remainder >= radix) {
                            remainder -= radix;
                            quotient += 1L;
                        }
                        CharCase.checkRadix(36);
                        String head = Long.toString(quotient, 36);
                        CharCase.checkRadix(36);
                        userAgent = head.concat(Long.toString(remainder, 36));
                    }
                    // The base-36 string is stored in HttpClient.userAgent, wrapped in a UrlTask
                    // of kind 3. TV builds skip this step.
                    HttpClient.userAgent = new app.player.listeners.UrlTask(userAgent, 3);
                }

                // When AllowBadSSL is on, the process-wide HTTPS defaults are replaced with a
                // TrustAllManager and an AcceptAllHostnameVerifier.
                if (AppSettings.AllowBadSSL.getBoolean(true)) {
                    try {
                        TrustAllManager trustManager = new TrustAllManager();
                        HttpsURLConnection.setDefaultHostnameVerifier(new AcceptAllHostnameVerifier());
                        SSLContext sslContext = SSLContext.getInstance("SSL");
                        if (sslContext != null) {
                            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                            HttpClient.sslHandlers.add(new MultiActionHandler(sslContext, 6, trustManager));
                        }
                        // The TLS context is set as the default socket factory after the SSL one,
                        // so TLS is the one left in effect. Only the SSL context is registered in
                        // HttpClient.sslHandlers.
                        SSLContext tlsContext = SSLContext.getInstance("TLS");
                        if (tlsContext != null) {
                            tlsContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                            HttpsURLConnection.setDefaultSSLSocketFactory(tlsContext.getSocketFactory());
                        }
                    } catch (Exception e) {
                        AppGlobals.logError(e, null);
                    }
                }

                try {
                    // Sets DNS cache lifetimes of 86400 seconds for successful lookups and 1
                    // second for failed ones. A failure here is logged and startup continues.
                    System.setProperty("networkaddress.cache.ttl", "86400");
                    Security.setProperty("networkaddress.cache.negative.ttl", "1");
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }

                Scheduler.scheduleDefault(new AppInitTask(app, 0));
                // When component is null, the package integrity check is skipped.
                PremiumManager component = app.component;
                if (component != null) {
                    component.checkPackageIntegrity();
                }

                CastHelper.initCast(app);
                int storedSeconds = PrefDefinitions.fullscreenLayout.getInt();
                // The stored setting is read as seconds. ActionDispatcher(5) is dispatched while
                // that time plus 10 seconds is at or after the offset-adjusted clock; a stored
                // 1000 s qualifies until the clock passes 1,010,000 ms.
                if (storedSeconds * 1000L + (long) (Integer.valueOf(10).doubleValue() * 1000L)
                        >= System.currentTimeMillis() + AppGlobals.timeOffset) {
                    PlaybackNotifier.dispatch(new ActionDispatcher(5));
                }

                // Dispatched on every default-branch run, whatever the check above decides.
                PlaybackNotifier.dispatch(new Filter(19));
                return Unit.INSTANCE;
            }
        }
    }
}
