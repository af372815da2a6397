/*
 * Sorts each result delivered during a search into the owning SearchDialog's per-category cache
 * and schedules its display on the main thread. The callback b files a Channel under "live", a
 * Program under "future" or "archive" by start time, and a CatalogItem under "vod" or "dirs".
 * Every filed item is added to "all" as well. Results whose generation no longer matches the
 * dialog's requestCounter are dropped. The returned Boolean tells the producer whether to keep
 * delivering: FALSE for a stale search or once a category reaches SearchMaxRec, TRUE otherwise.
 */
package app.dialogs;

import android.os.Handler;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.StudioActivity;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.guide.Channel;
import app.guide.Program;
import vod.parser.CatalogItem;
import app.settings2.AppSettings;

/**
 * Keeps no state beyond its constructor values; all shared state lives in the owner's
 * resultsByCategory cache and requestCounter, which several threads may touch at once.
 */
public final class CacheAddAction implements Z4.l_2 {
    public final SearchDialog owner;
    /**
     * The owner's requestCounter value when this action was made; a mismatch at call time marks
     * results from a superseded search.
     */
    public final int generation;
    /**
     * When true, the first filed result does not create a recent-search entry.
     */
    public final boolean live;
    /**
     * Read only through O4.n_2.x, whose result is cast to String and stored as a recent search.
     */
    public final List sourceList;

    public CacheAddAction(SearchDialog searchDialog, int generation, boolean live, List list) {
        this.owner = searchDialog;
        this.generation = generation;
        this.live = live;
        this.sourceList = list;
    }

