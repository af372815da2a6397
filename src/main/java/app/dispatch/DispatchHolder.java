/*
 * Lets one final class serve many unrelated callback, provider and helper roles, each instance
 * picking its role by the object it keeps in holder. The roles include merging an array of
 * ScanStage objects, logging events for a cast analytics session, forwarding list changes to an
 * adapter, naming cache files with base-36 keys, finding polynomial remainders for QR error
 * correction, building scheduler settings, grouping cursor rows by id and failing a Task. Only
 * isEnabled, onResult and computeValue also consult mode. The holder reference never changes after
 * construction, and all mutable state lives in the held object.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.A_2;
import androidx.lifecycle.C_2;

import app.route.Route;
import app.tasks2.Task;

import buffers.BufferQueue;

import callbacks.StatusCallback;

import captions.CueTimeline;

import castclient.CastClientImpl;
import castclient.CastService;

import castinternal.MenuOptions;
import y3.b_2;
import castinternal.RequestCallback;
import castinternal.RequestResult;

import app.chars.CharCase;

import chunks.SegmentRange;

import app.qr.ReedSolomon;

import com.google.android.gms.internal.cast.C0_2;
import com.google.android.gms.internal.cast.F_2;
import com.google.android.gms.internal.cast.P_2;
import com.google.android.gms.internal.cast.Q_2;
import com.google.android.gms.internal.cast.V0_2;
import com.google.android.gms.internal.cast.V_2;
import com.google.android.gms.internal.cast.W_2;
import com.google.android.gms.internal.cast.s1_2;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import common.ApiCall;
import common.BaseClient;
import kotlin.jvm.internal.Intrinsics;

import coroutines.EventLoop;

import upnp.TaskExecutor;

import framedata.FrameInfo;

import frames.FrameSource;


import imaging.BitmapCallback;
import imaging.ImageHolder;

import inject.ValueProvider;

import insets.InsetsListener;
import insets.WindowInsetsInfo;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import loading.ScanStage;

import models.ExtrasBundle;
import models.ModelInitializer;

import playback.LoadStage;

import app.ranges.IntRange;

import runtime.DeliveryContext;

import scheduling.PriorityConfig;
import scheduling.SchedulerSettings;
import scheduling.SchedulerSettingsImpl;
import scheduling.StartupWorker;
import scheduling.TaskRunnable;

import segments.SegmentLookup;

import session.BaseSession;
import session.CastingSession;
import session.DialogBuilder;
import session.SessionHandle;

import store.EventRecordStore;
import store.ItemRepository;

import app.text.StringExt;

import sync.SyncGuard;

import tasks.CompletionListener;
import tasks.PlaylistSource;
import tasks.ResultListener;
import tasks.ResultSink;

import time.TimeSource;
import time.WallClock;

import transport.DeliveryPriority;
import transport.PayloadEncoding;

import updates.ListChangeCallback;

import util.Assertions;

import app.text.StringUtils;

/**
 * Each interface method casts holder to the type its role needs, so an instance answers correctly
 * only for the methods that match what its constructor stored; any other method fails with a
 * ClassCastException.
 */
