package time;

import android.os.SystemClock;

import inject.ValueProvider;

/** Provides the time since boot (SystemClock.elapsedRealtime). */
public final class UptimeClock implements ValueProvider {
    public static final class Holder {
        public static final UptimeClock INSTANCE = new UptimeClock();

        private Holder() {
        }
    }

    @Override
    public Object get() {
        return (TimeSource) SystemClock::elapsedRealtime;
    }
}
