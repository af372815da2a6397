// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated as androidx.lifecycle.o_2): a value that can be read at once after it is set.
package androidx.lifecycle;

public class o_2<T> {
    private volatile T value;

    public T getValue() {
        return value;
    }

    /** setValue. */
    public void k(T value) {
        this.value = value;
    }
}
