package common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream through a buffer of the given size. */
public final class StreamCopier {
    public final int bufferSize;

    public StreamCopier(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long count = 0;
        int n;
        while ((n = from.read(buffer)) >= 0) {
            to.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
