// Stand-in for ExoPlayer's MediaPeriod (obfuscated as Q2.E_2) and its Callback (a_2).
package Q2;

public interface E_2 {
    /** Stand-in for MediaPeriod.Callback: b asks for loading to go on. */
    interface a_2 {
        void b(E_2 period);
    }
}
