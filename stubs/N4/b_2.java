// Stand-in for kotlin.Lazy (obfuscated as N4.b_2): a value worked out on first use; a() tells whether it has been. It is a kotlin.Lazy.
package N4;

public interface b_2<T> extends kotlin.Lazy<T> {
    @Override
    T getValue();

    boolean a();

    @Override
    default boolean isInitialized() {
        return a();
    }
}