    @Override
    public final Object b(Object obj) {
        boolean continueSearch;
        SearchDialog searchDialog = this.owner;
        int requestId = this.generation;
        boolean isLive = this.live;
        List list = this.sourceList;
        ContentCache contentCache = searchDialog.resultsByCategory;
        // The stale check runs before anything is filed. If this action holds generation 3 and the
        // counter has moved to 4, the item is discarded and FALSE tells the producer to stop.
        if (requestId != searchDialog.requestCounter.get()) {
            return Boolean.FALSE;
        }
        // Types are tested in order: Channel, then Program, then CatalogItem. The first match
        // decides the category, and each branch repeats the same get-or-create, add, notify and
        // limit steps with its own key.
        if (obj instanceof Channel) {
            // Get-or-create for a category list. An unlocked read comes first, then a second read
            // under the cache lock, so two threads that both miss create only one list and neither
            // add is lost.
            Object liveEntry = contentCache.get("live");
            if (liveEntry == null) {
                contentCache.lock.lock();
                try {
                    liveEntry = contentCache.map.get("live");
                    if (liveEntry == null) {
                        liveEntry = new CopyOnWriteArrayList<>();
                        contentCache.map.put("live", liveEntry);
                    }
                    // count is refreshed to the number of category keys whenever the lock is
                    // taken; for example, it is 2 once "live" and "all" exist.
                    contentCache.count = contentCache.map.size();
                } finally {
                    contentCache.lock.unlock();
                }
            }
            // CopyOnWriteArrayList lets producers append while the UI iterates a category without
            // a ConcurrentModificationException.
            CopyOnWriteArrayList liveList = (CopyOnWriteArrayList) liveEntry;
            // A Channel is appended to "live" and then to "all", so "all" ends up holding every
            // filed item across categories in arrival order.
            liveList.add(obj);
            Object allEntry = contentCache.get("all");
            if (allEntry == null) {
                contentCache.lock.lock();
                try {
                    allEntry = contentCache.map.get("all");
                    if (allEntry == null) {
                        allEntry = new CopyOnWriteArrayList<>();
                        contentCache.map.put("all", allEntry);
                    }
                    contentCache.count = contentCache.map.size();
                } finally {
                    contentCache.lock.unlock();
                }
            }
            CopyOnWriteArrayList allList = (CopyOnWriteArrayList) allEntry;
            allList.add(obj);
            // A size of 1 right after the add means this is the search's first filed item in any
            // category, so the query is recorded once per search. Live searches skip the
            // recording.
            if (allList.size() == 1 && !isLive) {
                searchDialog.addRecentSearch((String) O4.n_2.x(list));
            }
            TextView resultText = searchDialog.views.resultText;
            // a non-positive delay posts right away
            long delay = Integer.valueOf(-1).longValue();
            // The posted task holds the result TextView only weakly, so a pending post does not
            // keep the view alive; it gets null when the dialog has no result text.
            WeakReference reference = resultText != null ? new WeakReference<>(resultText) : null;
            // requestId travels with the item, so the runnable knows which generation the item was
            // filed under.
            AddItemRunnable addResultTask = new AddItemRunnable(reference, requestId, searchDialog, obj);
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(addResultTask);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(addResultTask, delay);
            }
            // Each category is capped on its own size, not on "all". With SearchMaxRec at 50, the
            // 50th channel makes the live list 50 long and returns FALSE, while programs and
            // catalog items keep separate counts.
            continueSearch = liveList.size() < (int) AppSettings.SearchMaxRec.getLong(true);
        } else {
            if (obj instanceof Program) {
                // The start time is compared with the current time shifted by
                // AppGlobals.timeOffset. A program starting even 1 ms after that instant is
                // "future"; one starting at or before it goes to "archive".
                if (((Program) obj).getStartMillis() > System.currentTimeMillis() + AppGlobals.timeOffset) {
                    Object futureEntry = contentCache.get("future");
                    if (futureEntry == null) {
                        contentCache.lock.lock();
                        try {
                            futureEntry = contentCache.map.get("future");
                            if (futureEntry == null) {
                                futureEntry = new CopyOnWriteArrayList<>();
                                contentCache.map.put("future", futureEntry);
                            }
                            contentCache.count = contentCache.map.size();
                        } finally {
                            contentCache.lock.unlock();
                        }
                    }
                    CopyOnWriteArrayList futureList = (CopyOnWriteArrayList) futureEntry;
                    futureList.add(obj);
                    Object allEntry = contentCache.get("all");
                    if (allEntry == null) {
                        contentCache.lock.lock();
                        try {
                            allEntry = contentCache.map.get("all");
                            if (allEntry == null) {
                                allEntry = new CopyOnWriteArrayList<>();
                                contentCache.map.put("all", allEntry);
                            }
                            contentCache.count = contentCache.map.size();
                        } finally {
                            contentCache.lock.unlock();
                        }
                    }
                    CopyOnWriteArrayList allList = (CopyOnWriteArrayList) allEntry;
                    allList.add(obj);
                    // Every category path repeats this first-result check, so whichever category
                    // receives the search's first item triggers the recent-search entry.
                    if (allList.size() == 1 && !isLive) {
                        searchDialog.addRecentSearch((String) O4.n_2.x(list));
                    }
                    TextView resultText = searchDialog.views.resultText;
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = resultText != null ? new WeakReference<>(resultText) : null;
                    AddItemRunnable addResultTask = new AddItemRunnable(reference, requestId, searchDialog, obj);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(addResultTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(addResultTask, delay);
                    }
                    // Future programs are limited by their own list size; archive programs are
                    // counted separately below.
                    continueSearch = futureList.size() < (int) AppSettings.SearchMaxRec.getLong(true);
                } else {
                    // Programs already started or in the past take the same steps under the
                    // "archive" key.
                    Object archiveEntry = contentCache.get("archive");
                    if (archiveEntry == null) {
                        contentCache.lock.lock();
                        try {
                            archiveEntry = contentCache.map.get("archive");
                            if (archiveEntry == null) {
                                archiveEntry = new CopyOnWriteArrayList<>();
                                contentCache.map.put("archive", archiveEntry);
                            }
                            contentCache.count = contentCache.map.size();
                        } finally {
                            contentCache.lock.unlock();
                        }
                    }
                    CopyOnWriteArrayList archiveList = (CopyOnWriteArrayList) archiveEntry;
                    archiveList.add(obj);
                    Object allEntry = contentCache.get("all");
                    if (allEntry == null) {
                        contentCache.lock.lock();
                        try {
                            allEntry = contentCache.map.get("all");
                            if (allEntry == null) {
                                allEntry = new CopyOnWriteArrayList<>();
                                contentCache.map.put("all", allEntry);
                            }
                            contentCache.count = contentCache.map.size();
                        } finally {
                            contentCache.lock.unlock();
                        }
                    }
                    CopyOnWriteArrayList allList = (CopyOnWriteArrayList) allEntry;
                    allList.add(obj);
                    if (allList.size() == 1 && !isLive) {
                        searchDialog.addRecentSearch((String) O4.n_2.x(list));
                    }
                    TextView resultText = searchDialog.views.resultText;
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = resultText != null ? new WeakReference<>(resultText) : null;
                    AddItemRunnable addResultTask = new AddItemRunnable(reference, requestId, searchDialog, obj);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(addResultTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(addResultTask, delay);
                    }
                    continueSearch = archiveList.size() < (int) AppSettings.SearchMaxRec.getLong(true);
                }
            } else {
                // Results that are not a Channel, Program or CatalogItem are ignored, and so are
                // CatalogItems when the dialog's activity is a StudioActivity. Both cases return
                // TRUE, so the search continues without filing anything.
                if (!(obj instanceof CatalogItem) || (searchDialog.activity instanceof StudioActivity)) {
                    return Boolean.TRUE;
                }
                int ordinal = ((CatalogItem) obj).type.ordinal();
                // The item type's ordinal is looked up in SearchDialog's switch table; entry 1
                // files the item under "vod", and any other value falls through to "dirs".
                if (SearchDialog.SwitchMaps.$SwitchMap$app$guide$ItemType[ordinal] == 1) {
                    Object vodEntry = contentCache.get("vod");
                    if (vodEntry == null) {
                        contentCache.lock.lock();
                        try {
                            vodEntry = contentCache.map.get("vod");
                            if (vodEntry == null) {
                                vodEntry = new CopyOnWriteArrayList<>();
                                contentCache.map.put("vod", vodEntry);
                            }
                            contentCache.count = contentCache.map.size();
                        } finally {
                            contentCache.lock.unlock();
                        }
                    }
                    CopyOnWriteArrayList vodList = (CopyOnWriteArrayList) vodEntry;
                    vodList.add(obj);
                    Object allEntry = contentCache.get("all");
                    if (allEntry == null) {
                        contentCache.lock.lock();
                        try {
                            allEntry = contentCache.map.get("all");
                            if (allEntry == null) {
                                allEntry = new CopyOnWriteArrayList<>();
                                contentCache.map.put("all", allEntry);
                            }
                            contentCache.count = contentCache.map.size();
                        } finally {
                            contentCache.lock.unlock();
                        }
                    }
                    CopyOnWriteArrayList allList = (CopyOnWriteArrayList) allEntry;
                    allList.add(obj);
                    if (allList.size() == 1 && !isLive) {
                        searchDialog.addRecentSearch((String) O4.n_2.x(list));
                    }
                    TextView resultText = searchDialog.views.resultText;
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = resultText != null ? new WeakReference<>(resultText) : null;
                    AddItemRunnable addResultTask = new AddItemRunnable(reference, requestId, searchDialog, obj);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(addResultTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(addResultTask, delay);
                    }
                    continueSearch = vodList.size() < (int) AppSettings.SearchMaxRec.getLong(true);
                } else {
                    Object dirsEntry = contentCache.get("dirs");
                    if (dirsEntry == null) {
                        contentCache.lock.lock();
                        try {
                            dirsEntry = contentCache.map.get("dirs");
                            if (dirsEntry == null) {
                                dirsEntry = new CopyOnWriteArrayList<>();
                                contentCache.map.put("dirs", dirsEntry);
                            }
                            contentCache.count = contentCache.map.size();
                        } finally {
                            contentCache.lock.unlock();
                        }
                    }
                    CopyOnWriteArrayList dirsList = (CopyOnWriteArrayList) dirsEntry;
                    dirsList.add(obj);
                    Object allEntry = contentCache.get("all");
                    if (allEntry == null) {
                        contentCache.lock.lock();
                        try {
                            allEntry = contentCache.map.get("all");
                            if (allEntry == null) {
                                allEntry = new CopyOnWriteArrayList<>();
                                contentCache.map.put("all", allEntry);
                            }
                            contentCache.count = contentCache.map.size();
                        } finally {
                            contentCache.lock.unlock();
                        }
                    }
                    CopyOnWriteArrayList allList = (CopyOnWriteArrayList) allEntry;
                    allList.add(obj);
                    if (allList.size() == 1 && !isLive) {
                        searchDialog.addRecentSearch((String) O4.n_2.x(list));
                    }
                    TextView resultText = searchDialog.views.resultText;
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = resultText != null ? new WeakReference<>(resultText) : null;
                    AddItemRunnable addResultTask = new AddItemRunnable(reference, requestId, searchDialog, obj);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(addResultTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(addResultTask, delay);
                    }
                    continueSearch = dirsList.size() < (int) AppSettings.SearchMaxRec.getLong(true);
                }
            }
        }
        // Reached only by the four filing branches; stale and ignored results returned earlier.
        return Boolean.valueOf(continueSearch);
    }
}
