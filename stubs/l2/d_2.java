// Stand-in for ExoPlayer's BasePlayer (obfuscated as l2.d_2): the player type callers seek through.
package l2;

public abstract class d_2 {
    /** Seeks to a position in milliseconds in the current item. */
    public abstract void u(long positionMs);
}
