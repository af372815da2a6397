/*
 * Shows a dialog with an optional title and the content either as copyable text or as a QR code
 * image, and can call a refresh callback on a repeating timer while the dialog is open. When
 * copyable, the text is shown and also put on the clipboard. Otherwise showDialog builds the QR
 * matrix inline: it picks an encoding mode and version, lays down the fixed patterns, encodes and
 * pads the data, adds Reed–Solomon error correction, interleaves the blocks, places the bits in
 * zigzag order with mask 0 and renders 25-pixel cells. Refresh state is shared with RefreshTask
 * through pendingRefresh, which onDialogReady and dismissIfShowing cancel and clear.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.dispatch.DispatchHolder;
import app.image.BitmapCanvas;
import app.qr.BitBuffer;
import app.qr.ByteSegment;
import app.qr.NumericSegment;
import app.qr.QrBlockInfo;
import app.qr.QrErrorLevel;
import app.qr.QrMatrixUtils;
import app.qr.QrModule;
import app.qr.QrModuleInfo;
import app.qr.QrModuleType;
import app.qr.QrSegment;
import app.qr.ReedSolomon;
import app.text.StringExt;
import app.text.StringMatcher;
import app.text.StringUtils;
import kotlin.NoWhenBranchMatchedException;
import app.util.ModeMapper;
import kotlin.Unit;

import java.util.regex.Pattern;

public final class QrCodeDialog extends BaseDialog {
    public final String title;
    public final String content;
    /**
     * True shows the content as text and copies it to the clipboard with the QR image hidden;
     * false hides the text and shows the QR image instead.
     */
    public final boolean copyable;
    /**
     * Sets both the delay before the first refresh and the delay between later refreshes; when
     * null, both fall back to 1000 ms.
     */
    public final RefreshInterval refreshInterval;
    /**
     * When null, no refresh timer is started and the cancel steps in onDialogReady and
     * dismissIfShowing do nothing.
     */
    public final Z4.l_2<QrCodeDialog, Unit> onRefresh;
    public final N4.f_2 handler = new N4.f_2<>(new DeviceInfoProvider(9));
    /**
     * The RefreshTask currently posted on the handler. RefreshTask reposts only what this field
     * holds, so setting it to null ends the refresh cycle.
     */
    public Runnable pendingRefresh;

    public QrCodeDialog(String title, String content, boolean copyable) {
        this(title, content, copyable, null, null);
    }

    public QrCodeDialog(String title, String content, boolean copyable, RefreshInterval refreshInterval, Z4.l_2 onRefresh) {
        super(13);
        this.title = title;
        this.content = content;
        this.copyable = copyable;
        this.refreshInterval = refreshInterval;
        this.onRefresh = onRefresh;
    }

    // Not meant to be used; always throws.
    public QrCodeDialog() {
        super(0);
        throw null;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return 2131624325;
    }

    @Override
    public final void onDialogReady() {
        // Cancels any posted refresh and clears the field, so a RefreshTask that is already
        // running will not post itself again.
        if (this.onRefresh != null) {
            Runnable runnable = this.pendingRefresh;
            if (runnable != null) {
                ((Handler) this.handler.getValue()).removeCallbacks(runnable);
            }
            this.pendingRefresh = null;
        }
    }

    @Override
    public final void showDialog(Activity activity) {
        super.showDialog(activity);
        N4.f_2 lazy2 = AppGlobals.mainHandler;
        Dialog dialog = this.dialog;
        TextView textView = (TextView) (dialog == null ? null : dialog).findViewById(2131430929);
        String str = this.title;
        // A null or blank title hides its view instead of showing an empty line.
        if (str == null || StringExt.isBlank(str)) {
            textView.setVisibility(8);
        } else {
            textView.setText(str);
        }
        Dialog dialog2 = this.dialog;
        TextView textView2 = (TextView) (dialog2 == null ? null : dialog2).findViewById(2131430928);
        String str2 = this.content;
        if (!this.copyable) {
            textView2.setVisibility(8);
        } else {
            // Each run of two spaces in the content becomes a line break in the shown text; the
            // clipboard copy further down uses the unchanged content.
            textView2.setText(StringMatcher.replace(str2, "  ", "\n", false));
        }
        Dialog dialog3 = this.dialog;
        ImageView imageView = (ImageView) (dialog3 == null ? null : dialog3).findViewById(2131430927);
        if (!this.copyable) {
            // Segment that encodes the content
            int segmentMode = ModeMapper.ordinal(3);
            QrSegment segment;
            if (segmentMode != 0) {
                if (segmentMode != 1) {
                    if (segmentMode != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    segment = new ByteSegment(str2);
                } else {
                    segment = new NumericSegment(2, 0, str2);
                }
            } else {
                segment = new NumericSegment(1, 1, str2);
            }
            // Smallest mode that fits the content, used to pick the version
            int mode;
            // The mode is 1 when the content is all digits, 2 when it uses only uppercase letters,
            // digits, space and $%*+-./:, and 3 otherwise. For example "12345" gives 1, "HELLO
            // 123" gives 2, and "hello" gives 3 because lowercase is outside that set.
            if (Pattern.compile("^[0-9A-Z $%*+\\-./:]+$").matcher(str2).matches()) {
                if (Pattern.compile("^\\d+$").matcher(str2).matches()) {
                    mode = 1;
                } else {
                    mode = 2;
                }
            } else {
                mode = 3;
            }
            int sizingMode = ModeMapper.ordinal(mode);
            QrSegment sizingSegment;
            if (sizingMode != 0) {
                if (sizingMode != 1) {
                    if (sizingMode != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sizingSegment = new ByteSegment(str2);
                } else {
                    sizingSegment = new NumericSegment(2, 0, str2);
                }
            } else {
                sizingSegment = new NumericSegment(1, 1, str2);
            }
            // The segment built from the detected mode replaces the earlier one, so it is the one
            // whose mode and data get encoded below.
            segment = sizingSegment;
            int length = sizingSegment.getLength();
            // Tries versions from 1 upward and stops at the first one whose capacity, looked up by
            // version, ModeMapper.ordinal(2) and the mode's ordinal, holds the segment length. If
            // no version below 25 fits, it jumps straight to 40 without a lookup, and an over-long
            // content then fails the overflow check further down.
            int version = 1;
            while (true) {
                if (version >= 25) {
                    version = 40;
                    break;
                }
                if (length <= QrMatrixUtils.capacities[version - 1][ModeMapper.ordinal(2)][ModeMapper.ordinal(mode)]) {
                    break;
                }
                version++;
            }
            // The matrix side is 4 × version + 17, so version 1 gives 21 × 21 and version 40 gives
            // 177 × 177. Every cell starts null, meaning free for data.
            int sizeBase = version * 4;
            int size = sizeBase + 17;
            QrModule[][] modules = new QrModule[size][];
            for (int row = 0; row < size; row++) {
                QrModule[] line = new QrModule[size];
                for (int col = 0; col < size; col++) {
                    line[col] = null;
                }
                modules[row] = line;
            }
            // Finder patterns
            QrMatrixUtils.placeFinderPattern(0, 0, modules, 7);
            // farOffset equals size − 7, so the three 7-module finder patterns sit in the
            // top-left, top-right and bottom-left corners; for version 1 that offset is 14.
            int farOffset = sizeBase + 10;
            QrMatrixUtils.placeFinderPattern(farOffset, 0, modules, 7);
            QrMatrixUtils.placeFinderPattern(0, farOffset, modules, 7);
            // Alignment patterns
            int[][] alignmentTable = QrMatrixUtils.alignmentPositions;
            int versionIndex = version - 1;
            // Every pair of entries from this version's position list is used as a centre, with
            // one as the row and one as the column, so a list of n positions yields up to n²
            // alignment patterns.
            int[] positions = alignmentTable[versionIndex];
            int positionCount = positions.length;
            int p = 0;
            QrErrorLevel unknownLevel;
            while (true) {
                unknownLevel = QrErrorLevel.UNKNOWN;
                if (p >= positionCount) {
                    break;
                }
                int innerCount = positions.length;
                for (int q = 0; q < innerCount; q++) {
                    int centerRow = positions[p];
                    int centerCol = positions[q];
                    // A centre that is already set lies inside a finder pattern, so that alignment
                    // pattern is skipped rather than drawn over it.
                    if (modules[centerRow][centerCol] == null) {
                        for (int dr = -2; dr < 3; dr++) {
                            for (int dc = -2; dc < 3; dc++) {
                                int targetRow = centerRow + dr;
                                QrModule[] line = modules[targetRow];
                                int targetCol = centerCol + dc;
                                // The 5 × 5 pattern is dark on its outer ring and at its centre
                                // and light in between.
                                boolean dark = dr == -2 || dr == 2 || dc == -2 || dc == 2 || dr == 0 && dc == 0;
                                QrModuleInfo info = new QrModuleInfo(QrModuleType.POSITION_ADJUST, unknownLevel);
                                line[targetCol] = new QrModule(dark, targetRow, targetCol, size, info);
                            }
                        }
                    }
                }
                p++;
            }
            // Timing patterns
            int timingEnd = sizeBase + 9;
            int t = 8;
            QrModuleType timingType;
            while (true) {
                timingType = QrModuleType.TIMING_PATTERN;
                if (t >= timingEnd) {
                    break;
                }
                QrModule[] line = modules[t];
                if (line[6] == null) {
                    // Timing modules alternate, dark on even indices. Cells already taken by
                    // alignment patterns are left as they are.
                    boolean dark = t % 2 == 0;
                    QrModuleInfo info = new QrModuleInfo(timingType, unknownLevel);
                    line[6] = new QrModule(dark, t, 6, size, info);
                }
                t++;
            }
            for (int col = 8; col < timingEnd; col++) {
                QrModule[] line = modules[6];
                if (line[col] == null) {
                    boolean dark = col % 2 == 0;
                    QrModuleInfo info = new QrModuleInfo(timingType, unknownLevel);
                    line[col] = new QrModule(dark, 6, col, size, info);
                }
            }
            // Format information (BCH code)
            int formatRemainder;
            // The loop is polynomial division over GF(2). While the remainder has at least as many
            // bits as the generator, the generator is shifted to line up its top bit with the
            // remainder's and XORed in. Here the data is 0, so the remainder starts at 0, the loop
            // exits at once, and formatBits comes out as 0x5412.
            int formatData = formatRemainder = 0 << 13;
            while (true) {
                int remainderBits = 0;
                for (int v = formatRemainder; v != 0; v >>>= 1) {
                    remainderBits++;
                }
                int generatorBits = 0;
                for (int v = 1335; v != 0; v >>>= 1) {
                    generatorBits++;
                }
                if (remainderBits - generatorBits < 0) {
                    break;
                }
                int shiftBits = 0;
                for (int v = formatRemainder; v != 0; v >>>= 1) {
                    shiftBits++;
                }
                int generatorShift = 0;
                for (int v = 1335; v != 0; v >>>= 1) {
                    generatorShift++;
                }
                formatRemainder ^= 1335 << shiftBits - generatorShift;
            }
            int formatBits = (formatRemainder | formatData) ^ 0x5412;
            for (int n = 0; n < 15; n++) {
                boolean dark;
                if ((formatBits >> n & 1) == 1) {
                    dark = true;
                } else {
                    dark = false;
                }
                // The first copy of the 15 format bits goes through setModule with first argument
                // n for bits 0–5, n + 1 for bits 6–7 (stepping past index 6, the timing line), and
                // size − 15 + n for bits 8–14; for version 1, bit 8 lands at 14 and bit 14 at 20.
                if (n < 6) {
                    QrMatrixUtils.setModule(n, 8, dark, modules);
                } else if (n < 8) {
                    QrMatrixUtils.setModule(n + 1, 8, dark, modules);
                } else {
                    QrMatrixUtils.setModule(sizeBase + 2 + n, 8, dark, modules);
                }
            }
            for (int n = 0; n < 15; n++) {
                boolean dark;
                if ((formatBits >> n & 1) == 1) {
                    dark = true;
                } else {
                    dark = false;
                }
                // The second copy uses second argument size − 1 − n for bits 0–7, then 7 for bit
                // 8, and 14 − n for bits 9–14, which again skips index 6; bit 14 lands at 0.
                if (n < 8) {
                    QrMatrixUtils.setModule(8, size - n - 1, dark, modules);
                } else if (n < 9) {
                    QrMatrixUtils.setModule(8, 15 - n, dark, modules);
                } else {
                    QrMatrixUtils.setModule(8, 14 - n, dark, modules);
                }
            }
            // A single module at index size − 8 is always set dark, next to the format bits.
            QrMatrixUtils.setModule(timingEnd, 8, true, modules);
            QrModuleType defaultType = QrModuleType.DEFAULT;
            // Version information (BCH code), from version 7 on
            if (version >= 7) {
                int versionRemainder;
                // The 6-bit version is shifted above a 12-bit remainder from the same division
                // with generator 7973. For version 7: 7 << 12 = 0x7000 has 15 bits against the
                // generator's 13, so one step XORs 7973 << 2 = 0x7C94 in and leaves 0xC94.
                // versionBits is then 0x7000 | 0xC94 = 0x7C94.
                int versionData = versionRemainder = version << 12;
                while (true) {
                    int remainderBits = 0;
                    for (int v = versionRemainder; v != 0; v >>>= 1) {
                        remainderBits++;
                    }
                    int generatorBits = 0;
                    for (int v = 7973; v != 0; v >>>= 1) {
                        generatorBits++;
                    }
                    if (remainderBits - generatorBits < 0) {
                        break;
                    }
                    int shiftBits = 0;
                    for (int v = versionRemainder; v != 0; v >>>= 1) {
                        shiftBits++;
                    }
                    int generatorShift = 0;
                    for (int v = 7973; v != 0; v >>>= 1) {
                        generatorShift++;
                    }
                    versionRemainder ^= 7973 << shiftBits - generatorShift;
                }
                int versionBits = versionData | versionRemainder;
                for (int n = 0; n < 18; n++) {
                    boolean dark;
                    if ((versionBits >> n & 1) == 1) {
                        dark = true;
                    } else {
                        dark = false;
                    }
                    // The 18 bits fill a 6 × 3 block in rows 0–5 and columns size − 11 to size −
                    // 9, three bits per row; a module that already exists has its colour
                    // overwritten.
                    int targetRow = n / 3;
                    int targetCol = n % 3 + size - 11;
                    QrModule[] line = modules[targetRow];
                    QrModule module = line[targetCol];
                    if (module != null) {
                        module.dark = dark;
                    } else {
                        line[targetCol] = new QrModule(dark, targetRow, targetCol, size, new QrModuleInfo(defaultType, unknownLevel));
                    }
                }
                for (int n = 0; n < 18; n++) {
                    boolean dark;
                    if ((versionBits >> n & 1) == 1) {
                        dark = true;
                    } else {
                        dark = false;
                    }
                    // The same bits are written again, transposed, into rows size − 11 to size − 9
                    // and columns 0–5.
                    int targetRow = n % 3 + size - 11;
                    int targetCol = n / 3;
                    QrModule[] line = modules[targetRow];
                    QrModule module = line[targetCol];
                    if (module != null) {
                        module.dark = dark;
                    } else {
                        line[targetCol] = new QrModule(dark, targetRow, targetCol, size, new QrModuleInfo(defaultType, unknownLevel));
                    }
                }
            }
            // Block layout for this version
            int[] blockSpec = QrBlockInfo.blockTable[ModeMapper.ordinal(2) + versionIndex * 4];
            QrBlockInfo[] blocks;
            // A 3-entry row describes one group: blockSpec[0] blocks that all share a single
            // QrBlockInfo built from the other two entries.
            if (blockSpec.length == 3) {
                QrBlockInfo blockInfo = new QrBlockInfo(blockSpec[1], blockSpec[2]);
                int groupCount = blockSpec[0];
                blocks = new QrBlockInfo[groupCount];
                for (int n = 0; n < groupCount; n++) {
                    blocks[n] = blockInfo;
                }
            } else {
                // Otherwise there are two groups: the first blockSpec[0] blocks use the first
                // QrBlockInfo, and the next blockSpec[3] blocks use the second.
                int groupCount = blockSpec[0] + blockSpec[3];
                QrBlockInfo firstGroup = new QrBlockInfo(blockSpec[1], blockSpec[2]);
                QrBlockInfo secondGroup = new QrBlockInfo(blockSpec[4], blockSpec[5]);
                blocks = new QrBlockInfo[groupCount];
                for (int n = 0; n < groupCount; n++) {
                    blocks[n] = n < blockSpec[0] ? firstGroup : secondGroup;
                }
            }
            // Data bits: mode indicator, character count, data
            BitBuffer bitBuffer = new BitBuffer(0);
            // Segment modes 1, 2 and 3 get the 4-bit indicators 1, 2 and 4; any other mode throws.
            int modeValue = segment.mode;
            int modeIndicator;
            if (modeValue != 1) {
                if (modeValue != 2) {
                    if (modeValue != 3) {
                        throw null;
                    }
                    modeIndicator = 4;
                } else {
                    modeIndicator = 2;
                }
            } else {
                modeIndicator = 1;
            }
            bitBuffer.appendBits(modeIndicator, 4);
            int charCount = segment.getLength();
            int countBits;
            // The width of the character count depends on the version band and the mode's ordinal.
            // Versions 1–9 use 10, 9 or 8 bits for ordinals 0, 1 and 2. Versions 10–26 use 12, 11
            // or 16 bits, and versions 27–40 use 14, 13 or 16 bits. A version outside 1–40 throws.
            countBitsSelection: {
                if (1 <= version) {
                    countBits = 10;
                    if (version < 10) {
                        int modeOrdinal = ModeMapper.ordinal(modeValue);
                        if (modeOrdinal != 0) {
                            if (modeOrdinal != 1) {
                                if (modeOrdinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                countBits = 8;
                            } else {
                                countBits = 9;
                            }
                        }
                        break countBitsSelection;
                    }
                }
                if (1 <= version && version < 27) {
                    int modeOrdinal = ModeMapper.ordinal(modeValue);
                    if (modeOrdinal == 0) {
                        countBits = 12;
                    } else if (modeOrdinal == 1) {
                        countBits = 11;
                    } else {
                        if (modeOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        countBits = 16;
                    }
                } else {
                    if (1 > version || version >= 41) {
                        throw new IllegalArgumentException(StringUtils.concat("'type' must be greater than 0 and cannot be greater than 40: ",
                                version));
                    }
                    int modeOrdinal = ModeMapper.ordinal(modeValue);
                    if (modeOrdinal == 0) {
                        countBits = 14;
                    } else if (modeOrdinal == 1) {
                        countBits = 13;
                    } else {
                        if (modeOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        countBits = 16;
                    }
                }
            }
            bitBuffer.appendBits(charCount, countBits);
            segment.writeData(bitBuffer);
            int blockCount = blocks.length;
            int dataCodewords = 0;
            for (int n = 0; n < blockCount; n++) {
                dataCodewords += blocks[n].dataCodewords;
            }
            int capacityBits = dataCodewords * 8;
            int usedBits = bitBuffer.bitLength;
            // Content that does not fit the chosen version's data codewords fails here, before any
            // padding is added.
            if (usedBits > capacityBits) {
                throw new IllegalArgumentException("Code length overflow (" + bitBuffer.bitLength + " > " + capacityBits + ")");
            }
            // Terminator and padding
            if (usedBits + 4 <= capacityBits) {
                bitBuffer.appendBits(0, 4);
            }
            // Zero bits are added up to the next byte boundary so the padding below stays
            // byte-aligned.
            while (bitBuffer.bitLength % 8 != 0) {
                bitBuffer.appendBit(false);
            }
            // Pad bytes 236 and 17 alternate until the capacity is reached. For example, with 152
            // bits of capacity and 100 bits used, the terminator brings the total to 104, already
            // a byte boundary, and then six pad bytes 236, 17, 236, 17, 236, 17 fill it to 152.
            while (bitBuffer.bitLength < capacityBits) {
                bitBuffer.appendBits(236, 8);
                if (bitBuffer.bitLength >= capacityBits) {
                    break;
                }
                bitBuffer.appendBits(17, 8);
            }
            // Split into blocks and compute error correction codewords
            int dataBlockCount = blocks.length;
            int[][] dataBlocks = new int[dataBlockCount][];
            for (int n = 0; n < dataBlockCount; n++) {
                dataBlocks[n] = new int[0];
            }
            int ecBlockCount = blocks.length;
            int[][] ecBlocks = new int[ecBlockCount][];
            for (int n = 0; n < ecBlockCount; n++) {
                ecBlocks[n] = new int[0];
            }
            int blockTotal = blocks.length;
            int blockIndex = 0;
            int totalCodewords = 0;
            int maxData = 0;
            int index = 0;
            int offset = 0;
            int maxEc = 0;
            // Each block takes the next dataCount codewords in order and gets total − dataCount
            // error-correction codewords. The loop also tracks the total codeword count and the
            // largest data and EC lengths, which the interleaving needs.
            while (blockIndex < blockTotal) {
                QrBlockInfo block = blocks[blockIndex];
                int nextIndex = index + 1;
                int dataCount = block.dataCodewords;
                int total = block.totalCodewords;
                int ecCount = total - dataCount;
                totalCodewords += total;
                if (maxData < dataCount) {
                    maxData = dataCount;
                }
                if (maxEc < ecCount) {
                    maxEc = ecCount;
                }
                int[] data = new int[dataCount];
                for (int n = 0; n < dataCount; n++) {
                    // The buffer is read one codeword per element at the running offset, masked to
                    // a byte.
                    data[n] = ((int[]) bitBuffer.buffer)[n + offset] & 0xff;
                }
                dataBlocks[index] = data;
                offset += dataCount;
                // Generator polynomial of degree ecCount
                DispatchHolder generator = new DispatchHolder(new int[]{1}, 0);
                int degree = 0;
                int[] generatorCoefficients;
                while (true) {
                    generatorCoefficients = (int[]) generator.holder;
                    if (degree >= ecCount) {
                        break;
                    }
                    DispatchHolder factor = new DispatchHolder(new int[]{1, ReedSolomon.exp(degree)}, 0);
                    int generatorLength = generatorCoefficients.length;
                    int[] factorCoefficients = (int[]) factor.holder;
                    int productLength = generatorLength + factorCoefficients.length - 1;
                    int[] product = new int[productLength];
                    for (int n = 0; n < productLength; n++) {
                        product[n] = 0;
                    }
                    int outerLength = generatorCoefficients.length;
                    for (int gx = 0; gx < outerLength; gx++) {
                        int innerLength = factorCoefficients.length;
                        for (int gy = 0; gy < innerLength; gy++) {
                            int pos = gx + gy;
                            int current = product[pos];
                            int coefficient = generatorCoefficients[gx];
                            int[] logTable = ReedSolomon.logTable;
                            // Multiplication in GF(256) adds the logarithms of the two
                            // coefficients and maps the sum back through exp; the partial products
                            // are combined with XOR, which is addition in that field.
                            product[pos] = current ^ ReedSolomon.exp(logTable[coefficient] + logTable[factorCoefficients[gy]]);
                        }
                    }
                    generator = new DispatchHolder(product, 0);
                    degree++;
                }
                // The remainder of the data polynomial divided by the generator supplies the
                // error-correction codewords.
                DispatchHolder remainder = new DispatchHolder(dataBlocks[index], generatorCoefficients.length - 1).mod(generator);
                int ecLength = generatorCoefficients.length - 1;
                int[] ec = new int[ecLength];
                for (int n = 0; n < ecLength; n++) {
                    int[] remainderCoefficients = (int[]) remainder.holder;
                    // The EC codewords are the last ecLength remainder coefficients, with zeros in
                    // front when the remainder is shorter. For example, with ecLength 7 and a
                    // remainder of length 5, ec[0] and ec[1] are 0 and ec[2..6] are the five
                    // coefficients.
                    int source = remainderCoefficients.length + n - ecLength;
                    ec[n] = source >= 0 ? remainderCoefficients[source] : 0;
                }
                ecBlocks[index] = ec;
                blockIndex++;
                index = nextIndex;
            }
            // Interleave data and error correction codewords
            int[] codewords = new int[totalCodewords];
            int written = 0;
            for (int n = 0; n < maxData; n++) {
                int count = blocks.length;
                for (int m = 0; m < count; m++) {
                    int[] blockData = dataBlocks[m];
                    if (n < blockData.length) {
                        codewords[written] = blockData[n];
                        written++;
                    }
                }
            }
            // All EC codewords follow all data codewords and are interleaved the same way.
            for (int n = 0; n < maxEc; n++) {
                int count = blocks.length;
                for (int m = 0; m < count; m++) {
                    int[] blockEc = ecBlocks[m];
                    if (n < blockEc.length) {
                        codewords[written] = blockEc[n];
                        written++;
                    }
                }
            }
            // Place codeword bits in the zigzag order, with mask pattern 0
            int col = sizeBase + 16;
            int row = col;
            int byteIndex = 0;
            int direction = -1;
            int bitIndex = 7;
            while (col > 0) {
                // Column 6 holds the vertical timing line, so the strip that would start there
                // shifts one column left.
                if (col == 6) {
                    col--;
                }
                while (true) {
                    for (int side = 0; side < 2; side++) {
                        QrModule[] line = modules[row];
                        int x = col - side;
                        QrModule module = line[x];
                        // Only free cells take data, so the function patterns placed earlier are
                        // never overwritten.
                        if (module == null) {
                            boolean dark;
                            // Cells left over after the last codeword are filled as light before
                            // masking.
                            if (byteIndex < totalCodewords) {
                                dark = (codewords[byteIndex] >>> bitIndex & 1) == 1;
                            } else {
                                dark = false;
                            }
                            // Mask pattern 0 inverts every module whose row + column is even.
                            if ((row + x) % 2 == 0) {
                                dark ^= true;
                            }
                            if (module != null) {
                                module.dark = dark;
                            } else {
                                line[x] = new QrModule(dark, row, x, size, new QrModuleInfo(defaultType, unknownLevel));
                            }
                            // Bits are taken most significant first, and the next codeword starts
                            // after bit 0.
                            if (--bitIndex == -1) {
                                byteIndex++;
                                bitIndex = 7;
                            }
                        }
                    }
                    row += direction;
                    // Stepping past the top or bottom edge undoes the step, reverses the vertical
                    // direction and moves two columns left. The loop ends once the column drops to
                    // 0 or below.
                    if (row < 0 || size <= row) {
                        row -= direction;
                        direction = -direction;
                        col -= 2;
                        break;
                    }
                }
            }
            // Render modules, 25 pixels each
            int pixels = size * 25;
            BitmapCanvas qrImage = new BitmapCanvas(pixels, pixels);
            QrModuleType marginType = QrModuleType.MARGIN;
            int cellY = 0;
            int rowIndex = 0;
            while (rowIndex < size) {
                QrModule[] line = modules[rowIndex];
                int nextY = cellY + 1;
                int cellX = 0;
                for (QrModule module : line) {
                    int nextX = cellX + 1;
                    if (module != null) {
                        BitmapCanvas cell = new BitmapCanvas(25, 25);
                        if (module.dark) {
                            // Dark modules are filled opaque black (ARGB −16777216, i.e.
                            // 0xFF000000) and all other modules white (−1).
                            cell.fill(-16777216);
                        } else if (module.info.type != marginType) {
                            cell.fill(-1);
                        } else {
                            cell.fill(-1);
                        }
                        Unit unit = Unit.INSTANCE;
                        // Cells are drawn at their column and row times 25; null modules, if any,
                        // are not drawn.
                        qrImage.canvas.drawBitmap(cell.bitmap, cellX * 25, 25 * cellY, null);
                    }
                    cellX = nextX;
                }
                rowIndex++;
                cellY = nextY;
            }
            imageView.setImageBitmap(qrImage.bitmap);
        } else {
            imageView.setVisibility(8);
        }
        if (this.copyable) {
            // A null clipboard service skips the copy without an error.
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(this.title, str2));
            }
        }
        if (this.onRefresh != null) {
            N4.f_2 lazy22 = AppGlobals.mainHandler;
            RefreshInterval refreshInterval = this.refreshInterval;
            // The first refresh waits for the interval; an interval of 0 or less posts it without
            // delay.
            long longValue = refreshInterval != null ? refreshInterval.millis : 1000L;
            // This first runnable only arms the cycle: it posts a RefreshTask 1000 ms later and
            // records it in pendingRefresh so later reposts and cancels can find it.
            Runnable startRefresh = new Runnable() {
                @Override
                public final void run() {
                    try {
                        QrCodeDialog qrCodeDialog = QrCodeDialog.this;
                        RefreshTask refreshTask = new RefreshTask(qrCodeDialog);
                        ((Handler) qrCodeDialog.handler.getValue()).postDelayed(refreshTask, 1000L);
                        qrCodeDialog.pendingRefresh = refreshTask;
                    } catch (Exception e) {
                        AppGlobals.logError(e, null);
                    }
                }
            };
            if (longValue <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(startRefresh);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(startRefresh, longValue);
            }
        }
        TrackedDialog alertDialogCompat = this.dialog;
        if (alertDialogCompat == null) {
            alertDialogCompat = null;
        }
        alertDialogCompat.show();
    }

    @Override
    public final void dismissIfShowing() {
        // The pending refresh is cancelled and cleared before the base dismissal, so RefreshTask
        // stops rescheduling.
        if (this.onRefresh != null) {
            Runnable runnable = this.pendingRefresh;
            if (runnable != null) {
                ((Handler) this.handler.getValue()).removeCallbacks(runnable);
            }
            this.pendingRefresh = null;
        }
        super.dismissIfShowing();
    }
}
