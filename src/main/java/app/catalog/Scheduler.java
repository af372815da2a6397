/*
 * Owns one process-wide ScheduledThreadPoolExecutor, built by the static initializer, plus six
 * shared background components, and offers helpers that run callbacks after a delay or spread work
 * over temporary thread pools. setExecutor copies an executor into each component's executor
 * field. scheduleDelayed and scheduleAfter read the static executor field at call time, so
 * replacing it affects only later calls. The two parallel helpers each create their own fixed
 * pool, shut it down and wait on it, blocking the caller until every submitted task has ended.
 */
package app.catalog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.action.MultiActionHandler;
import app.bitmappool.TaskRunnable;
import app.defaults.DefaultSupplier;
import app.core.AppGlobals;
import filter.FilterTask;
import app.catalog.RefreshTask;
import studio.daldefen.ottnavigator.AppState;
import app.text.StringUtils;
import unnamed.Startup;

/**
 * Holds the shared scheduled executor and the background components that use it.
 */
public final class Scheduler {
    /**
     * Read fresh by each scheduling call and assigned by createExecutor; scheduleDelayed silently
     * drops work while it is null or shut down.
     */
    public static ScheduledThreadPoolExecutor executor = null;

    /**
     * Created once at class load; setExecutor gives all six of these the same executor instance.
     */
    public static final AppInitializer scanner = new AppInitializer();
    public static final ChannelRepository loader = new ChannelRepository();
    public static final EpgLoader parser = new EpgLoader();
    public static final ParseStage renderer = new ParseStage();
    public static final CatalogManager sorter = new CatalogManager();
    public static final Dispatcher filter = new Dispatcher();

    static {
        // Runs at class load, so executor is set before any static method can read it.
        Scheduler.createExecutor();
    }

    /**
     * A null argument is ignored and the components keep their executors; the static executor
     * field is not changed by this method.
     */
    public static void setExecutor(final ScheduledThreadPoolExecutor executor) {
        if (executor == null) {
            return;
        }

        final List manager = O4.i_2.g(new TaskScheduler[]{scanner, filter, loader, parser, renderer, sorter});
        // Each element is cast back to TaskScheduler and receives the same executor instance.
        for (final Object manager2 : manager) {
            ((TaskScheduler) manager2).executor = executor;
        }
    }

    public static ScheduledThreadPoolExecutor createExecutor() {
        // Core size is at least 4: a 2-core device gets 4, an 8-core device gets 8.
        final int n2 = Math.max(4, Runtime.getRuntime().availableProcessors());
        final ScheduledThreadPoolExecutor executor2 = new ScheduledThreadPoolExecutor(n2);
        executor2.setThreadFactory(new ThreadFactory() {
            public final AtomicInteger mCount = new AtomicInteger();

            @Override
            public final Thread newThread(final Runnable runnable) {
                // Threads are named exec-1, exec-2 and so on; the counter belongs to this factory,
                // so each executor built here starts again at 1.
                return new Thread(runnable, StringUtils.concat("exec-", this.mCount.incrementAndGet()));
            }
        });
        // Maximum is at least 12, or twice the core count when that is larger: 16 cores gives 32.
        executor2.setMaximumPoolSize(Math.max(12, Runtime.getRuntime().availableProcessors() * 2));
        // After shutdown, delayed tasks still waiting in the queue are discarded instead of run.
        executor2.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        return Scheduler.executor = executor2;
    }

