/*
 * Base for the app's screens: at creation it wraps the context with the chosen locale, layers
 * font, palette and text-weight styles onto the theme and sets system UI flags. Pause, resume and
 * stop are reported to lifecycle listeners and to analytics. Activity results go first through the
 * backup export/import handling, then to a one-shot callback for the request code, or else to
 * every result listener. The lazily built LifecycleCallback is added to PlaybackNotifier.listeners
 * in onResume and removed in onPause, so this activity's callback is registered only while it is
 * resumed.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.action.ActionBinder;
import app.actions2.DispatchTask;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.store.Analytics;
import app.settings.DialogUtils;
import app.settings.LocaleHelper;
import app.settings.NetworkFlags;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.ThemeVariant;
import app.ui.dialogs.BackupDialogs;
import app.ui.dialogs.DialogOptions;
import app.ui.dialogs.DialogOptions;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public abstract class BaseActivity
        extends FragmentActivity {
    public static final int FLAG_NONE = 0x0;
    public final ConcurrentSkipListSet<Integer> requestCodes;
    /**
     * Each entry pairs a string key with a callback. The list is copy-on-write, so listeners may
     * be added or removed while a lifecycle method iterates it. States sent: 1 on resume, 2 on
     * pause, 3 on stop.
     */
    public final CopyOnWriteArrayList<N4.d_2<String, Z4.l_2<ActivityState, Unit>>> lifecycleListeners;
    /**
     * One-shot callbacks keyed by request code. Each is removed when its result arrives and is
     * invoked only for RESULT_OK with non-null data.
     */
    public final SparseArray<Z4.l_2<Intent, Unit>> activityResultCallbacks;
    /**
     * Receive every result that no one-shot callback claimed. This is a plain list, so changing it
     * during dispatch would throw.
     */
    public final ArrayList<N4.d_2<Integer, Z4.q_2<Integer, Integer, Intent, Unit>>> resultListeners;
    /**
     * Built on first getValue. onResume and onPause both cast the same instance to
     * LifecycleCallback, so the remove in onPause matches the earlier add.
     */
    public final N4.f_2 lazyCallback;

    public BaseActivity() {
        requestCodes = new ConcurrentSkipListSet<>();
        lifecycleListeners = new CopyOnWriteArrayList<N4.d_2<String, Z4.l_2<ActivityState, Unit>>>();
        activityResultCallbacks = new SparseArray<Z4.l_2<Intent, Unit>>();
        resultListeners = new ArrayList<>();
        lazyCallback = new N4.f_2<>(new TaskDispatcher(0, this));
    }

    /**
     * Sent as the screen name with the pause_act and resume_act analytics events.
     */
    public abstract String getScreenName();

    /**
     * Empty by default; subclasses override it.
     */
    public void onReady() {

    }

    @Override
    public void attachBaseContext(Context base) {
        // The locale wrap happens before super so resources resolved through this activity use the
        // chosen locale.
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.currentLocale(base), false));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // backup export (1012) and import (1013) results
            if (AppFlags.isEnabled && resultCode == Activity.RESULT_OK) {
                // The export text is written to the document the user picked. The stream is closed
                // with the throwable before rethrowing, and with null on success.
                if (requestCode == 1012) {
                    String data0 = BackupDialogs.exportData(
                            new DialogOptions(true, true, true, true, false, 48)
                    );
                    if (data0 != null) {
                        OutputStream os = getContentResolver().openOutputStream(data == null ? null : data.getData());
                        if (os != null) {
                            try {
                                byte[] data1 = data0.getBytes(i5.a_2.b);
                                os.write(data1);
                            } catch (Throwable th) {
                                h1.v_2.d(os, th);
                                throw th;
                            }
                            h1.v_2.d(os, null);
                        }
                    } else {
                        // When export produces no text, a message is shown and the method returns,
                        // so neither the callbacks nor super see this result.
                        final DialogUtils dialogUtils = DialogUtils.INSTANCE;
                        final BaseActivity baseForDialog = this;
                        final Context ctx = NavigatorApplication.instance;
                        DialogUtils.showMessage(baseForDialog, (ctx == null ? null : ctx).getString(0x7f1302db), null);
                        return;
                    }
                } else if (requestCode == 1013) {
                    InputStream is = getContentResolver().openInputStream(data == null ? null : data.getData());
                    if (is != null) {
                        try {
                            String data2 = new String(q1.u_2.p(is), i5.a_2.b);
                            // importData returning 0 counts as success and selects the first
                            // message; any other value selects the second. Either way, flow goes
                            // on to the callback dispatch below.
                            boolean ok = BackupDialogs.importData(data2, new DialogOptions(true, true, true, false, 56), null) == 0;
                            if (ok) {
                                final DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                                final BaseActivity baseForDialog2 = this;
                                final Context ctx = NavigatorApplication.instance;
                                DialogUtils.showMessage(baseForDialog2, (ctx == null ? null : ctx).getString(0x7f1301c4), null);
                            } else {
                                final DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                                final BaseActivity baseForDialog2 = this;
                                final Context ctx = NavigatorApplication.instance;
                                DialogUtils.showMessage(
                                        baseForDialog2,
                                        (ctx == null ? null : ctx).getString(0x7f13017a),
                                        null);
                            }
                        } catch (Throwable th4) {
                            h1.v_2.d(is, th4);
                            throw th4;
                        }
                        h1.v_2.d(is, null);
                    }
                }
            }
            {
                // A registered one-shot callback takes precedence: the listeners are skipped and
                // the return also skips super.
                final Z4.l_2<Intent, Unit> cb = activityResultCallbacks.get(requestCode);
                if (cb != null) {
                    activityResultCallbacks.remove(requestCode);
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        cb.b(data);
                    }
                    return;
                }
                // Data may be null here, and listeners receive any result code, not only
                // RESULT_OK.
                for (final N4.d_2<Integer, Z4.q_2<Integer, Integer, Intent, Unit>> p : resultListeners) {
                    p.k.f(requestCode, resultCode, data);
                }
            }

        } catch (Exception e) {
            final N4.f_2 lazy2 = AppGlobals.mainHandler;
            // The log tag carries the request code, e.g. "rc=1013". Returning skips super for a
            // failed result.
            final String s = "rc=" + requestCode;
            AppGlobals.logError(e, s);
            return;
        }
        // Reached only when no one-shot callback claimed the result, no exception was thrown and
        // the export did not fail.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        final N4.f_2 lazy2 = AppGlobals.mainHandler;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final N4.f_2 lazy2 = AppGlobals.mainHandler;
        super.onCreate(savedInstanceState);
        {
            // Styles are applied with force after super.onCreate. Each later applyStyle overrides
            // attributes set by earlier ones, so the palette overrides the font style and text
            // weight overrides both.
            getTheme().applyStyle(AppSettings.FontStyle.resourceId(), true);
            PaletteTheme.applyPaletteTheme(getTheme());
            applyTextWeightTheme();

        }
        applySystemUi(getWindow());
        // Player screens keep the display on.
        if (isPlayerActivity()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Binding is repeated in onResume.
        ActionBinder.bind(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        final N4.f_2 lazy2 = AppGlobals.mainHandler;
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        final N4.f_2 lazy2 = AppGlobals.mainHandler;
        super.onPause();
        // Listeners are notified after super.onPause has run.
        for (final N4.d_2<String, Z4.l_2<ActivityState, Unit>> lifecycle : lifecycleListeners) {
            lifecycle.k.b(new ActivityState(2));
        }

        Analytics.logEvent("pause_act", getScreenName());
        final LifecycleCallback value = (LifecycleCallback) lazyCallback.getValue();
        // Stops playback notifications reaching this activity while it is not in the foreground.
        PlaybackNotifier.listeners.remove(value);
    }

    @Override
    public void onResume() {

        final N4.f_2 lazy2 = AppGlobals.mainHandler;
        super.onResume();
        for (final N4.d_2<String, Z4.l_2<ActivityState, Unit>> lifecycle : lifecycleListeners) {
            lifecycle.k.b(new ActivityState(1));
        }

        DialogUtils.setupWindow(this.getWindow());
        Analytics.logEvent("resume_act", getScreenName());
        View view = getWindow().getDecorView();
        // Only ever sets the flag to true here; leaving touch mode does not clear it.
        if (view != null && view.isInTouchMode()) {
            DialogUtils.touchMode = true;
        }

        // Each listener already registered gets a DispatchTask on the scheduler. The loop runs
        // before this activity's own callback is added below, so that callback is not among them.
        for (final PlaybackNotifier.PlaybackListener notifyTarget : PlaybackNotifier.listeners) {
            Scheduler.scheduleDefault(
                    new DispatchTask(notifyTarget, 24, this)
            );
        }

        ActionBinder.bind(this);
        final LifecycleCallback value = (LifecycleCallback) lazyCallback.getValue();
        PlaybackNotifier.listeners.add(value);
    }

    @Override
    public void onStop() {
        final N4.f_2 lazy2 = AppGlobals.mainHandler;
        super.onStop();
        for (final N4.d_2<String, Z4.l_2<ActivityState, Unit>> lifecycle : lifecycleListeners) {
            lifecycle.k.b(new ActivityState(3));
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        final N4.f_2 lazy2 = AppGlobals.mainHandler;
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // When focus returns, the runnable re-applies the system UI flags 2 × 1.0E3 = 2000 ms
            // later on the shared main handler. It skips a finishing activity and logs, rather
            // than throws, any exception.
            final int delay = 2;
            // re-apply the system Ui flags a while after focus comes back
            final Runnable r = new Runnable() {
                @Override
                public final void run() {
                    final Activity s = BaseActivity.this;
                    try {
                        if (!s.isFinishing()) {
                            BaseActivity.applySystemUi(s.getWindow());
                        }
                    } catch (Exception e) {
                        AppGlobals.logError(e, null);
                    }
                }
            };
            if (delay <= 0) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(r);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(r, (long) (((double) delay) * 1.0E3));
            }
        }
    }

    /**
     * Has effect only on API 28 and higher. Setting value to style: -1 gives 2132017490, 1 gives
     * 2132017488, 2 gives 2132017489, and 0 or any other value keeps 2132017491.
     */
    public final void applyTextWeightTheme() {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            Resources.Theme theme = getTheme();
            final AppSettings textWeight = AppSettings.TextWeight;
            final int readInt = (int) textWeight.getInt(true);
            int id = 2132017491;
            if (readInt != -1) {
                if (readInt != 0) {
                    if (readInt != 1) {
                        if (readInt == 2) {
                            id = 2132017489;
                        }
                    } else {
                        id = 2132017488;
                    }
                }
            } else {
                id = 2132017490;
            }
            theme.applyStyle(id, true);
        }
    }

    public boolean isPlayerActivity() {
        return this instanceof PlayerActivity;
    }

    /**
     * Resolves the PaletteStyle setting to a theme style, then layers optional text and highlight
     * colour styles on top.
     */
    public static final class PaletteTheme {
        public static void applyPaletteTheme(Resources.Theme theme) {
            final AppSettings paletteStyle = AppSettings.PaletteStyle;
            final String readString = paletteStyle.getString(true);
            Integer o = null;
            // random palettes skip the lookup by name
            boolean randomPicked = false;
            if (readString != null) {
                // Matches on hashCode and then equals, as a string switch does. Each of the four
                // random keys picks a variant with its own argument: "rndg" 0, "rndt" 1, "rnd"
                // Integer.MIN_VALUE, "rnds" -1.
                switch (readString.hashCode()) {
                    case 3505087: {
                        if (readString.equals("rndg")) {
                            o = AppSettings.Companion.pickVariant(0, true).index;
                            randomPicked = true;
                        }
                    }
                    break;
                    case 3505100: {
                        if (readString.equals("rndt")) {
                            o = AppSettings.Companion.pickVariant(1, true).index;
                            randomPicked = true;
                        }
                    }
                    break;
                    case 113064: {
                        if (readString.equals("rnd")) {
                            o = AppSettings.Companion.pickVariant(Integer.MIN_VALUE, true).index;
                            randomPicked = true;
                        }
                    }
                    break;
                    case 3505099: {
                        if (readString.equals("rnds")) {
                            o = AppSettings.Companion.pickVariant(-1, true).index;
                            randomPicked = true;
                        }
                    }
                    break;

                }
            }
            if (!randomPicked) {
                ThemeVariant value = null;
                // Otherwise the first variant whose name equals the setting wins, by linear scan.
                final Iterator it = ((Iterable) ThemeVariant.keyLazy.getValue()).iterator();
                while (it.hasNext()) {
                    final Object any = it.next();
                    if (Intrinsics.areEqual(((ThemeVariant) any).name, readString)) {
                        value = (ThemeVariant) any;
                        break;
                    }
                }

                if (value != null) {
                    o = value.index;
                }
            }
            final int b;
            if (o != null) {
                b = o;
            } else {
                // An unknown or unset palette name falls back to the default index from
                // ThemeVariant.valueLazy.
                b = ((Number) ((N4.d_2) ThemeVariant.valueLazy.getValue()).k).intValue();
            }
            theme.applyStyle(b, true);
            // Applied after the base palette, so these override it. Text uses the entry's
            // lightColor and highlight its darkColor; a key missing from the colour map is
            // ignored.
            final String readString2 = AppSettings.PaletteText.getString(true);
            if (readString2 != null) {
                final ThemeVariant.ThemeColors.ColorEntry colorEntry = (ThemeVariant.ThemeColors.ColorEntry) ((Map) ThemeVariant.colorsLazy.getValue()).get(readString2);
                if (colorEntry != null) {
                    theme.applyStyle(colorEntry.lightColor, true);
                }
            }
            final String readString3 = AppSettings.PaletteHighlight.getString(true);
            if (readString3 != null) {
                final ThemeVariant.ThemeColors.ColorEntry colorEntry2 = (ThemeVariant.ThemeColors.ColorEntry) ((Map) ThemeVariant.colorsLazy.getValue()).get(readString3);
                if (colorEntry2 != null) {
                    theme.applyStyle(colorEntry2.darkColor, true);
                }
            }
        }

    }

    /**
     * Static so both onCreate and the delayed focus runnable can use it. A null window is a no-op.
     */
    public static void applySystemUi(Window window) {
        if (window == null) {
            return;
        }
        final boolean readBoolean = AppSettings.PhoneNavBar.getBoolean(true);
        boolean b;
        if (readBoolean) {
            if (NetworkFlags.isFeatureG()) {
                b = true;
            } else {
                b = false;
            }
        } else {
            b = false;
        }
        // the navigation bar stays visible only when both checks pass; always immersive sticky
        int n = 0;
        if (b) {
            n = 1284;
        } else {
            n = 1798;
        }
        // The 0x1800 bits are ORed into whichever base value was chosen.
        window.getDecorView().setSystemUiVisibility(n | 0x1800);
    }

}
