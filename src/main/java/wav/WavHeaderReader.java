package wav;

import java.io.IOException;

import o3.D_2;

import u2.e_2;

/**
 * Reads a WAV header from a byte stream.
 */
public final class WavHeaderReader {

    /**
     * Peeks and reads a WAV header. Reads until the format chunk has been read.
     *
     * @param input Input {@link e_2} to peek bytes of WAV file header from.
     * @return Parsed header, or null if the input is not a supported WAV file.
     */
    public static F2.b_2 readHeader(e_2 input) throws IOException {
        // Make sure the input starts with "RIFF".
        O5.a_2 scratch = new O5.a_2(16, 1);
        // The first 8-byte header must carry the RIFF id; any other id returns null rather than
        // throwing, so callers can treat unsupported input as "not WAV".
        if (ChunkHeader.readChunkHeader(input, scratch).chunkId != 1380533830) {
            return null;
        }

        // Read the remaining header contents; the RIFF format has to be "WAVE".
        input.k((byte[]) scratch.a, 0, 4, false);
        // The same scratch buffer serves every read in this method, so each parse starts again
        // from offset 0.
        scratch.C(0);
        int riffFormat = scratch.f();
        if (riffFormat != 1463899717) {
            o3.c_2.f("WavHeaderReader", "Unsupported RIFF format: " + riffFormat);
            return null;
        }

        // Skip chunks until we find the format chunk ("fmt ").
        long chunkSize;
        ChunkHeader chunkHeader = ChunkHeader.readChunkHeader(input, scratch);
        // Apart from an exception, the loop ends only when the format chunk id is seen; every
        // earlier chunk is skipped by its declared size.
        while (chunkHeader.chunkId != 1718449184) {
            chunkSize = chunkHeader.size;
            input.i((int) chunkSize, false);
            chunkHeader = ChunkHeader.readChunkHeader(input, scratch);
        }

        // The six fields parsed below come from exactly these 16 bytes, so the format chunk must
        // be at least that long.
        o3.a_2.f(chunkHeader.size >= 16L);
        input.k((byte[]) scratch.a, 0, 16, false);
        scratch.C(0);

        // Read the contents of the format chunk.
        int formatType = scratch.l();
        int numChannels = scratch.l();
        int frameRateHz = scratch.k();
        /* avgBytesPerSecond= */
        scratch.k();
        int blockAlignment = scratch.l();
        int bitsPerSample = scratch.l();
        // Bytes past the fixed 16 are passed through as extra data, e.g. size 18 gives 2 extra
        // bytes, and size 16 gives D_2.f.
        int extraDataSize = (int) chunkHeader.size - 16;
        byte[] extraData;
        if (extraDataSize > 0) {
            extraData = new byte[extraDataSize];
            input.k(extraData, 0, extraDataSize, false);
        } else {
            extraData = D_2.f;
        }

        return new F2.b_2(
                formatType, numChannels, frameRateHz, blockAlignment, bitsPerSample, extraData);
    }

    /**
     * An 8-byte chunk header: a 4-byte id followed by a size, kept as a long.
     */
    public static final class ChunkHeader {

        public final int chunkId;
        public final long size;

        public ChunkHeader(int chunkId, long size) {
            this.chunkId = chunkId;
            this.size = size;
        }

        /**
         * Peeks and reads a {@link ChunkHeader}.
         *
         * @param input    Input {@link e_2} to read from.
         * @param scratch  Buffer to read data into.
         * @return The chunk header.
         * @throws IOException If reading data fails.
         */
        public static ChunkHeader readChunkHeader(e_2 input, O5.a_2 scratch)
                throws IOException {
            input.k((byte[]) scratch.a, 0, 8, false);
            scratch.C(0);
            int chunkId = scratch.f();
            long chunkSize = scratch.j();
            return new ChunkHeader(chunkId, chunkSize);
        }
    }
}
