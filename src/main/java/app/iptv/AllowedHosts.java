package app.iptv;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What counts as a playable entry in a list: the address beginnings of streams (hosts), the file
 * extensions of media files (with their dot, for folder scans) and the extensions that mark a
 * film in a VOD list.
 */
public final class AllowedHosts {
    /** Beginnings a stream address must have. */
    public static final List<String> hosts = Collections.unmodifiableList(Arrays.asList(
            "http://", "https://", "rtmp://", "rtmps://", "rtsp://", "udp://", "rtp://", "mms://", "mmsh://"));

    /** Extensions of media files, with their dot. */
    public static final Set<String> extensions = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            ".mp4", ".mkv", ".avi", ".mov", ".m4v", ".webm", ".flv", ".wmv", ".mpg", ".mpeg", ".ts", ".m2ts", ".3gp")));

    /** Extensions that mark an entry of a VOD list as a film. */
    public static final List<String> movieExtensions = Collections.unmodifiableList(Arrays.asList(
            "mp4", "mkv", "avi", "mov", "m4v", "webm", "flv", "wmv", "mpg", "mpeg"));

    private AllowedHosts() {
    }
}
