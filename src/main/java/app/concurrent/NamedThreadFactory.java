/*
 * Creates threads named mmupnp- plus a prefix and a counter starting at 1, all in one thread group
 * and all set to one fixed priority. The group comes from the SecurityManager when one is
 * installed and supplies a group; otherwise it is the group of the thread that built the factory.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int priority;
    public final String namePrefix;
    public final AtomicInteger threadCounter;
    public final ThreadGroup threadGroup;

    public NamedThreadFactory(String prefix, int priority) {
        this.priority = priority;
        this.namePrefix = "mmupnp-".concat(prefix);
        this.threadCounter = new AtomicInteger(1);
        ThreadGroup threadGroup;
        SecurityManager sm = System.getSecurityManager();
        if (sm == null || (threadGroup = sm.getThreadGroup()) == null) {
            threadGroup = Thread.currentThread().getThreadGroup();
        }
        this.threadGroup = threadGroup;
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement yields 1 for the first thread, so prefix x gives mmupnp-x1, then
        // mmupnp-x2.
        String name = this.namePrefix + this.threadCounter.getAndIncrement();
        Thread thread = new Thread(this.threadGroup, r, name);
        int p = thread.getPriority();
        if (p != this.priority) {
            // Thread.setPriority is capped at the thread group's maximum, so the priority set may
            // be lower than the one requested.
            thread.setPriority(this.priority);
        }
        return thread;
    }
}
