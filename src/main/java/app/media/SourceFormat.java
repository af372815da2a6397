package app.media;

import java.util.Locale;

/**
 * The stream format a catalogue entry names ("source_format"), as the player's content type:
 * DASH 0, SmoothStreaming 1, HLS 2, RTSP 3, anything else a plain progressive file 4.
 */
public enum SourceFormat {
    DASH(0, "dash", "mpd"),
    SMOOTH(1, "ss", "smooth", "ism"),
    HLS(2, "hls", "m3u8"),
    RTSP(3, "rtsp"),
    OTHER(4, "other", "progressive", "mp4", "ts");

    public final int type;
    private final String[] names;

    SourceFormat(int type, String... names) {
        this.type = type;
        this.names = names;
    }

    public static final class Companion {

        private Companion() {
        }

        /** The content type for a format name (case ignored); -1 for a blank or unknown name. */
        public static int fromString(String name) {
            if (name == null) {
                return -1;
            }
            String key = name.trim().toLowerCase(Locale.ROOT);
            for (SourceFormat format : values()) {
                for (String n : format.names) {
                    if (n.equals(key)) {
                        return format.type;
                    }
                }
            }
            return -1;
        }
    }
}
