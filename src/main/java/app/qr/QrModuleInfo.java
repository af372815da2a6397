package app.qr;

/** Kind of a QR code module and the error correction level it was drawn for. */
public final class QrModuleInfo {
    public final QrModuleType type;
    public final QrErrorLevel level;

    public QrModuleInfo(QrModuleType type, QrErrorLevel level) {
        this.type = type;
        this.level = level;
    }
}
