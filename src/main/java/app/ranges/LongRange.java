package app.ranges;

/** Kotlin's LongRange (first..last) with public first/last fields as the compiled code reads them. */
public class LongRange extends kotlin.ranges.LongProgression {
    public final long first;
    public final long last;

    public LongRange(long first, long last) {
        super(first, last, 1L);
        this.first = getFirst();
        this.last = getLast();
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
