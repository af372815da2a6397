// Stand-in for ExoPlayer's util.Assertions (obfuscated as o3.a_2).
package o3;

public final class a_2 {
    /** checkArgument. */
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkState. */
    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
