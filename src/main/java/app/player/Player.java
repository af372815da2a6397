package app.player;

import android.app.Activity;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.widget.VideoView;

import app.guide.Channel;

import kotlin.jvm.functions.Function0;

/**
 * A playback engine: it is given a stream URL and reports whether it plays, its position and its
 * duration. The base keeps that state on the clock; each engine hands the URL on to its library
 * (ExoPlayer, libVLC, the framework's VideoView) through start, setPaused and stop.
 */
public class Player {
    public final Activity activity;
    /** Where a surface engine draws, set by the screen that holds it. */
    public SurfaceView surfaceView;
    /** Where the VideoView engine draws. */
    public VideoView videoView;
    /** Gives the stream to play as a triple (url, channel, headers), or null when none resolves. */
    public Function0<?> sourceLoader;
    /** The resize mode (1..ScaleModes.count); 0 until one is chosen. */
    public int resizeMode;
    public Channel channel;
    public String url;
    public float volume = 1.0f;
    public float speed = 1.0f;

    private boolean active;
    private boolean paused;
    private long positionMs;
    private long clockStartMs;

    public Player(Activity activity) {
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
        active = true;
        paused = false;
        positionMs = 0L;
        clockStartMs = SystemClock.elapsedRealtime();
        start(url);
    }

    /** Hands the URL to the engine's library. */
    protected void start(String url) {
    }

    /** Stops the stream; the engine can be given another one. */
    public void stop() {
        if (!active) {
            return;
        }
        positionMs = getPosition();
        active = false;
        paused = false;
        onStop();
    }

    protected void onStop() {
    }

    /** Stops and frees the engine's library objects. */
    public void release() {
        stop();
        onRelease();
    }

    protected void onRelease() {
    }

    /** Whether a stream is loaded (playing or paused). */
    public boolean isActive() {
        return active;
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
        positionMs = getPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        paused = pause;
        onPause(pause);
    }

    protected void onPause(boolean pause) {
    }

    /** The position in ms; it runs with the clock while the stream plays. */
    public long getPosition() {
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
    }

    public void setSpeed(float speed) {
        positionMs = getPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        this.speed = speed;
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
        public static Player create(Activity activity) {
            return new SurfacePlayer(activity);
        }
    }
}
