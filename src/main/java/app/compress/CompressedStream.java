package app.compress;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * A zip archive read as a stream of its first entry. Making one fails with an IOException when the
 * data is not a zip archive (Codec.detect tells gzip, zip and plain data apart this way).
 */
public final class CompressedStream extends ZipInputStream {
    public CompressedStream(InputStream in) throws IOException {
        super(in);
        if (getNextEntry() == null) {
            throw new IOException("not a zip archive");
        }
    }
}
