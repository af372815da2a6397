/*
 * Static gateway between the app and the cast framework. initCast builds the cast context on the
 * main thread and marks casting connected. attachButton wires a cast button into an activity and
 * shows or hides it. castChannel and castVod check that casting is enabled, connected and has n
 * set on the context, and then queue the matching task. The static fields hold the shared cast
 * context and weak references to a channel or VOD item waiting to be cast, which CastListener
 * replays when casting becomes available.
 */
package app.defaults;

import app.action.HostContext;

import app.settings.DialogUtils;

import app.settings2.AppSettings;

import app.actions.ActionTask;

import app.actions2.DispatchTask;

import app.cast.CastStateHandler;

import app.catalog.Scheduler;

import app.settings.NetworkFlags;

import app.core.AppGlobals;

import vod.parser.CatalogItem;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ui.CastProxy;
import studio.daldefen.ottnavigator.VodPlayController.VodInfo;

import u3.v_2;

import E3.m_2;

public final class CastHelper
{
    public static void initCast(final Context context) {
        // Nothing happens when the module setting is off, connected is already set, or the network
        // is restricted.
        if (AppSettings.ModuleChromecast.getBoolean(true) && !CastHelper.connected) {
            if (NetworkFlags.isRestricted()) {
                return;
            }
            // The delay is fixed at -1, so the n <= 0 branch is taken and the runnable is posted
            // with no delay.
            final Integer value = -1;
            final long n = value.longValue();
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    final u3.b_2 b;
                    // If the cast framework can't be obtained for this context, the runnable
                    // returns quietly and connected stays false, so a later initCast call tries
                    // again.
                    try {
                        b = u3.b_2.b(context);
                    }
                    catch (Exception ex) {
                        return;
                    }
                    try {
                        CastHelper.connected = true;
                        final r2.e_2 player = new r2.e_2(b);
                        player.j = new CastListener();
                        CastHelper.castContext = player;
                    }
                    catch (Exception ex) {
                        AppGlobals.logError(ex, null);
                    }
                }
            };
            if (n <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
            }
            else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, n);
            }
        }
    }
    
    public static void attachButton(final Activity pendingActivityRef, final CastProxy castProxy) {
        // Wiring happens only when there is a button, casting was initialised and the module is
        // enabled; otherwise the proxy, if present, is hidden.
        if (((castProxy != null) ? castProxy.getButton() : null) != null && CastHelper.connected && AppSettings.ModuleChromecast.getBoolean(true)) {
            try {
                final u3.b_2 a = u3.b_2.b(pendingActivityRef);
                a.a(new CastStateHandler(3, castProxy));
                m_2.b();
                final u3.h_2 c = a.c;
                int d;
                // Reads the current cast state; when the remote call fails the state is taken as
                // 1, which hides the button just as a reported 1 would.
                try {
                    d = c.a.d();
                }
                catch (RemoteException ex) {
                    u3.h_2.c.b("Unable to call %s on %s.", new Object[] { "addCastStateListener", v_2.class.getSimpleName() });
                    d = 1;
                }
                if (d == 1) {
                    castProxy.setVisibility(8);
                }
                else {
                    castProxy.setVisibility(0);
                }
                u3.a_2.a(pendingActivityRef, castProxy.getButton());
            }
            catch (Exception ex2) {
                AppGlobals.logError(ex2, null);
            }
            return;
        }
        if (castProxy != null) {
            castProxy.setVisibility(8);
        }
    }
    
    public static boolean castChannel(final HostContext hostContext, final boolean b) {
        if (!CastHelper.connected || !AppSettings.ModuleChromecast.getBoolean(true)) {
            return false;
        }
        final r2.e_2 castContext = CastHelper.castContext;
        if (castContext == null) {
            return false;
        }
        // Without n set on the context, nothing is queued and false is returned.
        if (castContext.n == null) {
            return false;
        }
        final NavigatorApplication instance = NavigatorApplication.instance;
        // shouldThrottle gates the cast: when it is true a DispatchTask is queued on the default
        // scheduler and true is returned; otherwise false is returned, after a message unless b is
        // true.
        if ((instance != null ? instance : null).shouldThrottle()) {
            Scheduler.scheduleDefault(new DispatchTask(hostContext, 21, castContext));
            return true;
        }
        // Passing true silences the message; CastListener's replay passes false, so a replay that
        // can't cast still shows it.
        if (!b) {
            final DialogUtils instance2 = DialogUtils.INSTANCE;
            final NavigatorApplication instance3 = NavigatorApplication.instance;
            DialogUtils.showMessage(null, (instance3 != null ? instance3 : null).getString(2131952067), null);
        }
        return false;
    }
    
    public static boolean castVod(final CatalogItem catalogItem, final String s, final boolean b) {
        if (!CastHelper.connected || !AppSettings.ModuleChromecast.getBoolean(true)) {
            return false;
        }
        final r2.e_2 castContext = CastHelper.castContext;
        if (castContext == null) {
            return false;
        }
        if (castContext.n == null) {
            return false;
        }
        final NavigatorApplication instance = NavigatorApplication.instance;
        if ((instance != null ? instance : null).shouldThrottle()) {
            // Same gating as castChannel, but the queued ActionTask carries the URL and the
            // catalog item.
            Scheduler.scheduleDefault(new ActionTask(s, catalogItem, castContext, 28));
            return true;
        }
        if (!b) {
            final DialogUtils instance2 = DialogUtils.INSTANCE;
            final NavigatorApplication instance3 = NavigatorApplication.instance;
            DialogUtils.showMessage(null, (instance3 != null ? instance3 : null).getString(2131952067), null);
        }
        return false;
    }
    
    public static r2.e_2 castContext;
    public static boolean connected;
    /**
     * Weak references keep a pending channel or VOD item from holding its owner alive;
     * CastListener skips them once they are cleared.
     */
    public static WeakReference<HostContext> pendingChannelRef;
    public static WeakReference<VodInfo> pendingVodRef;
}
