// Stand-in for kotlin.SynchronizedLazyImpl (obfuscated as N4.f_2): runs the initializer once, under a lock, on first getValue().
package N4;

import kotlin.jvm.functions.Function0;

public class f_2<T> implements b_2<T>, java.io.Serializable {
    private static final Object UNSET = new Object();
    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public f_2(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v == UNSET) {
            synchronized (this) {
                v = value;
                if (v == UNSET) {
                    v = initializer.invoke();
                    value = v;
                    initializer = null;
                }
            }
        }
        return (T) v;
    }

    @Override
    public boolean a() {
        return value != UNSET;
    }
}
