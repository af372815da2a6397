package app.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's in-process event bus. Objects register themselves (held weakly, so registering keeps
 * nothing alive); post hands an event to every registered object that takes one (a one-argument
 * function). The last event posted is kept for whoever registers later.
 */
public final class EventBus {
    private static final Map<Object, Boolean> subscribers = Collections.synchronizedMap(new WeakHashMap<>());
    public static volatile Object lastEvent;

    private EventBus() {
    }

    public static void register(Object subscriber) {
        if (subscriber != null) {
            subscribers.put(subscriber, Boolean.TRUE);
        }
    }

    public static void post(Object event) {
        lastEvent = event;
        ArrayList<Object> targets;
        synchronized (subscribers) {
            targets = new ArrayList<>(subscribers.keySet());
        }
        for (Object target : targets) {
            if (target instanceof Z4.l_2) {
                ((Z4.l_2) target).b(event);
            }
        }
    }
}
