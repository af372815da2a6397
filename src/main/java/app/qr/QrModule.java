package app.qr;

/** One square of a QR code: dark or light, at row and column of a code size modules wide. */
public final class QrModule {
    public boolean dark;
    public final int row;
    public final int col;
    public final int size;
    public final QrModuleInfo info;

    public QrModule(boolean dark, int row, int col, int size, QrModuleInfo info) {
        this.dark = dark;
        this.row = row;
        this.col = col;
        this.size = size;
        this.info = info;
    }
}
