// Stand-in for an ExoPlayer internal (obfuscated as l2.W_2) whose c() a posted Runnable calls to
// refresh its state; with no decoder there is no state to refresh.
package l2;

public class W_2 {
    public void c() {
    }
}
