// Stand-in for kotlin.sequences.Sequence (obfuscated as h5.g): a lazily iterated series of values.
package h5;

import java.util.Iterator;

public interface g<T> {
    Iterator<T> iterator();
}
