package stats;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Usage statistics switch: whether collection is allowed (the AllowStatistics setting), the hashed
 * user id, and the listeners that receive them. Nothing is sent anywhere by this class.
 */
public final class Statistics {
    public static final CopyOnWriteArrayList<StatisticsListener> listeners = new CopyOnWriteArrayList<>();
    public static boolean initialized;
    public static volatile boolean enabled;
    public static volatile String userId;

    private Statistics() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
