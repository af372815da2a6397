package app.defaults;

import android.app.Activity;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.widget.VideoView;

import app.action.HostContext;
import app.guide.Channel;
import app.player.SurfacePlayer;
import app.player.VideoViewPlayer;
import app.provider.PlayerSettings;
import app.settings2.AppSettings;

import kotlin.jvm.functions.Function0;

import player.VlcPlayer;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * A playback engine (the player screen's, the picture-in-picture one, a studio slot's or a
 * preview's): it is given a stream URL and reports whether it plays, its position and its
 * duration. The base keeps that state on the clock; each engine hands the URL on to its library
 * (ExoPlayer, libVLC, the framework's VideoView) through start, onPause, onSeek and onStop, and
 * hands a failure its library reports to onError.
 */
public class ChannelList {
    /** What the engine is doing: Ready once a stream is loaded (playing or held). */
    public enum Status {
        Idle,
        Ready
    }

    public final Activity activity;
    /** The playback session of the screen the engine plays for; null for a second engine. */
    public HostContext state;
    /** Where a surface engine draws, set by the screen that holds it. */
    public SurfaceView surfaceView;
    /** Where the VideoView engine draws. */
    public VideoView videoView;
    /** Gives the stream to play as a triple (url, channel, headers), or null when none resolves. */
    public Function0<?> sourceLoader;
    /** The resize mode (1..ScaleModes.count); 0 until one is chosen. */
    public int resizeMode;
    /** The size of the picture decoded; 0 while unknown (nothing is decoded here). */
    public int videoWidth;
    public int videoHeight;
    public Channel channel;
    public String url;
    public float volume = 1.0f;
    public double speed = 1.0;
    /** The guide shift of the channel played, in hours. */
    public long offsetHours;
    /** Whether the engine shows playback controls of its own; previews show none. */
    public boolean showControls = true;
    /** Told (with this engine) each time a stream starts. */
    public Z4.l_2 listener;
    /** The stream variant (track) played, -1 for the engine's choice; set through settings. */
    public int track = -1;
    public final PlayerSettings settings = new PlayerSettings(this);
    /** Set while the channel's own engine choice (its override) is kept for this engine. */
    public boolean locked;
    /** The track picked by type (1 audio, 2 video, 3 subtitles), -1 for the engine's choice. */
    public final int[] selectedTracks = {-1, -1, -1, -1};

    private boolean active;
    private boolean paused;
    /** While the channel list previews another channel the engine keeps quiet. */
    private boolean preview;
    private long positionMs;
    private long clockStartMs;

    public ChannelList(Activity activity) {
        this.activity = activity;
    }

    /** Prepares the engine once its views are set. */
    public void init() {
    }

    /**
     * Resumes a paused stream; otherwise plays what the source loader gives (restart or not, a
     * stream that plays is then started again from the loader).
     */
    public void play(boolean restart) {
        if (active && paused && !restart) {
            setPaused(false);
            return;
        }
        Function0<?> loader = sourceLoader;
        Object source = loader != null ? loader.invoke() : null;
        if (source instanceof N4.g) {
            N4.g<?, ?, ?> triple = (N4.g<?, ?, ?>) source;
            play((Channel) triple.k, (String) triple.j);
        } else if (url != null) {
            play(channel, url);
        }
    }

    /** Plays url for channel from its start. */
    public void play(Channel channel, String url) {
        stop();
        this.channel = channel;
        this.url = url;
        if (url == null) {
            return;
        }
        // the channel's kept audio track is the one played once the stream's tracks are known
        Integer audioTrack = channel != null ? channel.getEpg().audioTrack : null;
        selectedTracks[1] = audioTrack != null ? audioTrack : -1;
        active = true;
        paused = false;
        positionMs = 0L;
        clockStartMs = SystemClock.elapsedRealtime();
        start(url);
        applyVolume();
        if (listener != null) {
            listener.b(this);
        }
    }

    /** Plays the track id of type (1 audio, 2 video, 3 subtitles) from now on. */
    public void selectTrack(int type, int id) {
        if (type > 0 && type < selectedTracks.length) {
            selectedTracks[type] = id;
        }
    }

    /**
     * The tracks of type (1 audio, 2 video, 3 subtitles) the stream offers, the one played marked;
     * none from an engine whose library lists none.
     */
    public java.util.List<app.tracks.Track> getTracks(int type) {
        return new java.util.ArrayList<>();
    }

    /** Hands the URL to the engine's library. */
    protected void start(String url) {
    }

    /** Stops the stream; the engine can be given another one. */
    public void stop() {
        if (!active) {
            return;
        }
        positionMs = currentPosition();
        active = false;
        paused = false;
        onStop();
    }

    protected void onStop() {
    }

    /**
     * The engine's library could not play the stream (message says why, when it does): the
     * engine stops and the player screen it plays for takes the error up.
     */
    protected void onError(String message) {
        if (!active) {
            return;
        }
        stop();
        if (state != null) {
            state.activity.onStreamError(message);
        }
    }

    /** Stops and frees the engine's library objects. */
    public void release() {
        stop();
        onRelease();
    }

    protected void onRelease() {
    }

    /** Plays the stream again from the source loader; keepPosition starts it where it was. */
    public void reload(boolean keepPosition) {
        long position = currentPosition();
        boolean wasActive = active;
        play(true);
        if (keepPosition && wasActive && active) {
            seekTo(position);
        }
    }

    /** Applies the channel's settings again: the picture's size and the volume. */
    public void refresh() {
        applyResizeMode();
        applyVolume();
    }

    /** Whether a stream is loaded (playing or paused). */
    public boolean isActive() {
        return active;
    }

    public Status getStatus() {
        return active ? Status.Ready : Status.Idle;
    }

    /** A stream is loaded but held still. */
    public boolean isLoaded() {
        return active && paused;
    }

    public boolean isPlaying() {
        return active && !paused;
    }

    public boolean isPaused() {
        return !active || paused;
    }

    public void pause() {
        setPaused(true);
    }

    public void togglePause() {
        setPaused(!paused);
    }

    public void setPaused(boolean pause) {
        if (!active || pause == paused) {
            return;
        }
        positionMs = currentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        paused = pause;
        onPause(pause);
    }

    protected void onPause(boolean pause) {
    }

    /** The position in ms; it runs with the clock while the stream plays. */
    public long currentPosition() {
        if (active && !paused) {
            return positionMs + (long) ((SystemClock.elapsedRealtime() - clockStartMs) * speed);
        }
        return positionMs;
    }

    /** The duration in ms; -1 while unknown (a live stream, or nothing decoded). */
    public long getDuration() {
        return -1L;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0L, positionMs);
        this.clockStartMs = SystemClock.elapsedRealtime();
        onSeek(this.positionMs);
    }

    protected void onSeek(long positionMs) {
    }

    /** Sets the volume, 0 to 1. */
    public void setVolume(float volume) {
        this.volume = Math.max(0.0f, Math.min(1.0f, volume));
        applyVolume();
    }

    /**
     * Hands the volume to the engine: silent while previewing, else the engine's volume, scaled by
     * the app's own volume (pref "121", 0..100) when ManualVolume is on.
     */
    private void applyVolume() {
        float level = preview ? 0.0f : volume;
        if (!preview && AppSettings.ManualVolume.getBoolean(true)) {
            level *= app.catalog.AppInitializer.getScale() / 100.0f;
        }
        onVolume(level);
    }

    protected void onVolume(float level) {
    }

    /** The channel list previews a channel (true) or is done with it (false). */
    public void setPreview(boolean preview) {
        this.preview = preview;
        applyVolume();
    }

    public void setSpeed(double speed) {
        positionMs = currentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        this.speed = speed;
    }

    /** The channel's guide moved by hours: the screen shows its times again. */
    public void setOffset(long hours) {
        this.offsetHours = hours;
        if (state != null) {
            PlayerActivity.updateHud(state.activity, false);
        }
    }

    /** Lays the video view out for resizeMode; the views keep the size their container gives. */
    public void applyResizeMode() {
        android.view.View view = videoView != null ? videoView : surfaceView;
        if (view != null) {
            view.requestLayout();
        }
    }

    /** Makes the engine codec 1 (the default, ExoPlayer) plays with. */
    public static final class Factory {
        public static ChannelList create(Activity activity) {
            return new SurfacePlayer(activity);
        }

        /**
         * The engine AppSettings.Codec numbers name, with the view it draws on (videoView or
         * surfaceView, for the caller to lay out): 5 the framework's VideoView, 3 libVLC (ExoPlayer
         * when libVLC is missing), 6 ExoPlayer on a SurfaceView, others (0 automatic, 1) ExoPlayer.
         */
        public static ChannelList forCodec(Activity activity, int codec) {
            ChannelList engine;
            if (codec == 5) {
                engine = new VideoViewPlayer(activity);
                engine.videoView = new VideoView(activity);
                return engine;
            }
            if (codec == 3 && VlcPlayer.isSoftVlcAvailable()) {
                engine = new VlcPlayer(activity);
            } else if (codec == 6) {
                engine = new SurfacePlayer(activity);
            } else {
                engine = create(activity);
            }
            engine.surfaceView = new SurfaceView(activity);
            return engine;
        }

        /** The view the engine draws on. */
        public static android.view.View viewOf(ChannelList engine) {
            return engine.videoView != null ? engine.videoView : engine.surfaceView;
        }
    }

    /** Switching the player screen to another engine. */
    public static final class Modes {
        /**
         * Plays the session's stream on the engine codec names (AppSettings.Codec numbers) from
         * where it was; onSwitched gets the new engine.
         */
        public static void switchTo(int codec, HostContext host, Z4.l_2 onSwitched) {
            if (host == null || host.activity == null) {
                return;
            }
            ChannelList engine = host.activity.switchEngine(codec);
            if (onSwitched != null) {
                onSwitched.b(engine);
            }
        }
    }
}
