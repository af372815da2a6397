package app.qr;

/** Tables and drawing steps for the QR code matrix (versions 1 to 40, mask pattern 0). */
public final class QrMatrixUtils {
    /** Centre rows and columns of the alignment patterns, per version. */
    public static final int[][] alignmentPositions = {
            {}, {6, 18}, {6, 22}, {6, 26}, {6, 30}, {6, 34},
            {6, 22, 38}, {6, 24, 42}, {6, 26, 46}, {6, 28, 50}, {6, 30, 54}, {6, 32, 58}, {6, 34, 62},
            {6, 26, 46, 66}, {6, 26, 48, 70}, {6, 26, 50, 74}, {6, 30, 54, 78}, {6, 30, 56, 82},
            {6, 30, 58, 86}, {6, 34, 62, 90},
            {6, 28, 50, 72, 94}, {6, 26, 50, 74, 98}, {6, 30, 54, 78, 102}, {6, 28, 54, 80, 106},
            {6, 32, 58, 84, 110}, {6, 30, 58, 86, 114}, {6, 34, 62, 90, 118},
            {6, 26, 50, 74, 98, 122}, {6, 30, 54, 78, 102, 126}, {6, 26, 52, 78, 104, 130},
            {6, 30, 56, 82, 108, 134}, {6, 34, 60, 86, 112, 138}, {6, 30, 58, 86, 114, 142},
            {6, 34, 62, 90, 118, 146},
            {6, 30, 54, 78, 102, 126, 150}, {6, 24, 50, 76, 102, 128, 154}, {6, 28, 54, 80, 106, 132, 158},
            {6, 32, 58, 84, 110, 136, 162}, {6, 26, 54, 82, 110, 138, 166}, {6, 30, 58, 86, 114, 142, 170}
    };

    /**
     * Characters that fit, per version, error correction level (L, M, Q, H) and mode (numeric,
     * alphanumeric, bytes); worked out from the block table.
     */
    public static final int[][][] capacities = new int[40][4][3];

    static {
        for (int version = 1; version <= 40; version++) {
            for (int level = 0; level < 4; level++) {
                int[] spec = QrBlockInfo.blockTable[(version - 1) * 4 + level];
                int data = spec[0] * spec[2] + (spec.length == 6 ? spec[3] * spec[5] : 0);
                int band = version < 10 ? 0 : version < 27 ? 1 : 2;
                int[][] countBits = {{10, 9, 8}, {12, 11, 16}, {14, 13, 16}};
                for (int mode = 0; mode < 3; mode++) {
                    int bits = data * 8 - 4 - countBits[band][mode];
                    int chars;
                    if (mode == 0) {
                        chars = bits / 10 * 3 + (bits % 10 >= 7 ? 2 : bits % 10 >= 4 ? 1 : 0);
                    } else if (mode == 1) {
                        chars = bits / 11 * 2 + (bits % 11 >= 6 ? 1 : 0);
                    } else {
                        chars = bits / 8;
                    }
                    capacities[version - 1][level][mode] = chars;
                }
            }
        }
    }

    private QrMatrixUtils() {
    }

    /** A finder pattern of the given size at (row, col), with its light border where it fits. */
    public static void placeFinderPattern(int row, int col, QrModule[][] modules, int size) {
        int codeSize = modules.length;
        for (int r = -1; r <= size; r++) {
            for (int c = -1; c <= size; c++) {
                int y = row + r;
                int x = col + c;
                if (y < 0 || y >= codeSize || x < 0 || x >= codeSize) {
                    continue;
                }
                boolean inside = r >= 0 && r < size && c >= 0 && c < size;
                boolean ring = inside && (r == 0 || r == size - 1 || c == 0 || c == size - 1);
                boolean centre = r >= 2 && r <= size - 3 && c >= 2 && c <= size - 3;
                QrModuleInfo info = new QrModuleInfo(QrModuleType.POSITION_PROBE, QrErrorLevel.UNKNOWN);
                modules[y][x] = new QrModule(ring || centre, y, x, codeSize, info);
            }
        }
    }

    /** Sets the module at (row, col) dark or light, creating it when the cell is still empty. */
    public static void setModule(int row, int col, boolean dark, QrModule[][] modules) {
        QrModule module = modules[row][col];
        if (module != null) {
            module.dark = dark;
        } else {
            QrModuleInfo info = new QrModuleInfo(QrModuleType.DEFAULT, QrErrorLevel.UNKNOWN);
            modules[row][col] = new QrModule(dark, row, col, modules.length, info);
        }
    }
}
