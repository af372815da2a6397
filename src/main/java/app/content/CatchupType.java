package app.content;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * How a playlist plays the past of a channel (M3U "catchup" / "catchup-type"). tags are the
 * spellings playlists use; the first is the one stored and shown.
 */
public enum CatchupType {
    /** catchup-source is a whole address with time placeholders. */
    Default("default"),
    /** catchup-source is appended to the stream address. */
    Append("append"),
    /** ?utc=start&lutc=now is appended to the stream address. */
    Shift("shift", "archive"),
    /** The stream file is replaced by index-start-duration / timeshift_abs-start. */
    Flussonic("flussonic", "flussonic-hls", "flussonic-ts", "fs"),
    /** Xtream /timeshift/ address. */
    Xtream("xc"),
    /** ?timeshift=start&timenow=now is appended to the stream address. */
    Timeshift("timeshift");

    public static final N4.f_2<CatchupType[]> all = new N4.f_2<>((Z4.a_2<CatchupType[]>) CatchupType::values);

    public final List<String> tags;

    CatchupType(String... tags) {
        this.tags = Collections.unmodifiableList(Arrays.asList(tags));
    }

    /** Finds a type by any of its spellings. */
    public static final class Lookup {
        public static CatchupType find(String text) {
            if (text == null) {
                return null;
            }
            String key = text.trim().toLowerCase(Locale.ROOT);
            for (CatchupType type : values()) {
                if (type.tags.contains(key)) {
                    return type;
                }
            }
            return null;
        }
    }
}
