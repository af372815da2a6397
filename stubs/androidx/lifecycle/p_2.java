// Stand-in for androidx.lifecycle.Observer (obfuscated as androidx.lifecycle.p_2): b(value) is onChanged.
package androidx.lifecycle;

public interface p_2<T> {
    void b(T value);
}
