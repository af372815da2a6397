package app.qr;

import java.util.Arrays;

/** Bits appended most significant first, kept as bytes (0..255) in an int array. */
public final class BitBuffer {
    public Object buffer;
    public int bitLength;

    public BitBuffer(int bitLength) {
        this.bitLength = bitLength;
        this.buffer = new int[Math.max(32, (bitLength + 7) / 8)];
    }

    public final void appendBits(int value, int length) {
        for (int i = length - 1; i >= 0; i--) {
            appendBit((value >>> i & 1) == 1);
        }
    }

    public final void appendBit(boolean bit) {
        int[] bytes = (int[]) this.buffer;
        int index = this.bitLength / 8;
        if (index >= bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
            this.buffer = bytes;
        }
        if (bit) {
            bytes[index] |= 0x80 >>> (this.bitLength % 8);
        }
        this.bitLength++;
    }
}
