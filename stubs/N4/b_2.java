// Stand-in for kotlin.Lazy (obfuscated as N4.b_2): a value worked out on first use; it is a kotlin.Lazy.
package N4;

public interface b_2<T> extends kotlin.Lazy<T> {
    @Override
    T getValue();
}
