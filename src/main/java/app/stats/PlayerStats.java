package app.stats;

import android.content.Context;

/**
 * What the VOD player shows of the stream it plays: the surface size, the video bitrate and frame
 * rate, the audio sample rate and the number of tracks of each type. Unknown values (null, or -1
 * from a player that decoded nothing) are left out. mask is the Kotlin default-argument mask; the
 * values are taken as given.
 */
public final class PlayerStats {
    public final N4.d_2 surface;
    public final Integer bitrate;
    public final Double frameRate;
    public final Integer sampleRate;
    public final Integer audioTracks;
    public final Integer videoTracks;
    public final Integer textTracks;

    public PlayerStats(N4.d_2 surface, Integer bitrate, Double frameRate, Integer sampleRate, Integer audioTracks,
            Integer videoTracks, Integer textTracks, int mask) {
        this.surface = surface;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.sampleRate = sampleRate;
        this.audioTracks = audioTracks;
        this.videoTracks = videoTracks;
        this.textTracks = textTracks;
    }

    /** One line, e.g. "1920×1080 · 4500 kbit/s · 25 fps · 48000 Hz · tracks 1/2/0". */
    public String format(Context context) {
        StringBuilder text = new StringBuilder();
        if (surface != null) {
            text.append(surface.j).append('\u00d7').append(surface.k);
        }
        if (bitrate != null && bitrate > 0) {
            separate(text).append(bitrate / 1000).append(" kbit/s");
        }
        if (frameRate != null && frameRate > 0) {
            separate(text).append(Math.round(frameRate * 100) / 100.0).append(" fps");
        }
        if (sampleRate != null && sampleRate > 0) {
            separate(text).append(sampleRate).append(" Hz");
        }
        separate(text).append("tracks ").append(videoTracks).append('/').append(audioTracks).append('/')
                .append(textTracks);
        return text.toString();
    }

    private static StringBuilder separate(StringBuilder text) {
        return text.length() > 0 ? text.append(" \u00b7 ") : text;
    }
}