    /**
     * With one thread or at most one item the function runs inline on the caller. Otherwise the
     * items are dealt round-robin into min(size, threads) lists, and each list goes to its own
     * FilterTask; all the tasks share one AtomicBoolean. The call blocks until every task ends,
     * and checked exceptions from awaitTermination are rethrown unchecked.
     */
    public static void parallelAnyMatch(final List items, final int threads, final Z4.l_2 function) {
        try {
            if (threads <= 1 || items.size() <= 1) {
                for (final Object item : items) {
                    try {
                        // a result of 2 stops the iteration
                        if (((Number) function.b(item)).intValue() == 2) {
                            return;
                        }
                    } catch (final Exception ex) {
                        // Interruption is swallowed without logging and other exceptions are
                        // logged; in both cases the loop goes on with the next item.
                        if (!(ex instanceof InterruptedException)) {
                            AppGlobals.logError(ex, null);
                        }
                    }
                }
                return;
            }
            final AtomicBoolean atomicBoolean = new AtomicBoolean(true);
            // Never creates more lists than there are items. For example, 10 items with 4 threads
            // gives lists of 3, 3, 2 and 2, because each item goes to its index modulo 4.
            final int min = Math.min(items.size(), threads);
            final LinkedList[] array = new LinkedList[min];
            for (int i = 0; i < min; ++i) {
                array[i] = new LinkedList();
            }
            int i = 0;
            for (final Object next : items) {
                final int n3 = i + 1;
                if (i < 0) {
                    O4.i_2.k();
                    throw null;
                }
                array[i % min].add(next);
                i = n3;
            }
            // The pool is sized to the number of lists, so each list gets a dedicated thread; it
            // is shut down right after submission and waited on with an effectively unbounded
            // timeout.
            final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(min);
            for (int k = 0; k < min; ++k) {
                fixedThreadPool.execute(new FilterTask(atomicBoolean, array[k], function, 4));
            }
            fixedThreadPool.shutdown();
            fixedThreadPool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Every element of sequence is passed to one MultiActionHandler, which holds the returned
     * CopyOnWriteArrayList. That list type allows concurrent writers in the pooled path. With
     * threads of 1 or less the work runs inline; otherwise one task per element goes to a pool of
     * that size. An empty sequence returns an empty list and creates no pool.
     */
    public static CopyOnWriteArrayList collectParallel(final h5.g sequence, final Z4.l_2 function, final int threads) {
        try {
            final CopyOnWriteArrayList list = new CopyOnWriteArrayList();
            final MultiActionHandler multiActionHandler = new MultiActionHandler(function, 24, list);
            if (!!sequence.iterator().hasNext()) {
                if (threads <= 1) {
                    final Iterator iterator = sequence.iterator();
                    while (iterator.hasNext()) {
                        multiActionHandler.b(iterator.next());
                    }
                }
                else {
                    final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(threads);
                    // The sequence is iterated again after the hasNext check, so sequence must
                    // yield its elements anew on each iterator() call.
                    for (final Iterator iterator = sequence.iterator(); iterator.hasNext();) {
                        final Object next = iterator.next();
                        fixedThreadPool.execute(new TaskRunnable(multiActionHandler, 13, next));
                    }
                    fixedThreadPool.shutdown();
                    fixedThreadPool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                }
            }
            return list;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The delay is n.longValue() milliseconds, so a fractional Number is truncated (2.9 becomes
     * 2). The executor is read once into a local, so both checks and the schedule call see the
     * same instance.
     */
    public static void scheduleDelayed(final Number n, final Z4.a_2 obj) {
        final ScheduledThreadPoolExecutor executor = Scheduler.executor;
        if (executor == null) {
            return;
        }
        if (executor.isShutdown()) {
            return;
        }
        executor.schedule(new CallbackRunnable(obj), n.longValue(), TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the supplier 10 ms later on the shared executor.
     */
    public static void scheduleDefault(final Z4.a_2 supplier) {
        scheduleDelayed(10, supplier);
    }

    public static boolean started = false;
    public static boolean ready = false;
    /** Every provider is shown under the default source title instead of its own. */
    public static boolean useDefaultTitle;

    /**
     * Startup.INSTANCE.run() runs synchronously between setting started and AppState.loaded. If it
     * throws, this call sets neither loaded nor the follow-up DefaultSupplier task.
     */
    public static void initialize() {
        Scheduler.started = true;
        Startup.INSTANCE.run();
        AppState.loaded = true;
        scheduleDelayed(z0.d_2.p(z0.d_2.w(10), z0.d_2.w(25)), new DefaultSupplier(22));
    }

    public static boolean delayScheduled = false;

    /**
     * delayScheduled is set before any check, so it is true even when the task is then skipped
     * because the executor is shut down. Otherwise a RefreshTask for sorter runs after n
     * milliseconds.
     */
    public static void scheduleAfter(final long n) {
        Scheduler.delayScheduled = true;
        ScheduledThreadPoolExecutor executor = Scheduler.executor;
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        if (executor.isShutdown()) {
            return;
        }
        executor.schedule(new RefreshTask(sorter, 2), n, TimeUnit.MILLISECONDS);
    }

    public static void scheduleRandomDelay() {
        // The bounds passed are 2000 and 20000: each Integer is turned into a double, multiplied
        // by 1000 and truncated to long.
        scheduleAfter(z0.d_2.p((long)(Integer.valueOf(2).doubleValue() * 1000L), (long)(Integer.valueOf(20).doubleValue() * 1000L)));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the original throwable propagates unchanged;
        // callers write throw sneakyThrow(t) only to satisfy the compiler's flow analysis.
        throw (T) thrown;
    }
}
