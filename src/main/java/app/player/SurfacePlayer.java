package app.player;

import android.app.Activity;
import android.net.Uri;

import java.util.Collections;

import app.defaults.ChannelList;

import l2.A_2;
import l2.B_2;
import l2.L_2;
import l2.V_2;

/** The ExoPlayer engine, drawing on a SurfaceView (codecs 1 and 6). */
public final class SurfacePlayer extends ChannelList {
    public V_2 exoPlayer;

    public SurfacePlayer(Activity activity) {
        super(activity);
    }

    /** An engine for a preview: without sound it plays muted. */
    public SurfacePlayer(Activity activity, boolean sound) {
        super(activity);
        if (!sound) {
            volume = 0.0f;
        }
    }

    @Override
    public void init() {
        if (exoPlayer == null) {
            exoPlayer = new V_2();
        }
        if (surfaceView != null) {
            exoPlayer.Z(surfaceView);
        }
    }

    @Override
    protected void start(String url) {
        init();
        B_2.a_2 metadata = new B_2.a_2();
        metadata.a = channel != null ? channel.getDisplayName() : null;
        A_2.f_2 local = new A_2.f_2(Uri.parse(url), null, null, null, Collections.emptyList(), null,
                Collections.emptyList(), null);
        exoPlayer.W(new A_2("", new A_2.c_2(0L, Long.MIN_VALUE, false, false, false), local,
                new A_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                        -3.4028235E38f, -3.4028235E38f), new B_2(metadata)));
        exoPlayer.c();
        exoPlayer.b(true);
    }

    @Override
    protected void onPause(boolean pause) {
        if (exoPlayer != null) {
            exoPlayer.b(!pause);
        }
    }

    @Override
    protected void onSeek(long positionMs) {
        if (exoPlayer != null) {
            exoPlayer.u(positionMs);
        }
    }

    @Override
    public long currentPosition() {
        return exoPlayer != null && isActive() ? exoPlayer.getCurrentPosition() : super.currentPosition();
    }

    @Override
    public void setSpeed(double speed) {
        super.setSpeed(speed);
        if (exoPlayer != null) {
            exoPlayer.setPlaybackParameters(new L_2((float) speed));
        }
    }

    @Override
    protected void onVolume(float level) {
        if (exoPlayer != null) {
            exoPlayer.setVolume(level);
        }
    }

    @Override
    protected void onStop() {
        if (exoPlayer != null) {
            exoPlayer.o(false);
        }
    }

    @Override
    protected void onRelease() {
        if (exoPlayer != null) {
            exoPlayer.T();
            exoPlayer = null;
        }
    }
}
