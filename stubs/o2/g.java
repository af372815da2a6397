// Stand-in for ExoPlayer's decoder.DecoderOutputBuffer (obfuscated as o2.g): its Owner interface.
package o2;

public abstract class g {
    /** Stand-in for DecoderOutputBuffer.Owner: takes a released output buffer back. */
    public interface a_2<S> {
        void f(S outputBuffer);
    }
}
