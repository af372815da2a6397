package app.sequences;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The Kotlin sequence helpers the app calls under this name (filter and toList), over h5's sequences. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** The values for which predicate gives true, as a lazy sequence. */
    public static <T> h5.f_2<T> filter(h5.g<T> sequence, Function1<? super T, Boolean> predicate) {
        return h5.o_2.c(sequence, predicate);
    }

    public static <T> List<T> toList(h5.g<T> sequence) {
        return h5.o_2.f(sequence);
    }
}
