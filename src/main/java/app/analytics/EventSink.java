package app.analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.AppGlobals;

/** Binary blobs kept in a folder of the app's files, one file per key. */
public final class EventSink {
    public final File dir;

    public EventSink(File dir) {
        this.dir = dir;
    }

    /** Keeps bytes under key, replacing what was kept; null bytes drop it. */
    public synchronized void send(String key, byte[] bytes) {
        File file = new File(dir, Integer.toHexString(key.hashCode()) + ".bin");
        if (bytes == null) {
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            AppGlobals.logError(e, "blob " + key);
        }
    }
}
