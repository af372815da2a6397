// Stand-in for a one-argument function the code builds as androidx.activity.i_2(kind, target): kind 1 hands each value to the function it wraps and gives the value back (Sequence.onEach).
package androidx.activity;

public final class i_2 implements Z4.l_2<Object, Object> {
    private final int kind;
    private final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object b(Object value) {
        if (kind == 1) {
            ((Z4.l_2<Object, Object>) target).b(value);
            return value;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
