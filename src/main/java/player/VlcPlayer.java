package player;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;

import app.adapters.ListenerAdapter;
import app.defaults.ChannelList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/** The libVLC engine (codec 3, "soft_vlc"); one LibVLC instance is shared by all players. */
public final class VlcPlayer extends ChannelList {
    public static LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    /** The last libVLC event type seen, e.g. MediaPlayer.Event.Playing. */
    public int lastEvent;

    public VlcPlayer(Activity activity) {
        super(activity);
    }

    /** Whether libVLC can be loaded here. */
    public static boolean isSoftVlcAvailable() {
        try {
            Class.forName("org.videolan.libvlc.LibVLC");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Makes the media player on the shared library instance, once. */
    public void prepare() {
        if (libVlc == null) {
            libVlc = new LibVLC(activity, new ArrayList<>());
        }
        if (mediaPlayer == null) {
            MediaPlayer created = new MediaPlayer(libVlc);
            created.setEventListener(new ListenerAdapter(12, this));
            mediaPlayer = created;
        }
    }

    /** Told by the media player's listener what happened. */
    public void onEvent(MediaPlayer.Event event) {
        lastEvent = event.type;
        if (event.type == MediaPlayer.Event.EncounteredError) {
            onError(null);
        }
    }

    @Override
    protected void start(String url) {
        prepare();
        Media media = new Media(libVlc, Uri.parse(url));
        mediaPlayer.setMedia(media);
        media.release();
        mediaPlayer.play();
    }

    @Override
    protected void onPause(boolean pause) {
        if (mediaPlayer == null) {
            return;
        }
        if (pause) {
            mediaPlayer.stop();
        } else {
            mediaPlayer.play();
        }
    }

    @Override
    public long currentPosition() {
        return mediaPlayer != null && isActive() ? mediaPlayer.getTime() : super.currentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getLength() : -1L;
    }

    @Override
    protected void onVolume(float level) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume((int) (level * 100));
        }
    }

    @Override
    protected void onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onRelease() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
