/*
 * Self-update flow that starts when a checker is constructed for an activity. The constructor runs
 * checkForUpdate only when both static hooks, the manifest URL supplier and the version-to-URL
 * mapper, are set. checkForUpdate waits for a readiness bit, applies a throttle to automatic
 * checks, reads the installed version and picks an installer. It then downloads the version
 * manifest and hands the result to UpdateResultHandler along with this checker. The nested
 * installers are two ways of installing a downloaded package: a package-installer session, or an
 * install intent given a FileProvider URI.
 */
package app.defaults;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.FileProvider;

import app.settings2.OptionSupplier;
import app.settings2.OptionValueProvider;
import app.settings2.PrefDefinitions;
import app.settings2.StartupActions;

import app.live.player.BitFlags;

import app.core.AppGlobals;
import app.core.RefreshInterval;

import app.net.HttpClient;

import app.prefs.ChannelSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public final class UpdateChecker {

    /**
     * Maps parsed version info to the package download URL; UpdateResultHandler stops without
     * downloading when this is null or returns null.
     */
    public static Z4.l_2<? super VersionInfo, String> urlMapper;
    /**
     * Supplies the manifest URL; a null supplier or a null result ends the check without any
     * network call.
     */
    public static Z4.a_2<String> downloadUrlSupplier;

    /**
     * Parses the downloaded manifest body into a VersionInfo; UpdateResultHandler stops when it
     * yields null.
     */
    public static final StartupActions versionParser = new StartupActions(18);
    public static final OptionValueProvider lastCheckStore = new OptionValueProvider(
        20
    );
    public static final OptionSupplier delayStore = new OptionSupplier(
        29
    );
    public static final List<String> stableChannels =
        Collections.singletonList("stable");
    /**
     * Holds the earliest time, in epoch seconds shifted by the app's time offset, at which the
     * next automatic check may run; checkForUpdate writes it before each manifest download.
     */
    public static final ChannelSource checkPreference = new ChannelSource(
        "mod/upd/check",
        false,
        null,
        true,
        false,
        false,
        null,
        false,
        false,
        null,
        3574
    );
    public static final ChannelSource channelPreference = new ChannelSource(
        "mod/upd/channel",
        false,
        new OptionValueProvider(21),
        true,
        false,
        false,
        null,
        false,
        false,
        null,
        3570
    );

    public final Activity activity;
    /**
     * The constructor always sets this to 1, so the intent installer is the one chosen.
     */
    public final int mode;
    public final boolean userRequested;

    public UpdateChecker(
        Activity activity,
        boolean userRequested,
        int flags
    ) {
        // Bit 4 of flags forces userRequested to false: flags 2 keeps the passed value, while
        // flags 6 clears it.
        boolean userRequested2 = !((flags & 4) != 0) ? userRequested : false;

        this.activity = activity;
        mode = 1;
        this.userRequested = userRequested2;
        if (
            downloadUrlSupplier != null &&
                UpdateChecker.urlMapper != null
        ) {
            checkForUpdate();
        }
    }

    public final void checkForUpdate() {
        N4.d_2 versionInfo = null;
        String releaseName;
        Installer installer;
        if (activity.isFinishing()) {
            return;
        } else {
            int flags = BitFlags.flags;
            // Until bit 8 of BitFlags.flags is set, the check reposts itself every 5000 ms on the
            // main handler and rechecks on each attempt that the activity isn't finishing.
            if (!((flags & 8) == 8)) {
                // Not ready yet: try again in five seconds
                Integer seconds = 5;
                long delay = (long) (seconds * 1000L);
                Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            checkForUpdate();
                        } catch (Exception e) {
                            AppGlobals.logError(e, null);
                        }
                    }
                };
                if (delay > 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                }
                return;
            } else {
                // Automatic checks are throttled unless noUpdate is on: they stop when
                // lastCheckTime plus a fixed constant is at or past the shifted current time, or
                // when the stored next-check second is still ahead of now.
                if (!this.userRequested) {
                    if (!Intrinsics.areEqual(PrefDefinitions.noUpdate.getValue(), "on")) {
                        long lastCheckTime =
                            ((RefreshInterval) UpdateChecker.lastCheckStore.c()).millis;
                        long shift = AppGlobals.timeOffset;
                        long currentTime = System.currentTimeMillis() + shift;
                        if ((1753395226693L + lastCheckTime) >= currentTime
                            || checkPreference.getInt() > (int) (currentTime / 1000L)
                        ) {
                            return;
                        }
                    }
                }

                if (UpdateChecker.downloadUrlSupplier != null) {
                    String downloadUrl = UpdateChecker.downloadUrlSupplier.c();
                    if (downloadUrl != null) {
                        Context applicationContext =
                            activity.getApplicationContext();
                        try {
                            PackageManager pm =
                                applicationContext.getPackageManager();
                            PackageInfo packageInfo =
                                pm.getPackageInfo(
                                    applicationContext.getPackageName(),
                                    0
                                );
                            // From API 28 the long version code is read and truncated to int;
                            // earlier releases use the int versionCode field.
                            if (Build.VERSION.SDK_INT >= 28) {
                                String versionName = packageInfo.versionName;
                                Integer versionCode = (int) packageInfo.getLongVersionCode();
                                versionInfo = new N4.d_2<>(versionName, versionCode);
                            } else {
                                String versionName = packageInfo.versionName;
                                Integer versionCode = packageInfo.versionCode;
                                versionInfo = new N4.d_2<>(versionName, versionCode);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            AppGlobals.logError(e, null);
                        }
                        if (versionInfo == null) {
                            return;
                        } else {
                            releaseName = (String) versionInfo.j;
                            int number = ((Number) versionInfo.k).intValue();
                            switch (mode) {
                                case 0:
                                    installer = new SessionInstaller();
                                    break;
                                case 1:
                                    installer = new IntentInstaller();
                                    break;
                                default:
                                    return;
                            }
                            // An unsupported installer ends the check before the next-check time
                            // is stored or anything is downloaded.
                            if (!installer.isSupported()) {
                                return;
                            } else {
                                long shift = AppGlobals.timeOffset;
                                // Stores now plus the delay setting, in seconds, as the next
                                // allowed check before the download starts, so a failed download
                                // still waits out the full delay; for example, now at 1,000,000 s
                                // with an 86,400,000 ms delay stores 1,086,400.
                                checkPreference.set(
                                    (int) ((System.currentTimeMillis() + shift) / 1000L)
                                        + (int) (((RefreshInterval) delayStore.c()).millis / 1000L)
                                );
                                // The manifest response goes to UpdateResultHandler together with
                                // the installed version code, this checker, the version name and
                                // the installer.
                                HttpClient.download(
                                    new UpdateResultHandler(
                                        number,
                                        this,
                                        releaseName,
                                        installer
                                    ),
                                    downloadUrl
                                );
                                return;
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Installs by streaming the file into a package-installer session and committing it;
     * isSupported reports true only below API 29.
     */
    public static final class SessionInstaller implements Installer {

        @Override
        public final boolean isSupported() {
            boolean supported = true;
            if (Build.VERSION.SDK_INT >= 29) {
                supported = false;
            }

            return supported;
        }

        @Override
        public final boolean install(Activity activity, File file)
            throws IOException {
            PackageManager pm = activity.getPackageManager();
            PackageInstaller installer = pm.getPackageInstaller();
            PackageInstaller.SessionParams params =
                new PackageInstaller.SessionParams(1);
            params.setAppPackageName(activity.getPackageName());
            int sessionId = installer.createSession(params);
            PackageInstaller.Session session =
                installer.openSession(sessionId);
            try {
            // If the copy fails, the write stream is closed with any close error attached as
            // suppressed, and the original throwable is rethrown; the outer finally still closes
            // the session.
            OutputStream out = session.openWrite("app", 0L, -1L);
            FileInputStream fis = new FileInputStream(file);
            Throwable failure = null;

            try {
                q1.u_2.f(fis, out);
            } catch (Throwable t) {
                failure = t;
                try {
                    out.close();
                } catch (IOException e) {
                    t.addSuppressed(e);
                }
                throw t;
            } finally {
                h1.v_2.d(fis, failure);
            }

            // fsync flushes the written bytes to the session before the stream is closed and the
            // session committed.
            session.fsync(out);
            out.close();
            int flags = 0;
            // The extra flag bit is added only from API 31; earlier releases pass flags 0.
            if (Build.VERSION.SDK_INT >= 31) {
                flags = flags | 67108864;
            }

            // The commit result is delivered as a broadcast of this action, and the session id is
            // used as the request code so that each session gets its own PendingIntent.
            PendingIntent pendingIntent =
                PendingIntent.getBroadcast(
                    activity,
                    sessionId,
                    new Intent("android.intent.action.MY_PACKAGE_REPLACED"),
                    flags
                );
            session.commit(pendingIntent.getIntentSender());
            return true;
            } finally {
                session.close();
            }
        }
    }

    /**
     * Installs by starting an install-package activity with a content URI from the app's
     * FileProvider authority, which is the package name plus .provider; isSupported reports true
     * from API 24.
     */
    public static final class IntentInstaller implements Installer {
        @Override
        public final boolean isSupported() {
            return Build.VERSION.SDK_INT >= 24;
        }

        @Override
        public final boolean install(Activity activity, File file) {
            boolean started;
            if (Build.VERSION.SDK_INT >= 24) {
                Context context = activity.getApplicationContext();
                StringBuilder sb = new StringBuilder();
                sb.append(
                    activity.getApplicationContext().getPackageName()
                );
                sb.append(".provider");
                Uri uri =
                    FileProvider.c(0, context, sb.toString())
                        .b(file);
                Intent intent = new Intent(
                    "android.intent.action.INSTALL_PACKAGE"
                );
                intent.setDataAndType(
                    uri,
                    "application/vnd.android.package-archive"
                );
                intent.addFlags(1);
                // A true result only means the install activity was started, not that installation
                // succeeded.
                activity.startActivity(intent);
                started = true;
            } else {
                started = false;
            }

            return started;
        }
    }

    public interface Installer {
        boolean isSupported();

        boolean install(Activity activity, File file)
            throws IOException;
    }

    /**
     * Parsed manifest holding the newest version code, a minimum version, a release name and
     * whether the update is mandatory; a mandatory update makes UpdateResultHandler turn noUpdate
     * on.
     */
    public static final class VersionInfo {

        public VersionInfo(
            int latestVersion,
            int minVersion,
            String releaseName,
            boolean mandatory
        ) {
            this.releaseName = releaseName;
            this.latestVersion = latestVersion;
            this.minVersion = minVersion;
            this.mandatory = mandatory;
        }

        public final String releaseName;
        public final int latestVersion;
        public final int minVersion;
        public final boolean mandatory;
    }
}
