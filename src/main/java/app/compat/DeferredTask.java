/*
 * A single Runnable that stands for many unrelated deferred jobs. The constructor stores a kind
 * and a payload, and run() casts the payload to the type that kind expects and does that one job.
 * Jobs include activity recreation with a reflective relaunch on older API levels, refreshes and
 * releases of media sources, surfaces and listeners, and emoji font loading. Others are lifecycle
 * pause/stop dispatch, executor shutdown followed by process kill, a delayed VOD seek, and
 * rebuilding the parse stage's notify and switch entries from the store. A payload whose type does
 * not match the kind fails with ClassCastException when run() executes.
 */
package app.compat;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.catalog.EpgLoader;
import app.catalog.ParseStage;
import app.cache.io.ConfigHolder;
import app.cache.io.PrefChangeHandler;
import app.dialogs.TimedHintPopup;

import Q2.y_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.os.Trace;
import android.util.LruCache;
import android.view.Surface;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import l2.W_2;

import m.c0_2;

import studio.daldefen.ottnavigator.VodPlayController;

import app.guide.TimeRange;
import app.guide.SeekOffsets;

import app.core.AppGlobals;

import app.store.Analytics;
import app.store.StoreValue;
import app.store.StoreEntry;
import app.store.StoreGroup;

public final class DeferredTask implements Runnable {
    /**
     * Selects the job in run(); 0 through 21 have explicit cases and every other value falls into
     * the default.
     */
    public final int kind;
    /**
     * Job target, cast inside run() to the type its kind needs, so the constructor caller must
     * pair kind and payload correctly.
     */
    public final Object payload;

