// Stand-in for ExoPlayer's DashMediaSource: z() starts loading the manifest, y() processes it.
// Nothing is loaded or decoded here, so both have nothing to do.
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    public void z() {
    }

    public void y(boolean scheduleRefresh) {
    }
}
