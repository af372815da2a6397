package predicate;

/** A test on cache keys. */
public interface StringUtils {
    boolean apply(Object key);
}