public final class DispatchHolder implements ValueProvider, SyncGuard.GuardedWork, StatusCallback, ItemRepository.QueryFunction, FrameSource, ScanStage, CueTimeline, ListChangeCallback, SegmentLookup, ResultListener, DialogBuilder,
        C_2, TaskExecutor, CompletionListener, InsetsListener, BitmapCallback, RequestCallback, o2.g.a_2 {

    /**
     * Set once by a constructor; every change made through this class goes into the referenced
     * object, such as the Task, the cast analytics object or the LinkedHashSet.
     */
    public final Object holder;
    /**
     * Read only by isEnabled, onResult and computeValue, which switch on it; every other method
     * chooses its behaviour from the type of holder alone.
     */
    public final int mode;

    public DispatchHolder(int mode, Object holder) {
        this.holder = holder;
        this.mode = mode;
    }

    // Short base-36 key built from the length and a polynomial hash of the string.
    public static String hashKey(String key) {
        // Example for "ab": length 2 picks multiplier 257, the loop gives 98 and then 98*257+97 =
        // 25283, the length part is "2" and 25283 in base 36 is "jib", so the key is "2jib".
        int length = key.length();
        // Shorter keys use a larger multiplier: 257 up to 3 characters, 151 up to 6, 61 up to 9,
        // otherwise 31.
        int multiplier = length <= 3 ? 257 : length <= 6 ? 151 : length <= 9 ? 61 : 31;
        int hash = 0;
        // Walking backwards makes this Horner's rule for the sum of charAt(i) times multiplier to
        // the power i, so the first character has weight 1; for long keys the product wraps
        // silently in int arithmetic.
        for (int index = length - 1; index >= 0; index--) {
            hash = hash * multiplier + key.charAt(index);
        }
        // lengthValue is always below 36, so it is exactly one base-36 digit and the key's first
        // character; a 40-character key gets the same digit "4" as a 4-character one.
        int lengthValue = Math.abs(key.length() % 36);
        CharCase.checkRadix(36);
        String lengthPart = Integer.toString(lengthValue, 36);
        // Math.abs turns a wrapped negative hash positive, except Integer.MIN_VALUE, which has no
        // positive counterpart and stays negative, producing a minus sign in the key.
        int hashValue = Math.abs(hash);
        CharCase.checkRadix(36);
        return lengthPart.concat(Integer.toString(hashValue, 36));
    }

    @Override
    public long earliestTime() {
        ScanStage[] stages = (ScanStage[]) this.holder;
        // A stage reporting Long.MIN_VALUE has no time and is skipped. Example: stages reporting
        // 500, MIN_VALUE and 200 give 200.
        long earliest = Long.MAX_VALUE;
        for (ScanStage stage : stages) {
            long time = stage.earliestTime();
            if (time != Long.MIN_VALUE) {
                earliest = Math.min(earliest, time);
            }
        }
        // An empty array, or one where every stage reports MIN_VALUE, leaves the sentinel
        // MAX_VALUE, which is turned back into MIN_VALUE.
        return earliest == Long.MAX_VALUE ? Long.MIN_VALUE : earliest;
    }

    @Override
    public final void ensureSession(BaseSession session, String sessionId) {
        CastingSession client = (CastingSession) session;
        com.google.android.gms.internal.cast.E_2 cast = (com.google.android.gms.internal.cast.E_2) this.holder;
        SharedPreferences sharedPreferences = cast.e;
        // If h accepts the session ID for the value already in f, that value is reused and
        // preferences are not read.
        boolean isStored = cast.h(sessionId);
        b_2 logger = com.google.android.gms.internal.cast.E_2.g_2;
        if (isStored) {
            logger.debug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
            Intrinsics.checkNotNull(cast.f);
        } else {
            F_2 restoredSession = null;
            // Without preferences nothing is restored: restoredSession stays null, and the second
            // h check then runs with f set to null.
            if (sharedPreferences == null) {
                b_2 pref = F_2.i;
            } else {
                F_2 restored = new F_2();
                // Fields are copied only while the keys application_id through receiver_session_id
                // keep existing; the last three values fall back to 0 or "". A missing key
                // anywhere in that chain leaves restoredSession null, even though restored was
                // partly filled.
                if (sharedPreferences.contains("application_id")) {
                    restored.a = sharedPreferences.getString("application_id", "");
                    if (sharedPreferences.contains("receiver_metrics_id")) {
                        restored.b = sharedPreferences.getString("receiver_metrics_id", "");
                        if (sharedPreferences.contains("analytics_session_id")) {
                            restored.c = sharedPreferences.getLong("analytics_session_id", 0L);
                            if (sharedPreferences.contains("event_sequence_number")) {
                                restored.d = sharedPreferences.getInt("event_sequence_number", 0);
                                if (sharedPreferences.contains("receiver_session_id")) {
                                    restored.e = sharedPreferences.getString("receiver_session_id", "");
                                    restored.f = sharedPreferences.getInt("device_capabilities", 0);
                                    restored.g = sharedPreferences.getString("device_model_name", "");
                                    restored.h = sharedPreferences.getInt("analytics_session_start_type", 0);
                                    restoredSession = restored;
                                }
                            }
                        }
                    }
                }
            }
            // f is overwritten before the second h check, so that check judges the restored
            // record, or null.
            cast.f = restoredSession;
            if (cast.h(sessionId)) {
                logger.debug("Use the restored ApplicationAnalyticsSession if it is valid.");
                Intrinsics.checkNotNull(cast.f);
                // The static counter j continues after the restored c, which came from
                // analytics_session_id; a stored value of 41 makes j 42.
                F_2.j = cast.f.c + 1L;
            } else {
                logger.debug("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                // A new record advances the static counter j by one and gets a from E_2.c() and
                // the given session ID in e; its other fields keep their defaults.
                F_2 created = new F_2();
                F_2.j += 1L;
                cast.f = created;
                created.a = com.google.android.gms.internal.cast.E_2.c();
                cast.f.e = sessionId;
            }
        }
        Intrinsics.checkNotNull(cast.f);
        F_2 analyticsSession = cast.f;
        // f is non-null in every branch by this point. The event receives a details copy with
        // j(10); the details are then read again from event.k, given q(true) and stored back
        // before the event is built.
        V_2 event = cast.b.b(analyticsSession);
        P_2 details = Q_2.m(event.k.l());
        details.j(10);
        event.j(details.g());
        s1_2 detailsBuilder = Q_2.m(event.k.l());
        // The l guard runs i() once before the first direct write to a builder and then clears l;
        // the same guard comes before every direct field write in this class.
        if (detailsBuilder.l) {
            detailsBuilder.i();
            detailsBuilder.l = false;
        }
        Q_2.q((Q_2) detailsBuilder.k, true);
        if (event.l) {
            event.i();
            event.l = false;
        }
        W_2.q(event.k, (Q_2) detailsBuilder.g());
        W_2 built = event.g();
        // Each session callback passes its built event to a.a with its own code: 221 from
        // startSession, 222 from endSession, 225 from suspendSession, 226 from ensureSession and
        // 227 from endSessionWithFlag.
        cast.a.a(built, 226);
    }

    @Override
    public final long clampTime(int index, long time) {
        return time;
    }

    @Override
    public final A_2 E() {
        // Creation without extras is always refused; this role builds models only through n(Class,
        // ExtrasBundle).
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final void launchApplication(PlaylistSource result) {
        CastingSession.reportResult(((SessionHandle) this.holder).session, "launchApplication", result);
    }

    @Override
    public final FrameInfo getFrameInfo(int index) {
        // The index is ignored; every index yields the same held FrameInfo.
        return (FrameInfo) this.holder;
    }

    @Override
    public long getMaxWait(long first, long second) {
        return -9223372036854775807L;
    }

    @Override
    public final long getDelta(long first, long second) {
        return 0L;
    }

    /**
     * These time methods return constants or an argument unchanged: start 0, end equal to second,
     * duration and speed 1, delta 0.
     */
    @Override
    public final long getDuration(long first, long second) {
        return 1L;
    }

    @Override
    public final long getEnd(long first, long second) {
        return second;
    }

    @Override
    public final long getLastTime() {
        return 0L;
    }

    @Override
    public final long getOffset(int index) {
        return 0L;
    }

    @Override
    public final long getOffsetTime(long time) {
        return 0L;
    }

    @Override
    public final SegmentRange getTrack(long time) {
        // The same held SegmentRange is returned for any time.
        return (SegmentRange) this.holder;
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final long getStart(long first, long second) {
        return 0L;
    }

    @Override
    public final long getSpeed(long time) {
        return 1L;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void onSessionEnding(BaseSession session) {
        CastingSession cast = (CastingSession) session;
    }

    @Override
    public final boolean isEnabled() {
        switch (this.mode) {
            case 7:
                return true;
            default:
                return true;
        }
    }

    /**
     * Completes the held MenuOptions result with null; the time argument is not used.
     */
    @Override
    public final void seekTo(long time) {
        ((MenuOptions) this.holder).resultSource.setResult(null);
    }

    @Override
    public final void onTimeout(long requestId, int status, RequestResult result) {
        // Status 0 leaves the result untouched here; any other status fails it with an
        // IOException.
        if (status != 0) {
            MenuOptions options = (MenuOptions) this.holder;
            options.resultSource.setException(new IOException("storing session is timeout"));
        }
    }

    @Override
    public final void onResult(Object result) {
        switch (this.mode) {
            case 15: {
                LoadStage stage = (LoadStage) result;
                // A null stage is ignored, which leaves e and any pending d as they were.
                if (stage != null) {
                    com.google.android.gms.internal.cast.f_2 tracker = (com.google.android.gms.internal.cast.f_2) this.holder;
                    // The stage is stored first, and only then is d told through g(), if d exists.
                    tracker.e = stage;
                    V0_2<Void> pending = tracker.d;
                    if (pending != null) {
                        pending.g();
                    }
                }
                return;
            }
            default: {
                // Any mode other than 15 treats result as a Bundle. The getClass() call on holder
                // only forces a NullPointerException when holder is null, and the bundle then goes
                // to C0_2.a under the fixed key.
                Bundle bundle = (Bundle) result;
                ((r2.e_2) this.holder).getClass();
                C0_2.a("com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES", bundle);
                return;
            }
        }
    }

    @Override
    public final void endSession(BaseSession session, String sessionId) {
        CastingSession client = (CastingSession) session;
        com.google.android.gms.internal.cast.E_2 cast = (com.google.android.gms.internal.cast.E_2) this.holder;
        // d runs for the client first. f must be non-null once d returns, because the next lines
        // write e on it without a check.
        cast.d(client);
        F_2 analyticsSession = cast.f;
        analyticsSession.e = sessionId;
        W_2 event = cast.b.b(analyticsSession).g();
        cast.a.a(event, 222);
        // After the 222 event, E_2.b and then f() run on the cast object, as in
        // endSessionWithFlag; suspendSession runs E_2.b too but then cancels c on d instead of
        // calling f().
        com.google.android.gms.internal.cast.E_2.b(cast);
        cast.f();
    }

    @Override
    public final int getIndex(long time) {
        return 0;
    }

    @Override
    public final void onItemRangeInserted(int position, int count) {
        // Position and count are forwarded unchanged to the adapter's a: inserts go to c, removals
        // to d, changes to e and updates to b.
        androidx.leanback.widget.ArrayObjectAdapter adapter = (androidx.leanback.widget.ArrayObjectAdapter) this.holder;
        adapter.a.c(position, count);
    }

    @Override
    public final void onItemRangeRemoved(int position, int count) {
        androidx.leanback.widget.ArrayObjectAdapter adapter = (androidx.leanback.widget.ArrayObjectAdapter) this.holder;
        adapter.a.d(position, count);
    }

    @Override
    public final WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets) {
        // Only the bottom, left and right insets are copied, into m, n and o, and f() runs after
        // all three are set. The insets object is returned unchanged.
        int bottom = insets.getBottomInset();
        BaseTransientBottomBar bar = (BaseTransientBottomBar) this.holder;
        bar.m = bottom;
        bar.n = insets.getLeftInset();
        bar.o = insets.getRightInset();
        bar.f();
        return insets;
    }

    @Override
    public final void applyBitmap(Bitmap bitmap) {
        ((ImageHolder) this.holder).setBitmap(bitmap, 3);
    }

    @Override
    public final void endSessionWithFlag(BaseSession session, boolean wasSuspended) {
        CastingSession client = (CastingSession) session;
        com.google.android.gms.internal.cast.E_2 cast = (com.google.android.gms.internal.cast.E_2) this.holder;
        cast.d(client);
        // Unlike endSession, f is checked before use. The details copy receives q(wasSuspended),
        // the same setter that ensureSession calls with true.
        Intrinsics.checkNotNull(cast.f);
        F_2 analyticsSession = cast.f;
        s1_2 event = cast.b.b(analyticsSession);
        s1_2 details = Q_2.m(((W_2) event.k).l());
        if (details.l) {
            details.i();
            details.l = false;
        }
        Q_2.q((Q_2) details.k, wasSuspended);
        if (event.l) {
            event.i();
            event.l = false;
        }
        W_2.q((W_2) event.k, (Q_2) details.g());
        W_2 built = (W_2) event.g();
        cast.a.a(built, 227);
        com.google.android.gms.internal.cast.E_2.b(cast);
        cast.f();
    }

    @Override
    public final void startSession(BaseSession session) {
        CastingSession client = (CastingSession) session;
        com.google.android.gms.internal.cast.E_2 cast = (com.google.android.gms.internal.cast.E_2) this.holder;
        // An existing f only causes a warning; e(client) still runs, as the message says a new
        // session is created.
        if (cast.f != null) {
            b_2 logger = com.google.android.gms.internal.cast.E_2.g_2;
            Object[] args = new Object[0];
            Log.w(logger.tag, logger.format("Start a session while there's already an active session. Create a new one.", args));
        }
        cast.e(client);
        F_2 analyticsSession = cast.f;
        V_2 event = cast.b.b(analyticsSession);
        // h is the field restored from analytics_session_start_type; when it equals 1, the details
        // get j(17) before the event is built.
        if (analyticsSession.h == 1) {
            P_2 details = Q_2.m(event.k.l());
            details.j(17);
            event.j(details.g());
        }
        W_2 built = event.g();
        cast.a.a(built, 221);
    }

    @Override
    public final int findIndex(long time) {
        // Negative times map to index 0 and every other time to -1.
        return time < 0L ? 0 : -1;
    }

    @Override
    public final void onItemRangeChanged(int position, int count) {
        androidx.leanback.widget.ArrayObjectAdapter adapter = (androidx.leanback.widget.ArrayObjectAdapter) this.holder;
        adapter.a.e(position, count);
    }

    @Override
    public final boolean seekAll(long position) {
        // Passes repeat until one advances no stage, and a pass stops at once when earliestTime
        // reports MIN_VALUE. A stage is sought when its own time equals the overall earliest time,
        // or when it is known and not after position. Example: position 300 with stages at 100 and
        // 500 seeks only the first; if it advanced, the loop runs again with fresh times.
        boolean anyAdvanced = false;
        boolean advanced;
        do {
            long earliest = this.earliestTime();
            if (earliest == Long.MIN_VALUE) {
                return anyAdvanced;
            }
            ScanStage[] stages = (ScanStage[]) this.holder;
            advanced = false;
            for (ScanStage stage : stages) {
                long time = stage.earliestTime();
                if (time == earliest || (time != Long.MIN_VALUE && time <= position)) {
                    advanced |= stage.seekAll(position);
                }
            }
            // The result is true when any pass advanced any stage.
            anyAdvanced |= advanced;
        } while (advanced);
        return anyAdvanced;
    }

    @Override
    public final void onItemRangeUpdated(int position, int count) {
        androidx.leanback.widget.ArrayObjectAdapter adapter = (androidx.leanback.widget.ArrayObjectAdapter) this.holder;
        adapter.a.b(position, count);
    }

    @Override
    public final void pauseSession(BaseSession session, int reason) {
        CastingSession cast = (CastingSession) session;
        // pauseSession, stopSession and resumeSession all pass the cast object, the session and
        // the reason unchanged to the static E_2.a.
        com.google.android.gms.internal.cast.E_2.a((com.google.android.gms.internal.cast.E_2) this.holder, cast, reason);
    }

    @Override
    public final void setPosition(long position) {
        ScanStage[] stages = (ScanStage[]) this.holder;
        for (ScanStage stage : stages) {
            // Applied to each stage in array order; an empty array does nothing.
            stage.setPosition(position);
        }
    }

    @Override
    public final void stopSession(BaseSession session, int reason) {
        CastingSession cast = (CastingSession) session;
        com.google.android.gms.internal.cast.E_2.a((com.google.android.gms.internal.cast.E_2) this.holder, cast, reason);
    }

    @Override
    public final void shutdown() {
        ((TaskExecutor) this.holder).shutdown();
    }

    @Override
    public final void resumeSession(BaseSession session, int reason) {
        CastingSession cast = (CastingSession) session;
        com.google.android.gms.internal.cast.E_2.a((com.google.android.gms.internal.cast.E_2) this.holder, cast, reason);
    }

    @Override
    public final void suspendSession(BaseSession session, int reason) {
        CastingSession client = (CastingSession) session;
        com.google.android.gms.internal.cast.E_2 cast = (com.google.android.gms.internal.cast.E_2) this.holder;
        cast.d(client);
        Intrinsics.checkNotNull(cast.f);
        F_2 analyticsSession = cast.f;
        // Suspension builds its event with b.a and the reason, not with b.b.
        W_2 event = cast.b.a(analyticsSession, reason);
        cast.a.a(event, 225);
        com.google.android.gms.internal.cast.E_2.b(cast);
        // Instead of calling f(), pending posts of c are removed from d.
        cast.d.removeCallbacks(cast.c);
    }

    /**
     * The lock is this DispatchHolder, not the set; holder is a LinkedHashSet such as the one the
     * mode 26 constructor makes.
     */
    public synchronized void removeListener(Route route) {
        ((LinkedHashSet) this.holder).remove(route);
    }

    @Override
    public final long getValue(int index) {
        // Only index 0 is accepted; any other index fails Assertions.checkArgument before a value
        // is returned.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    // Files are spread over 1296 base-36 bucket directories derived from the key's hash.
    public File getCacheFile(String key, String etag) {
        // hashCode % 1296 lies in -1295..1295, so abs gives 0..1295, which is one or two base-36
        // digits ("0" to "zz"); keys whose hashes map to the same bucket share the directory.
        int bucket = Math.abs(key.hashCode() % 1296);
        CharCase.checkRadix(36);
        String bucketName = Integer.toString(bucket, 36);
        File root = (File) this.holder;
        File cacheDir = new File(root, bucketName);

        // The file name is hashKey(key), a dot, then three base-36 digits taken from the etag.
        String hashed = hashKey(key);

        // The slices at ranges 0..1, 2..3 and 4..5 are parsed as decimal numbers, and parseInt
        // throws NumberFormatException when one is not. Each number mod 36 gives one digit: slices
        // "12", "34" and "56" give 12, 34 and 20, that is "c", "y" and "k", so the name ends in
        // ".cyk".
        int first = Integer.parseInt(StringExt.substring(etag, new IntRange(0, 1, 1))) % 36;
        int second = Integer.parseInt(StringExt.substring(etag, new IntRange(2, 3, 1))) % 36;
        int third = Integer.parseInt(StringExt.substring(etag, new IntRange(4, 5, 1))) % 36;

        CharCase.checkRadix(36);
        String firstPart = Integer.toString(first, 36);
        CharCase.checkRadix(36);
        String secondPart = Integer.toString(second, 36);
        CharCase.checkRadix(36);
        String name = StringUtils.concat(hashed, ".", StringUtils.concat(firstPart, secondPart, Integer.toString(third, 36)));
        return new File(cacheDir, name);
    }

    public List applyToList(List list) {
        return (List) ((Z4.l_2) this.holder).invoke(list);
    }

    @Override
    public long latestTime() {
        ScanStage[] stages = (ScanStage[]) this.holder;
        // Same scan as earliestTime, applied to latestTime: the minimum of the times the stages
        // report, skipping MIN_VALUE, and MIN_VALUE when no stage reports one.
        long latest = Long.MAX_VALUE;
        for (ScanStage stage : stages) {
            long time = stage.latestTime();
            if (time != Long.MIN_VALUE) {
                latest = Math.min(latest, time);
            }
        }
        return latest == Long.MAX_VALUE ? Long.MIN_VALUE : latest;
    }

    @Override
    public final boolean execute(Runnable runnable) {
        return ((TaskExecutor) this.holder).execute(runnable);
    }

    @Override
    public final A_2 n(Class modelClass, ExtrasBundle extras) {
        // Every initializer is checked, and the last one whose modelClass equals the requested
        // class decides. If that factory yields something other than an A_2, model becomes null
        // even if an earlier match succeeded. Example: for [X→a, Y→b, X→c] and class X the result
        // is c.
        ModelInitializer[] initializers = (ModelInitializer[]) this.holder;
        A_2 model = null;
        for (ModelInitializer initializer : initializers) {
            if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
                Object created = initializer.factory.invoke(extras);
                if (created instanceof A_2) {
                    model = (A_2) created;
                } else {
                    model = null;
                }
            }
        }
        // No match, or a last match that yields a non-A_2 value (null included), ends in
        // IllegalArgumentException naming the class.
        if (model == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return model;
    }

    // Remainder of polynomial division using the field tables in ReedSolomon.
    public DispatchHolder reduce(DispatchHolder divisor) {
        // Coefficients are ordered highest first, as for mod. Each step scales the divisor so its
        // leading term equals this one's, subtracts it with XOR and recurses on the result.
        int[] coefficients = (int[]) this.holder;
        int length = coefficients.length;
        int[] divisorCoefficients = (int[]) divisor.holder;
        DispatchHolder result;
        // A divisor longer than the dividend, or an all-zero dividend, leaves the dividend as the
        // remainder.
        if (length - divisorCoefficients.length < 0 || coefficients[0] == 0) {
            result = this;
        } else {
            int leading = coefficients[0];
            int[] logTable = ReedSolomon.logTable;
            // Logarithms turn division of the leading coefficients into subtraction of exponents:
            // exp(log d + shift) for the leading divisor coefficient d equals the dividend's
            // leading coefficient, so remainder[0] becomes 0.
            int shift = logTable[leading] - logTable[divisorCoefficients[0]];
            // Working on a copy leaves this polynomial unchanged.
            int[] remainder = Arrays.copyOf(coefficients, coefficients.length);
            int index = 0;
            for (int coefficient : divisorCoefficients) {
                int current = remainder[index];
                remainder[index] = ReedSolomon.exp(ReedSolomon.logTable[coefficient] + shift) ^ current;
                index++;
            }
            // The padding-0 constructor strips the new leading zeros, so each recursion is at
            // least one coefficient shorter. Example: a dividend of length 10 and a divisor of
            // length 4 need at most 7 steps and end with at most 3 coefficients.
            result = new DispatchHolder(remainder, 0).reduce(divisor);
        }
        return result;
    }

    @Override
    public final boolean isAnyActive() {
        ScanStage[] stages = (ScanStage[]) this.holder;
        for (ScanStage stage : stages) {
            // Returns at the first active stage; an empty array gives false.
            if (stage.isAnyActive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get() {
        // The clock comes from the held provider, and a PriorityConfig of two Long values and a
        // flag set is built for each of three priorities.
        TimeSource clock = (TimeSource) ((ValueProvider) this.holder).get();
        HashMap map = new HashMap<>();
        DeliveryPriority defaultPriority = DeliveryPriority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // DEFAULT gets 30000 and 86400000 with no flags, HIGHEST gets 1000 and 86400000, and
        // VERY_LOW gets 86400000 twice with the flags below.
        Long defaultDelta = 30000L;
        Long defaultMaxDelay = 86400000L;
        map.put(defaultPriority, new PriorityConfig(defaultDelta, defaultMaxDelay, defaultFlags));
        DeliveryPriority highestPriority = DeliveryPriority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        Long highestDelta = 1000L;
        Long highestMaxDelay = 86400000L;
        map.put(highestPriority, new PriorityConfig(highestDelta, highestMaxDelay, highestFlags));
        DeliveryPriority lowPriority = DeliveryPriority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        Long lowDelta = 86400000L;
        Long lowMaxDelay = 86400000L;
        SchedulerSettings.Flag[] lowFlagValues = {SchedulerSettings.Flag.NETWORK_UNMETERED, SchedulerSettings.Flag.DEVICE_IDLE};
        // The flag set is unmodifiable, so nothing can change it through this reference.
        Set lowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(lowFlagValues)));
        if (lowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(lowPriority, new PriorityConfig(lowDelta, lowMaxDelay, lowFlags));
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every DeliveryPriority constant needs an entry; if the enum has more than the three
        // configured here, the size check throws IllegalStateException.
        if (map.keySet().size() < DeliveryPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerSettingsImpl(clock, map);
    }

    @Override
    public final List getItems(long time) {
        List items;
        // Non-negative times get the whole held list; negative times get an immutable empty list.
        if (time >= 0L) {
            items = (List) this.holder;
        } else {
            items = Collections.emptyList();
        }
        return items;
    }

    public void setException(Exception exception) {
        Task task = (Task) this.holder;
        // Completion is decided under task.lock, so of two racing calls only one can set the
        // error. Waiters on the lock are woken, and notifyCompletion runs while the lock is still
        // held.
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = exception;
                task.lock.notifyAll();
                task.notifyCompletion();
                return;
            }
        }
        // Reached only when the task was already completed; the exception is thrown after the lock
        // is released.
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    public DispatchHolder(File root) {
        // Holds root directly, and getCacheFile reads root from the holder.
        this.mode = 11;
        this.holder = root;
    }

    @Override
    public final int compare(long first, long second) {
        return 0;
    }

    public final boolean executeTask(Z4.a_2 action) {
        // The action is wrapped in a TaskRunnable built with 2 and submitted to the held executor,
        // whose boolean is returned.
        TaskRunnable task = new TaskRunnable(2, action);
        return ((TaskExecutor) this.holder).execute(task);
    }

    // Drops leading zero coefficients and leaves {@code padding} zero slots at the end.
    public DispatchHolder(int[] coefficients, int padding) {
        this.mode = 6;
        int length = coefficients.length;
        int index = 0;
        int firstNonZero = 0;
        // Finds the first non-zero coefficient; when there is none, firstNonZero ends as 0, so an
        // all-zero array keeps its full length plus the padding.
        while (true) {
            if (firstNonZero >= length) {
                firstNonZero = -1;
                break;
            }
            if (coefficients[firstNonZero] != 0) {
                break;
            }
            firstNonZero++;
        }
        if (firstNonZero < 0) {
            firstNonZero = 0;
        }
        // Example: {0, 0, 5, 7} with padding 2 gives size 4 and {5, 7, 0, 0}. With coefficients
        // highest first, padding n multiplies the polynomial by x to the n.
        int size = coefficients.length - firstNonZero + padding;
        int[] trimmed = new int[size];
        for (int slot = 0; slot < size; slot++) {
            trimmed[slot] = 0;
        }
        this.holder = trimmed;
        int count = coefficients.length - firstNonZero;
        // Only the first count slots are copied; the padding slots keep their zero.
        for (; index < count; index++) {
            ((int[]) this.holder)[index] = coefficients[firstNonZero + index];
        }
    }

    /**
     * Remainder of this polynomial (coefficients over GF(256), highest first) divided by divisor:
     * the error correction codewords of a QR code block.
     */
    public final DispatchHolder mod(DispatchHolder divisor) {
        int[] num = (int[]) this.holder;
        int[] div = (int[]) divisor.holder;
        // Stops when the dividend is shorter than the divisor or its leading coefficient is 0,
        // which after trimming means it is all zero.
        if (num.length < div.length || num[0] == 0) {
            return this;
        }
        // ratio is the exponent of the quotient's leading term, log(num[0]) minus log(div[0]).
        int ratio = app.qr.ReedSolomon.logTable[num[0]] - app.qr.ReedSolomon.logTable[div[0]];
        // clone leaves this polynomial unchanged.
        int[] rest = num.clone();
        for (int i = 0; i < div.length; i++) {
            // Zero divisor coefficients are skipped, since 0 has no logarithm; XOR is both
            // addition and subtraction in GF(256).
            if (div[i] != 0) {
                rest[i] ^= app.qr.ReedSolomon.exp(app.qr.ReedSolomon.logTable[div[i]] + ratio);
            }
        }
        // The constructor removes the cancelled leading term, so the recursion ends after at most
        // num.length - div.length + 1 steps.
        return new DispatchHolder(rest, 0).mod(divisor);
    }

    /** As a decoder's output buffer releaser (mode 5): the buffer goes back to the decoder's pool. */
    @Override
    public final void f(Object outputBuffer) {
        decoder.SimpleDecoder owner = (decoder.SimpleDecoder) this.holder;
        // The add runs while holding the decoder's monitor, so it is ordered with any other code
        // that synchronizes on the same decoder.
        synchronized (owner) {
            owner.availableOutputBuffers.add((b3.i_2) outputBuffer);
        }
    }

    public DispatchHolder(int mode) {
        this.mode = mode;
        Object value;
        // Modes that need a fresh holder build it here: 10 a BufferQueue(5), 18 EventLoop.Empty,
        // 23 a new Task as used by setException, 26 a LinkedHashSet as used by removeListener. Any
        // other mode gets WallClock.Holder.INSTANCE.
        switch (mode) {
            case 10:
                value = new BufferQueue(5);
                break;
            case 18:
                value = EventLoop.Empty.INSTANCE;
                break;
            case 23:
                value = new Task();
                break;
            case 26:
                value = new LinkedHashSet();
                break;
            default:
                value = WallClock.Holder.INSTANCE;
        }

        this.holder = value;
    }

    @Override
    public final void configure(Object client, Object result) {
        BaseClient builder = (CastClientImpl) client;
        ResultSink callback = (ResultSink) result;
        CastService binder = (CastService) builder.getService();
        ApiCall request = (ApiCall) this.holder;
        // Success is reported as soon as sendRequest returns; if sendRequest throws, setResult is
        // never reached.
        binder.sendRequest(request);
        callback.setResult(null);
    }

    @Override
    public final Object computeValue() {
        switch (this.mode) {
            case 1:
                // Mode 1 returns the store's cleanUp result; every other mode schedules each
                // active context with 1 and returns null.
                return ((EventRecordStore) this.holder).cleanUp();
            default: {
                StartupWorker worker = (StartupWorker) this.holder;
                for (DeliveryContext context : (List<DeliveryContext>) worker.store.loadActiveContexts()) {
                    worker.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public final Object apply(Object result) {
        Cursor cursor = (Cursor) result;
        PayloadEncoding encoding = ItemRepository.ENCODING;
        // Rows are read from the cursor's current position to the end: column 0 is the id, and
        // columns 1 and 2 form a KeyValue added to that id's set.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Long key = id;
            Map entries = (Map) this.holder;
            Set set = (Set) entries.get(key);
            // The first row for an id creates its HashSet; later rows with the same id add to it.
            if (set == null) {
                set = new HashSet<>();
                entries.put(id, set);
            }
            set.add(new ItemRepository.KeyValue(cursor.getString(1), cursor.getString(2)));
        }
        // Always null; the grouped rows are left in the held Map.
        return null;
    }
}
