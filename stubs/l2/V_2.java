// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated as l2.V_2): a player that takes a media item's
// URL and reports state and position from the clock; it decodes nothing and renders nothing.
package l2;

import android.os.SystemClock;
import android.view.SurfaceView;

public class V_2 extends d_2 {
    /** Playback states, as ExoPlayer numbers them. */
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;

    /** The analytics collector; here that is the player itself. */
    public final V_2 d = this;
    /** Video and audio formats; nothing is decoded, so both stay null. */
    public x_2 s;
    public x_2 t;

    private A_2 mediaItem;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private float speed = 1.0f;
    private float volume = 1.0f;
    private long positionMs;
    private long clockStartMs;

    /** Sets the item to play; playback restarts from 0 after the next prepare. */
    public void W(A_2 item) {
        this.mediaItem = item;
        this.positionMs = 0L;
        this.state = STATE_IDLE;
    }

    /** The item set by W (ExoPlayer's getCurrentMediaItem), or null. */
    public A_2 getCurrentMediaItem() {
        return mediaItem;
    }

    /** Prepares the item set by W: with an item the player is ready at once. */
    public void c() {
        if (mediaItem != null && mediaItem.localConfiguration != null) {
            positionMs = getCurrentPosition();
            clockStartMs = SystemClock.elapsedRealtime();
            state = STATE_READY;
        }
    }

    public void b(boolean playWhenReady) {
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
    }

    public boolean l() {
        return playWhenReady;
    }

    public int h() {
        return state;
    }

    /** The position runs with the clock while the player is ready and playing. */
    public long getCurrentPosition() {
        if (state == STATE_READY && playWhenReady) {
            long elapsed = SystemClock.elapsedRealtime() - clockStartMs;
            return positionMs + (long) (elapsed * speed);
        }
        return positionMs;
    }

    /** The timeline: one period once an item is set, else empty. */
    public X_2 C() {
        return new X_2(mediaItem == null ? 0 : 1);
    }

    /** The current window index; there is only ever one window. */
    public int t() {
        return 0;
    }

    @Override
    public void u(long positionMs) {
        this.positionMs = Math.max(0L, positionMs);
        this.clockStartMs = SystemClock.elapsedRealtime();
    }

    /** Stops playback; with reset the item is dropped too. */
    public void o(boolean reset) {
        positionMs = getCurrentPosition();
        state = STATE_IDLE;
        if (reset) {
            mediaItem = null;
            positionMs = 0L;
        }
    }

    public void T() {
        o(true);
    }

    /** Sets the view video is drawn on; nothing is decoded, so nothing is drawn. */
    public void Z(SurfaceView surfaceView) {
    }

    /** Adds a player listener; nothing is decoded, so no event ever reaches it. */
    public void E(Object listener) {
    }

    /** Adds an analytics listener (called on the field d); likewise never called. */
    public void P(Object listener) {
    }

    public void setPlaybackParameters(L_2 parameters) {
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        speed = parameters.speed;
    }

    /** Sets the volume, 0 to 1; nothing is decoded, so there is no sound it changes. */
    public void setVolume(float volume) {
        this.volume = Math.max(0.0f, Math.min(1.0f, volume));
    }
}
