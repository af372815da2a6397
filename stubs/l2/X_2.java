// Stand-in for ExoPlayer's Timeline (obfuscated as l2.X_2): the periods of what the player plays.
package l2;

public final class X_2 {
    private final int periodCount;

    public X_2(int periodCount) {
        this.periodCount = periodCount;
    }

    /** Whether the timeline has no periods. */
    public boolean q() {
        return periodCount == 0;
    }

    /** Fills in and returns the period at index; a single stream starts at its window's start. */
    public b_2 g(int periodIndex, b_2 period, boolean setIds) {
        if (periodIndex < 0 || periodIndex >= periodCount) {
            throw new IndexOutOfBoundsException(String.valueOf(periodIndex));
        }
        period.e = 0L;
        return period;
    }

    /** Stand-in for Timeline.Period: e is the period's offset in its window, in microseconds. */
    public static final class b_2 {
        public long e;
    }
}
