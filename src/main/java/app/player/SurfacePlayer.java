package app.player;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.defaults.ChannelList;
import app.tracks.Track;

import l2.A_2;
import l2.B_2;
import l2.L_2;
import l2.V_2;
import l2.x_2;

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
            exoPlayer.E((V_2.Listener) error -> onError(error.getMessage()));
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

    /** The tracks ExoPlayer found in the stream, by their index there. */
    @Override
    public List<Track> getTracks(int type) {
        List<Track> list = new ArrayList<>();
        List<x_2> formats = exoPlayer != null ? exoPlayer.tracks.get(type) : Collections.emptyList();
        for (int i = 0; i < formats.size(); i++) {
            x_2 format = formats.get(i);
            String name = format.label != null ? format.label : format.language != null ? format.language
                    : format.q > 0 ? format.q / 1000 + " kbit/s" : String.valueOf(i + 1);
            list.add(new Track(i, name, selectedTracks[type] == i, format.language, format.label));
        }
        return list;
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
