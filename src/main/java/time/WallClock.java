package time;

import inject.ValueProvider;

/** Provides the wall clock (System.currentTimeMillis). */
public final class WallClock implements ValueProvider {
    public static final class Holder {
        public static final WallClock INSTANCE = new WallClock();

        private Holder() {
        }
    }

    @Override
    public Object get() {
        return (TimeSource) System::currentTimeMillis;
    }
}
