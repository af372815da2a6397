package app.qr;

/** Data of a QR code in one mode: 1 numeric, 2 alphanumeric, 3 bytes. */
public abstract class QrSegment {
    public final int mode;
    public final String data;

    protected QrSegment(int mode, String data) {
        this.mode = mode;
        this.data = data;
    }

    /** Length as the character count field gives it. */
    public abstract int getLength();

    public abstract void writeData(BitBuffer buffer);
}
