package app.player;

import android.app.Activity;
import android.net.Uri;

import app.defaults.ChannelList;

/** The framework engine: the stream goes to a VideoView (codec 5, and the automatic choice). */
public final class VideoViewPlayer extends ChannelList {
    public VideoViewPlayer(Activity activity) {
        super(activity);
    }

    @Override
    protected void start(String url) {
        if (videoView != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onPause(boolean pause) {
        if (videoView != null) {
            if (pause) {
                videoView.pause();
            } else {
                videoView.start();
            }
        }
    }

    @Override
    protected void onSeek(long positionMs) {
        if (videoView != null) {
            videoView.seekTo((int) positionMs);
        }
    }

    @Override
    protected void onStop() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
