// Stand-in for ExoPlayer's DrmSession (obfuscated as q2.e_2): f releases one reference to it.
package q2;

public interface e_2 {
    void f(Object eventDispatcher);
}
