// Stand-in for ExoPlayer's DefaultDrmSession (obfuscated as q2.a_2): f ends provisioning, with the
// error it failed with or null. There is no DRM here, so nothing waits on it.
package q2;

public class a_2 {
    public void f(Exception error) {
    }
}
