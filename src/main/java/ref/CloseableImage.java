package ref;

import java.io.Closeable;

/** A decoded image whose memory is given back when it is closed. */
public interface CloseableImage extends Closeable {
}
