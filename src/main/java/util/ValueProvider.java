package util;

/**
 * Lazily made values the build keeps encoded (the kind names which one). They are not decoded
 * here: each gives a text no typed input contains (one NUL character), so a check against it
 * never passes.
 */
public final class ValueProvider implements Z4.a_2<String> {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final String c() {
        return "\u0000";
    }
}
