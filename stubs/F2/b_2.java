// Stand-in for ExoPlayer's extractor.wav.WavHeader (obfuscated as F2.b_2): the values of a WAV
// format chunk.
package F2;

public final class b_2 {
    public final int a;
    public final int b;
    /** Frame rate in Hz. */
    public final int c;
    /** Bytes per frame (block alignment). */
    public final int d;
    public final int e;
    public final byte[] f;

    public b_2(int formatType, int numChannels, int frameRateHz, int blockSize, int bitsPerSample,
            byte[] extraData) {
        this.a = formatType;
        this.b = numChannels;
        this.c = frameRateHz;
        this.d = blockSize;
        this.e = bitsPerSample;
        this.f = extraData;
    }
}
