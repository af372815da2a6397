package app.data;

/** Bytes read back from the app's stored data as they were. */
public final class Blob {
    public final byte[] bytes;

    public Blob(byte[] bytes) {
        this.bytes = bytes;
    }
}
