// Stand-in for libVLC's util.Extensions: the file extensions libVLC plays as video.
package org.videolan.libvlc.util;

import java.util.Arrays;
import java.util.HashSet;

public class Extensions {
    public static final HashSet<String> VIDEO = new HashSet<>(Arrays.asList(
            ".3g2", ".3gp", ".3gp2", ".3gpp", ".amv", ".asf", ".avi", ".divx", ".drc", ".dv", ".f4v",
            ".flv", ".gvi", ".gxf", ".iso", ".m1v", ".m2t", ".m2ts", ".m2v", ".m4v", ".mkv", ".mov",
            ".mp2", ".mp2v", ".mp4", ".mp4v", ".mpe", ".mpeg", ".mpeg1", ".mpeg2", ".mpeg4", ".mpg",
            ".mpv2", ".mts", ".mtv", ".mxf", ".mxg", ".nsv", ".nut", ".nuv", ".ogm", ".ogv", ".ogx",
            ".ps", ".rec", ".rm", ".rmvb", ".rpl", ".thp", ".tod", ".ts", ".tts", ".txd", ".vob",
            ".vro", ".webm", ".wm", ".wmv", ".wtv", ".xesc"));
}
