/*
 * Checks whether the timed token for one config id has expired and, if so, posts a
 * TokenCallbackTask for that id to the main handler. The expiry is baseTime plus a fixed number of
 * seconds and a per-id value from the TimedBits store entry's params map, scaled to milliseconds.
 */
package app.content;

import kotlin.Unit;
import app.core.AppGlobals;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;

import android.os.Handler;

import java.util.Map;

public final class TimedTokenFetch implements Z4.a_2 {
    public final int configId;
    public final long baseTime;
    public final Z4.l_2 callback;

    public TimedTokenFetch(int configId, long baseTime, Z4.l_2 callback) {
        this.configId = configId;
        this.baseTime = baseTime;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        String configIdString = String.valueOf(this.configId);
        StoreEntry entry = Analytics.find(StoreGroup.TimedBits, null);
        Map<String, String> values;
        String tokenValue;
        Integer parsedValue;
        int value;
        // Any missing link leaves value at 0: no entry, no params, no value under this id's
        // string, or a null conversion.
        if (entry != null && (values = entry.params) != null &&
                (tokenValue = values.get(configIdString)) != null &&
                (parsedValue = i5.g.W(10, tokenValue)) != null) {
            value = parsedValue;
        } else {
            value = 0;
        }
        // fixed number of seconds plus the per-id value from TimedBits
        int adjusted = 1625769738 + value;
        long baseTime = this.baseTime;
        Unit result;
        // A non-positive baseTime with a positive sum skips the check entirely. Every path returns
        // Unit.INSTANCE.
        if (baseTime <= 0L && adjusted > 0) {
            result = Unit.INSTANCE;
        } else {
            // adjusted is in seconds, so it is multiplied by 1000 before the millisecond baseTime
            // is added. The int sum above wraps negative if value pushes it past
            // Integer.MAX_VALUE.
            long expiry = (long) (Integer.valueOf(adjusted).doubleValue() * 1000L) + baseTime;
            N4.f_2 handlerLazy = AppGlobals.mainHandler;
            // Expired means the expiry is earlier than the clock shifted by AppGlobals.timeOffset;
            // otherwise nothing is posted.
            if (expiry < System.currentTimeMillis() + AppGlobals.timeOffset) {
                long delay = Integer.valueOf(-1).longValue();
                TokenCallbackTask task = new TokenCallbackTask(this.callback, configIdString);
                if (delay <= 0L) {
                    ((Handler)AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler)AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
