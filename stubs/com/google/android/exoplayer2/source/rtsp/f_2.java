// Stand-in for an ExoPlayer RTSP internal (obfuscated as rtsp.f_2) whose static c a posted Runnable
// calls; no RTSP session is ever opened here, so it has nothing to do.
package com.google.android.exoplayer2.source.rtsp;

public class f_2 {
    public static void c(f_2 target) {
    }
}
