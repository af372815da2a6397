package app.qr;

/** Arithmetic in GF(256) with the QR code polynomial 0x11d: powers of 2 and their logarithms. */
public final class ReedSolomon {
    public static final int[] expTable = new int[256];
    public static final int[] logTable = new int[256];

    static {
        int value = 1;
        for (int i = 0; i < 255; i++) {
            expTable[i] = value;
            logTable[value] = i;
            value <<= 1;
            if (value > 255) {
                value ^= 0x11d;
            }
        }
        expTable[255] = expTable[0];
    }

    private ReedSolomon() {
    }

    /** 2 to the power n, for any n (the powers repeat every 255). */
    public static int exp(int n) {
        return expTable[((n % 255) + 255) % 255];
    }
}
