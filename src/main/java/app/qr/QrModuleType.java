package app.qr;

/** What a QR code module belongs to: a finder or alignment pattern, a timing line, data, margin. */
public enum QrModuleType {
    POSITION_PROBE,
    POSITION_ADJUST,
    TIMING_PATTERN,
    DEFAULT,
    MARGIN
}
