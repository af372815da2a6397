// Stand-in for ExoPlayer's trackselection.DefaultTrackSelector (obfuscated as l3.c_2): held by the
// player screen as its track information; no member is called.
package l3;

public class c_2 {
}