    public DeferredTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.payload;
                // A finishing activity is left untouched.
                if (!activity.isFinishing()) {
                    int i = Build.VERSION.SDK_INT;
                    // From API 28 on, recreate() is used directly.
                    if (i >= 28) {
                        Class<?> cls = RecreateHelper.activityClass;
                        activity.recreate();
                        return;
                    }
                    Class<?> cls2 = RecreateHelper.activityClass;
                    // API 26 and 27 relaunch through the activity thread instead of recreate()
                    boolean z = i == 26 || i == 27;
                    Method method = RecreateHelper.performRestart;
                    // On API 26 and 27 the relaunch path needs performRestart and falls through to
                    // plain recreate() if it was not resolved. Other versions below 28 go on only
                    // when one of the two stop methods was found.
                    if (!z || method != null) {
                        if (RecreateHelper.performStop != null || RecreateHelper.performStopWithReason != null) {
                            try {
                                // The token and activity-thread values are read through
                                // reflection. A null from either drops to plain recreate() below,
                                // and any Throwable is swallowed with the same fallback.
                                Object obj = RecreateHelper.tokenField.get(activity);
                                if (obj != null) {
                                    Object obj2 = RecreateHelper.activityThreadField.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered before the stop runnable is
                                        // posted and removed by a later post in the finally block.
                                        // They stay installed around the relaunch or recreate
                                        // call.
                                        RecreateHelper.LifecycleCallbacks lifecycleCallbacks = new RecreateHelper.LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        Handler handler = RecreateHelper.mainHandler;
                                        // Posted rather than run inline, so the stop runs later on
                                        // the main handler's thread.
                                        handler.post(new StopRunnable(lifecycleCallbacks, obj));
                                        boolean z2 = i == 26 || i == 27;
                                        try {
                                            if (z2) {
                                                method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                return;
                                            } else {
                                                activity.recreate();
                                                return;
                                            }
                                        } finally {
                                            // Runs whether the reflective call returns or throws,
                                            // so once registered the callbacks are always queued
                                            // for removal.
                                            handler.post(new UnregisterRunnable(application, lifecycleCallbacks));
                                        }
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    // Reached when any precondition for the reflective path fails or that path
                    // threw.
                    activity.recreate();
                    return;
                }
                return;
            case 1:
                ((TimedHintPopup) this.payload).refresh();
                return;
            case 2:
                ((y_2) this.payload).q();
                return;
            case 3:
                ((DashMediaSource) this.payload).z();
                return;
            case 4:
                V2.l_2 wrapper = (V2.l_2) this.payload;
                wrapper.K = true;
                wrapper.u();
                return;
            case 5:
                com.google.android.exoplayer2.source.rtsp.f_2.c((com.google.android.exoplayer2.source.rtsp.f_2) this.payload);
                return;
            case 6:
                ((SsMediaSource) this.payload).w();
                return;
            case 7:
                ((LruCache) ((PrefChangeHandler) this.payload).cache).evictAll();
                return;
            case 8:
                androidx.emoji2.text.l_2.b_2 loader = (androidx.emoji2.text.l_2.b_2) this.payload;
                // If loader.h is null when checked under the lock loader.d, the job returns
                // without fetching anything.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    J.k_2 fontInfo = loader.d();
                    int i2 = fontInfo.e;
                    if (i2 == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any status other than 0 becomes an exception that the outer catch reports
                    // through the failure callback. For example, status 1 produces "fetchFonts
                    // result is not OK. (1)".
                    if (i2 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i2 + ")");
                    }
                    androidx.emoji2.text.m_2 metadataRepo;
                    int i3 = I.i_2.a;
                    try {
                        // Each nested trace section ends in its own finally, so begin and end
                        // calls stay balanced even when creating the typeface or the metadata
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.l_2.a_2 a_2Var = loader.c;
                        Context context = loader.a;
                        a_2Var.getClass();
                        Typeface typeface = E.e_2.a.b(context, new J.k_2[]{fontInfo}, 0);
                        MappedByteBuffer buffer = E.m_2.e(loader.a, fontInfo.a);
                        // Both the mapped font buffer and the typeface are required; if either is
                        // missing, the exception lands in the outer catch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.m_2(typeface, androidx.emoji2.text.i_2.b(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The result is delivered under the same lock used for the early check.
                    // loader.b() runs after both success and failure.
                    synchronized (loader.d) {
                        androidx.emoji2.text.EmojiCompat.i_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.EmojiCompat.i_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(th);
                        }
                    }
                    loader.b();
                }
                return;
            case 9:
                androidx.lifecycle.r_2 dispatcher = (androidx.lifecycle.r_2) this.payload;
                int i6 = dispatcher.k;
                androidx.lifecycle.l_2 registry = dispatcher.o;
                // ON_PAUSE is sent only when dispatcher.k is 0, and l records it. ON_STOP below
                // needs l, so a stop is sent only after a pause has been recorded here or on an
                // earlier run.
                if (i6 == 0) {
                    dispatcher.l = true;
                    registry.e(androidx.lifecycle.f_2.a_2.ON_PAUSE);
                }
                if (dispatcher.j == 0 && dispatcher.l) {
                    registry.e(androidx.lifecycle.f_2.a_2.ON_STOP);
                    dispatcher.m = true;
                    return;
                }
                return;
            case 10:
                ((CarouselLayoutManager) this.payload).m1();
                return;
            case 11:
                // Shut down the executor, then kill the process
                ExecutorService executorService = (ExecutorService) this.payload;
                // A null executor skips the shutdown, but the process is still killed.
                if (executorService != null) {
                    try {
                        executorService.shutdown();
                        // Running tasks get up to 2 seconds and are then forced with shutdownNow;
                        // an interrupt during the wait forces it at once.
                        if (!executorService.awaitTermination(2L, TimeUnit.SECONDS)) {
                            executorService.shutdownNow();
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (InterruptedException unused2) {
                        executorService.shutdownNow();
                    }
                }
                try {
                    // Short pause before the kill; an interrupt only cuts it short.
                    Thread.sleep(500L);
                } catch (InterruptedException unused3) {
                }
                // If killProcess returns, System.exit(0) stops the JVM. The throw keeps this case
                // from falling through into case 12.
                Process.killProcess(Process.myPid());
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 12:
                VodPlayController vodPlayController = (VodPlayController) this.payload;
                TimeRange range = vodPlayController.sourceLoader;
                // The seek runs only when the pending range's timestamp is more than a second
                // behind the clock plus AppGlobals.timeOffset. For a timestamp of 10000, an
                // adjusted now of 10500 does nothing, and 11001 seeks.
                if (range != null && range.timestamp + 1000L < System.currentTimeMillis() + AppGlobals.timeOffset) {
                    l2.d_2 simpleExoPlayer = vodPlayController.player;
                    if (simpleExoPlayer != null) {
                        // Seeks relative to the current position by the range converted to
                        // milliseconds.
                        simpleExoPlayer.u(vodPlayController.getCurrentPositionMs() + SeekOffsets.toMillis(range));
                    }
                    // Clearing the range makes later runs of this task no-ops until a new range is
                    // set; the controls are shown again.
                    vodPlayController.sourceLoader = null;
                    vodPlayController.seeking = false;
                    vodPlayController.showControls(true);
                    return;
                }
                return;
            case 13:
                ((k0.m_2.f_2) this.payload).b();
                return;
            case 14:
                ((W_2) this.payload).c();
                return;
            case 15:
                ((Toolbar) this.payload).p();
                return;
            case 16:
                ((c0_2) this.payload).c(false);
                return;
            case 17:
                o3.n_2 listenerSet = ((m2.c_2) this.payload).n;
                CopyOnWriteArraySet listeners = listenerSet.d;
                // Every listener entry gets d set to true. Entries with c set receive one last
                // event carrying flags built from b. The set is then cleared and g is set, so
                // later iteration finds no entries.
                for (o3.n_2.c_2 next : (CopyOnWriteArraySet<o3.n_2.c_2>) listeners) {
                    next.d = true;
                    if (next.c) {
                        o3.i_2 flags = next.b.b();
                        Object obj4 = next.a;
                        listenerSet.c.e(obj4, flags);
                    }
                }
                listeners.clear();
                listenerSet.g = true;
                return;
            case 18:
                q2.b_2.d_2 reference = (q2.b_2.d_2) this.payload;
                // The l flag makes this body run at most once per reference: the session call, the
                // removal from the outer list and the flag update do not repeat.
                if (!reference.l) {
                    q2.e_2 session = reference.k;
                    if (session != null) {
                        session.f(reference.j);
                    }
                    reference.outer.n.remove(reference);
                    reference.l = true;
                    return;
                }
                return;
            case 19:
                q3.j_2 surfaceHolder = (q3.j_2) this.payload;
                Surface surface = surfaceHolder.q;
                // Listeners are called only when a surface exists and before anything is released.
                // Both fields are then nulled, so a second run does nothing.
                if (surface != null) {
                    for (q3.j_2.b_2 listener : surfaceHolder.j) {
                        listener.u();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.p;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceHolder.p = null;
                surfaceHolder.q = null;
                return;
            case 20:
                ((EpgLoader) this.payload).getClass();
                // The load-state result is discarded.
                EpgLoader.getLoadState(false);
                return;
            case 21:
                // Rebuild the notify and switch entries from the stored lists
                StoreEntry find = Analytics.find(StoreGroup.NextWNotify, null);
                Iterable list = EmptyList.INSTANCE;
                Iterable list2;
                StoreValue storeData;
                // A null at any step (entry, value or items) falls back to the empty list, so a
                // missing notify group adds no entries.
                if (find == null || (storeData = (StoreValue) find.value) == null || (list2 = storeData.items) == null) {
                    list2 = list;
                }
                // The switch list gets the same fallback: it stays EmptyList unless every step is
                // non-null.
                StoreEntry find2 = Analytics.find(StoreGroup.NextWSwitch, null);
                if (find2 != null) {
                    StoreValue storeData2 = (StoreValue) find2.value;
                    if (storeData2 != null) {
                        Iterable items = storeData2.items;
                        if (items != null) {
                            list = items;
                        }
                    }
                }
                ParseStage parseStage = (ParseStage) this.payload;
                // Notify items become entries flagged true and switch items entries flagged false;
                // each group is keyed by key() and put into parseStage, notify first.
                ArrayList arrayList = new ArrayList(O4.j_2.l(list2));
                for (Object obj5 : list2) {
                    arrayList.add(new ParseStage.Entry((ConfigHolder) obj5, true));
                }
                int sizeOf = O4.w_2.b(O4.j_2.l(arrayList));
                int i7 = 16;
                // Map capacity is the computed size but not less than 16; for example, a computed
                // 5 becomes 16 and 40 stays 40.
                if (sizeOf >= 16) {
                    i7 = sizeOf;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(i7);
                for (Object obj6 : arrayList) {
                    // When two entries share a key, the later one in iteration order wins within
                    // this map.
                    linkedHashMap.put(((ParseStage.Entry) obj6).key(), obj6);
                }
                parseStage.putAll(linkedHashMap);
                ArrayList arrayList2 = new ArrayList(O4.j_2.l(list));
                for (Object obj7 : list) {
                    arrayList2.add(new ParseStage.Entry((ConfigHolder) obj7, false));
                }
                int sizeOf2 = O4.w_2.b(O4.j_2.l(arrayList2));
                int i8 = 16;
                if (sizeOf2 >= 16) {
                    i8 = sizeOf2;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(i8);
                for (Object obj8 : arrayList2) {
                    linkedHashMap2.put(((ParseStage.Entry) obj8).key(), obj8);
                }
                // Switch entries go into parseStage after the notify entries.
                parseStage.putAll(linkedHashMap2);
                return;
            default:
                ((x4.c_2) this.payload).t(true);
                return;
        }
    }
}
