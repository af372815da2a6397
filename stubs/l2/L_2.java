// Stand-in for ExoPlayer's PlaybackParameters (obfuscated as l2.L_2): the playback speed.
package l2;

public final class L_2 {
    public final float speed;

    public L_2(float speed) {
        this.speed = speed;
    }
}
