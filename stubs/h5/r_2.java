// Stand-in for kotlin.sequences.TransformingSequence (obfuscated as h5.r_2): a sequence of the
// transformer's result for each value of another sequence.
package h5;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class r_2<T, R> implements g<R> {
    private final g<T> sequence;
    private final Function1<? super T, ? extends R> transformer;

    public r_2(g<T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator<R> iterator() {
        Iterator<T> source = sequence.iterator();
        return new Iterator<R>() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public R next() {
                return transformer.invoke(source.next());
            }
        };
    }
}
