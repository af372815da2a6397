/*
 * Runs one deferred action, picked by an integer kind, against a single target object that is
 * stored untyped and cast to whatever type that kind expects. Callers build an instance with a
 * matching kind and target and hand it to something that calls run later, typically a view or
 * handler post. A kind paired with the wrong target type fails with ClassCastException only when
 * run executes. Most branches forward to one call on the target; a few check a flag or a nullable
 * field first so that a stale or repeated run does nothing.
 */
package app.player.listeners;

import Q2.E_2;
import Q2.y_2;

import android.content.Context;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.AppGlobals;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import m.c0_2;

import studio.daldefen.ottnavigator.ui.views.ScrollingTextView;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Values 0 to 21 have their own branch, and any other value falls through to the default
     * branch, which treats the target as a TextInputLayout.
     */
    public final int kind;
    /**
     * The cast applied to this object depends entirely on kind, so the two must be chosen
     * together.
     */
    public final Object target;

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ScrollingTextView scrollingTextView = (ScrollingTextView) obj;
                // The paused flag is cleared before resumeScroll is called, so the view is no
                // longer marked paused when scrolling restarts.
                scrollingTextView.paused = false;
                scrollingTextView.resumeScroll();
                return;
            case 1:
                ((MediaCodec) obj).start();
                return;
            case 2:
                View it = (View) obj;
                // "input_method" is the system service name for InputMethodManager; showSoftInput
                // is then asked to show the keyboard for this view with no flags.
                InputMethodManager inputMethodManager = (InputMethodManager) it.getContext().getSystemService("input_method");
                inputMethodManager.showSoftInput(it, 0);
                return;
            case 3:
                y_2 owner = (y_2) obj;
                // The callback fires only while the owner's U flag is false; otherwise this run is
                // a no-op.
                if (!owner.U) {
                    E_2.a_2 callback = owner.z;
                    // Calling getClass() on the callback throws NullPointerException when z is
                    // null, before b is ever reached.
                    callback.getClass();
                    callback.b(owner);
                    return;
                }
                return;
            case 4:
                ((DashMediaSource) obj).y(false);
                return;
            case 5:
                ((V2.l_2) obj).u();
                return;
            case 6:
                ((V2.j_2) (V2.l_2.a_2) obj).h();
                return;
            case 7:
                Z4.a_2 function0 = (Z4.a_2) obj;
                try {
                    // lets the InterruptedException handler below compile
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The function's return value is discarded; only its side effects matter here.
                    function0.c();
                    return;
                } catch (InterruptedException unused) {
                    return;
                } catch (Exception ex) {
                    AppGlobals.logError(ex, null);
                    return;
                }
            case 8:
                com.google.android.exoplayer2.source.rtsp.f_2.c((com.google.android.exoplayer2.source.rtsp.f_2) obj);
                return;
            case 9:
                ((HandlerThread) obj).quit();
                return;
            case 10:
                ((ComponentActivity) obj).invalidateOptionsMenu();
                return;
            case 11:
                ComponentActivity.e_2 holder = (ComponentActivity.e_2) obj;
                Runnable runnable = holder.k;
                // The stored runnable runs at most once, because the field is cleared right after
                // it runs and any later run of this kind finds null.
                if (runnable != null) {
                    runnable.run();
                    holder.k = null;
                    return;
                }
                return;
            case 12:
                androidx.activity.g.c((androidx.activity.g) obj);
                return;
            case 13:
                ((com.google.android.material.timepicker.c_2) obj).k();
                return;
            case 14:
                ((k0.e_2.c_2) obj).n = -1;
                return;
            case 15:
                ((k0.m_2.f_2) obj).b();
                return;
            case 16:
                Toolbar.f_2 menuPresenter = ((Toolbar) obj).U;
                // The expanded action view is collapsed only when the toolbar has a presenter and
                // that presenter holds an item; otherwise nothing happens.
                androidx.appcompat.view.menu.h_2 menuItem = menuPresenter == null ? null : menuPresenter.k;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            case 17:
                ((c0_2) obj).a();
                return;
            case 18:
                // Each run builds a new executor with zero core threads and a zero keep-alive, so
                // its single worker thread ends as soon as the queued task finishes.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new f.g((Context) obj, 1));
                return;
            case 19:
                ((q2.a_2) obj).f(null);
                return;
            case 20:
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) obj;
                // Clears the tracker's b flag first. While the drag helper's f() still returns
                // true, it calls a again with the same target; otherwise it calls s with that
                // target only when the behavior's h equals 2.
                tracker.b = false;
                SideSheetBehavior sideSheetBehavior = tracker.this$0;
                V.c_2 dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.a);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.s(tracker.a);
                        return;
                    }
                    return;
                }
            case 21:
                x4.h_2 delegate = (x4.h_2) obj;
                // The popup's current showing state is passed to t and also recorded in m.
                boolean isShowing = delegate.h.isPopupShowing();
                delegate.t(isShowing);
                delegate.m = isShowing;
                return;
            default:
                ((TextInputLayout) obj).m_3.requestLayout();
                return;
        }
    }

    /**
     * Stores the pair without checking it; any mismatch between kind and target surfaces only in
     * run.
     */
    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
