// Stand-in for the Cast SDK's session analytics (obfuscated as internal.cast.E_2): keeps the
// current analytics session (f), saves it in preferences (e) and sends an event for each session
// change through a (events are dropped here: nothing is reported anywhere).
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class E_2 {
    public static final y3.b_2 g_2 = new y3.b_2("SessionAnalytics");

    public final EventSink a = new EventSink();
    public final EventFactory b = new EventFactory();
    public final Runnable c = () -> { };
    public final Handler d = new Handler(Looper.getMainLooper());
    public final SharedPreferences e;
    public F_2 f;

    public E_2(SharedPreferences preferences) {
        this.e = preferences;
    }

    /** The receiver application id; no receiver application is configured here. */
    public static String c() {
        return "";
    }

    /** Whether the current analytics session belongs to the receiver session sessionId. */
    public boolean h(String sessionId) {
        return f != null && sessionId != null && sessionId.equals(f.e) && c().equals(f.a);
    }

    /** Makes sure there is an analytics session for the cast session. */
    public void d(Object castSession) {
        if (f == null) {
            e(castSession);
        }
    }

    /** Starts a new analytics session. */
    public void e(Object castSession) {
        F_2.j += 1L;
        F_2 session = new F_2();
        session.a = c();
        f = session;
    }

    /** Forgets the current analytics session. */
    public void f() {
        f = null;
    }

    /** Sends a paused, stopped or resumed event with its reason. */
    public static void a(E_2 analytics, Object castSession, int reason) {
        analytics.d(castSession);
        analytics.a.a(analytics.b.a(analytics.f, reason), 0);
    }

    /** Saves the current analytics session in the preferences. */
    public static void b(E_2 analytics) {
        F_2 session = analytics.f;
        if (analytics.e == null || session == null) {
            return;
        }
        analytics.e.edit()
                .putString("application_id", session.a)
                .putString("receiver_metrics_id", session.b)
                .putLong("analytics_session_id", session.c)
                .putInt("event_sequence_number", session.d)
                .putString("receiver_session_id", session.e)
                .putInt("device_capabilities", session.f)
                .putString("device_model_name", session.g)
                .putInt("analytics_session_start_type", session.h)
                .apply();
    }

    /** Builds the events of an analytics session. */
    public static final class EventFactory {
        public V_2 b(F_2 session) {
            return new V_2(new W_2(session, 0));
        }

        public W_2 a(F_2 session, int reason) {
            return new W_2(session, reason);
        }
    }

    /** Where events go: nowhere, as nothing is reported. */
    public static final class EventSink {
        public void a(W_2 event, int eventType) {
        }
    }
}
