/*
 * Seek map for WAV audio made of fixed-size frames. The frame count is the byte length of the data
 * range divided by header.d. A requested time is mapped to a frame index, clamped to the valid
 * frames and turned into a byte offset from dataStart. It always reports itself as seekable.
 */
package wav;

import o3.D_2;

import u2.t_2;
import u2.u_2;

/**
 * {@link t_2} for WAV streams.
 */
public final class WavSeekMap implements t_2 {

    public final F2.b_2 header;
    public final int samplesPerFrame;
    public final long dataStart;
    public final long frameCount;
    public final long durationUs;

    public WavSeekMap(
            F2.b_2 header, int samplesPerFrame, long dataStartBytes, long dataEndBytes) {
        this.header = header;
        this.samplesPerFrame = samplesPerFrame;
        this.dataStart = dataStartBytes;
        // The integer division drops a trailing partial frame. For example, 1001 data bytes with
        // header.d of 2 give 500 frames.
        frameCount = (dataEndBytes - dataStartBytes) / header.d;
        durationUs = frameCountToTimeUs(frameCount);
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public t_2.a_2 i(long timeUs) {
        // Unclamped frame calculation.
        long frameIndex = (timeUs * header.c) / (samplesPerFrame * 1000000L);

        // Clamped frameIndex.
        frameIndex = D_2.l(frameIndex, 0L, frameCount - 1);

        // Continuing the example with dataStart 44 and header.d 2, frame 8 starts at byte 60.
        long seekPosition = dataStart + frameIndex * header.d;

        // Correct timeUs based on clamped frameIndex.
        long correctTimeUs = frameCountToTimeUs(frameIndex);
        u_2 seekPoint = new u_2(correctTimeUs, seekPosition);

        // When the frame's time falls before the requested time and it is not the last frame, the
        // next frame is returned as a second point. In the example that is frame 9 at byte 62.
        // Otherwise both points are the same.
        if (correctTimeUs < timeUs && frameIndex != frameCount - 1) {
            // Correct timeUs is before required seek timeUs and isn't last frame, return next taking care
            // of boundary.
            long secondTimeUs = frameCountToTimeUs(frameIndex + 1);
            long secondSeekPosition = dataStart + (frameIndex + 1) * header.d;
            u_2 secondSeekPoint =
                    new u_2(secondTimeUs, secondSeekPosition);
            return new t_2.a_2(seekPoint, secondSeekPoint);
        }
        return new t_2.a_2(seekPoint, seekPoint);
    }

    @Override
    public long d() {
        return durationUs;
    }

    private long frameCountToTimeUs(long frameCount) {
        // The time is derived from frames times samplesPerFrame, scaled by 1000000 over header.c
        // through D_2.L.
        return D_2.L(frameCount * samplesPerFrame, 1000000L, header.c);
    }
}
