// Stand-in for ExoPlayer's ExtractorInput (obfuscated as u2.e_2): peeking at a stream's bytes.
package u2;

import java.io.IOException;

public interface e_2 {
    /** Peeks length bytes into target; false if the input ended first and allowEndOfInput is set. */
    boolean k(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** Moves the peek position on by length bytes; false as for k. */
    boolean i(int length, boolean allowEndOfInput) throws IOException;
}
