package app.util;

/**
 * Index of a QR code setting counted from 1 (modes 1 numeric, 2 alphanumeric, 3 bytes; level 2 is
 * M) in the tables, which count from 0.
 */
public final class ModeMapper {
    private ModeMapper() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
