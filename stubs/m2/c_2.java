// Stand-in for the ExoPlayer object (obfuscated as m2.c_2) whose listeners the app releases: n is
// its ListenerSet.
package m2;

public class c_2 {
    public o3.n_2 n;
}
