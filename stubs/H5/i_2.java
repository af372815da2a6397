// Stand-in for okio.BufferedSource (obfuscated as H5.i_2): a source read as an InputStream.
package H5;

import java.io.InputStream;

public interface i_2 {
    /** inputStream. */
    InputStream g0();
}
