// Stand-in for ExoPlayer's source.SampleStream (obfuscated as Z1.o_2): a stream of media samples a
// renderer reads.
package Z1;

public interface o_2 {
}
