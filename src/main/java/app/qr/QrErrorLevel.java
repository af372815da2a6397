package app.qr;

/** Error correction level a module is tagged with; the dialog's modules carry no level. */
public enum QrErrorLevel {
    UNKNOWN
}
