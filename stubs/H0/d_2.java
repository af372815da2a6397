// Stand-in for a sample decoder used by a renderer (obfuscated as H0.d_2): turns one sample's bytes
// into a value.
package H0;

import java.io.IOException;

public interface d_2 {
    /** Whether samples of the given MIME type can be decoded. */
    boolean c(String mimeType);

    /** Decodes size bytes of data. */
    Object n(byte[] data, int size) throws IOException;
}
