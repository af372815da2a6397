// Stand-in for Fresco's SimpleDataSource (obfuscated as O0.h_2): a data source its maker finishes.
package O0;

public class h_2<T> extends b_2<T> {
    /** setResult. */
    public boolean setResult(T value) {
        return finish(value, null);
    }
}
