// Stand-in for Fresco's DataSubscriber (obfuscated as O0.g): told when a data source has news.
package O0;

public interface g<T> {
    /** onNewResult. */
    void c(d_2<T> dataSource);
}
