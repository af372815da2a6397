// Stand-in for ExoPlayer's SubtitleDecoder (obfuscated as b3.e_2): a decoder fed input buffers up to a playback position.
package b3;

public interface e_2 {
    /** Sets the playback position up to which input is decoded. */
    void a(long positionUs);

    Object dequeueInputBuffer();

    void queueInputBuffer(Object inputBuffer);

    i_2 dequeueOutputBuffer();

    void flush();

    void release();
}
