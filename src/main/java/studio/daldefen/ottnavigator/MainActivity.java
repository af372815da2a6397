/*
 * Hosts one BrowseFragment in the window's content area and routes back presses, the search key,
 * orientation changes and readiness callbacks to it. onCreate passes the fragment any auto-open
 * channel, time range or VOD item from the launching intent's extras, adds it, and keeps a weak
 * reference that currentFragment() checks before each use. Back presses go through a fixed chain:
 * an open cancelable dialog, the fragment's own handler, a throttle check, then a two-press
 * confirmation.
 */
package studio.daldefen.ottnavigator;

import app.dialogs.SearchDialog;

import app.settings.ConfigProvider;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings.UrlKeys;

import app.core.AppGlobals;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.v_2;

import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;

import app.actions.BaseActivity;
import app.actions.BaseFragment;

import app.catalog.Scheduler;


import app.live.player.ViewAttachedRefreshRunnable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class MainActivity extends BaseActivity {
    /**
     * Weak so the activity does not keep a removed fragment alive; set at the end of onCreate.
     */
    public WeakReference<BrowseFragment> currentFragmentRef;
    public boolean firstLaunch;
    public long lastBackPressTime;

    /**
     * Returns null when the reference is unset or cleared or the fragment fails the checks below,
     * so every caller must skip its work on null.
     */
    public final BrowseFragment currentFragment() {
        BrowseFragment browseFragment;
        Reference reference = this.currentFragmentRef;
        if (reference != null) {
            browseFragment = (BrowseFragment) reference.get();
        } else {
            browseFragment = null;
        }
        // Only a fragment that is added, attached, resumed and not being removed counts
        if (browseFragment != null && browseFragment.s() && !browseFragment.t() && browseFragment.j >= 7 && !browseFragment.I) {
            return browseFragment;
        }
        return null;
    }

    @Override
    public final void onReady() {
        BrowseFragment currentFragment = currentFragment();
        if (currentFragment != null) {
            NavigatorApplication.AppAccess.getComponent();
            View view = currentFragment.state;
            // A delay of -1 is not positive, so the runnable goes straight onto the main handler
            // queue; it gets the fragment's view only through a weak reference.
            long longValue = Integer.valueOf(-1).longValue();
            WeakReference weakReference = new WeakReference<>(view);
            ViewAttachedRefreshRunnable viewAttachedRefreshRunnable = new ViewAttachedRefreshRunnable(weakReference, currentFragment);
            if (longValue <= 0) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(viewAttachedRefreshRunnable);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(viewAttachedRefreshRunnable, longValue);
            }
        }
    }

    public static boolean portrait;
    /**
     * Read as a Boolean in onCreate and onConfigurationChanged; while true the activity follows
     * user rotation and keeps portrait up to date.
     */
    public static final N4.f_2 autoRotateLock;
    public static WeakReference<MainActivity> instance;

    static {
        ConfigProvider provider = new ConfigProvider(24);
        autoRotateLock = new N4.f_2<>(provider);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        BrowseFragment browseFragment = currentFragment();
        androidx.fragment.app.k_2 openDialog = null;
        if (browseFragment != null) {
            Reference reference = browseFragment.fragmentRef;
            if (reference != null) {
                openDialog = (androidx.fragment.app.k_2) reference.get();
            }
        }
        if (openDialog instanceof BaseFragment && ((BaseFragment) openDialog).s() && !((BaseFragment) openDialog).t()) {
            View contentView = ((BaseFragment) openDialog).N;
            // A dialog that is attached to a window, visible (0 is View.VISIBLE) and cancelable
            // makes the method return without acting, so nothing behind it reacts to the same
            // press.
            if (contentView != null && contentView.getWindowToken() != null && ((BaseFragment) openDialog).N.getVisibility() == 0 && ((BaseFragment) openDialog).isCancelable()) {
                return;
            }
        }
        BrowseFragment currentFragment = currentFragment();
        if (currentFragment != null && currentFragment.handleBack()) {
            return;
        }
        // The Launcher setting is read with true as its default; while it is on, a throttled state
        // also ends handling.
        if (AppSettings.Launcher.getBoolean(true)) {
            if (NavigatorApplication.instance.shouldThrottle()) {
                return;
            }
        }
        // A second back press within two seconds leaves the screen
        if (lastBackPressTime + 2000 < System.currentTimeMillis() + AppGlobals.timeOffset) {
            // Both times use the same offset-adjusted clock. E.g. with 10000 stored, a press at
            // 11500 goes on to exit (12000 is not below 11500), while a press at 12500 shows the
            // message again and restarts the window.
            DialogUtils.showMessage(this, NavigatorApplication.instance.getString(2131952435), null);
            lastBackPressTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            return;
        }
        // On exit the task is finished and removed, the application is marked ready, and
        // Scheduler.executor is cleared before its old value goes to AppState.startWorker, so
        // later reads of the field find null.
        if (PrefDefinitions.appBackExit.getBoolean()) {
            finishAndRemoveTask();
            NavigatorApplication.instance.isReady = true;
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = Scheduler.executor;
            Scheduler.executor = null;
            AppState.startWorker(scheduledThreadPoolExecutor);
        } else {
            a().b();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Orientation 1 is portrait and 2 landscape; other values leave portrait as it was.
        if (((Boolean) autoRotateLock.getValue()).booleanValue()) {
            int i = configuration.orientation;
            if (i != 1) {
                if (i == 2) {
                    portrait = false;
                    return;
                }
                return;
            }
            portrait = true;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String channelId;
        super.onCreate(bundle);
        instance = new WeakReference<>(this);
        if (((Boolean) autoRotateLock.getValue()).booleanValue()) {
            // 2 is SCREEN_ORIENTATION_USER; portrait is assumed until a configuration change says
            // otherwise.
            setRequestedOrientation(2);
            portrait = true;
        }
        BrowseFragment browseFragment = new BrowseFragment();
        // A null bundle means no saved state, so a creation without one, or with firstLaunch set,
        // marks a fresh start; the flag is cleared once used.
        if (firstLaunch || bundle == null) {
            browseFragment.freshStart = true;
            firstLaunch = false;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                channelId = extras.getString("_auto_open_ch_id");
            } else {
                channelId = null;
            }
        } else {
            channelId = null;
        }
        if (channelId != null) {
            browseFragment.pendingChannelId = channelId;
            Intent intent1 = getIntent();
            long from = 0L;
            if (intent1 != null) {
                Bundle extras = intent1.getExtras();
                if (extras != null) {
                    // Bundle.getLong gives 0 for a missing key, and pendingTime is set only when
                    // both values are positive; e.g. from=5000 with no position leaves it unset.
                    from = extras.getLong("_auto_open_vid_from");
                }
            }
            long position = 0L;
            Intent intent2 = getIntent();
            if (intent2 != null) {
                Bundle extras = intent2.getExtras();
                if (extras != null) {
                    position = extras.getLong("_auto_open_vid_pos");
                }
            }
            if (from > 0L && position > 0L) {
                browseFragment.pendingTime = new N4.d_2<>(from, position);
            }
        }

        Intent onCreateIntent = getIntent();
        if (onCreateIntent != null) {
            Bundle bundle2 = onCreateIntent.getExtras();
            if (bundle2 != null) {
                String string = bundle2.getString("_auto_open_vod_id");
                if (string != null) {
                    browseFragment.pendingVodPath = string;
                }
            }
        }
        v_2 fragmentManager = s();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.d(android.R.id.content, browseFragment);
        transaction.f(true);
        this.currentFragmentRef = new WeakReference<>(browseFragment);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 84 is KEYCODE_SEARCH. With the feature flag on, the key is always consumed: the search
        // dialog opens when shouldThrottle() is true, otherwise a message is shown.
        if (i == 84) {
            if (NetworkFlags.isFeatureJ()) {
                if (NavigatorApplication.instance.shouldThrottle()) {
                    new SearchDialog(this, null, false, false, true, null, null, 110);
                } else {
                    DialogUtils.showMessage(this, NavigatorApplication.instance.getString(2131952067), null);
                }
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final String getScreenName() {
        return (String) UrlKeys.mainSection.getValue();
    }
}
