// Stand-in for kotlin.sequences.FilteringSequence (obfuscated as h5.f_2): the sequence type the
// app's filter and mapNotNull calls (h5.o_2) give back.
package h5;

public interface f_2<T> extends g<T> {
}
