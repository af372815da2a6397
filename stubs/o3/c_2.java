// Stand-in for ExoPlayer's util.Log (obfuscated as o3.c_2).
package o3;

public final class c_2 {
    /** w: a warning to the Android log. */
    public static void f(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
