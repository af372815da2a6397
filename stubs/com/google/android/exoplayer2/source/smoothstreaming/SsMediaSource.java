// Stand-in for ExoPlayer's SsMediaSource: w() starts loading the manifest; nothing is loaded here.
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public void w() {
    }
}
