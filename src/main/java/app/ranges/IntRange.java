package app.ranges;

/** Kotlin's IntRange (first..last) as the compiled code builds it: new IntRange(first, last, 1). */
public class IntRange extends IntProgression {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
