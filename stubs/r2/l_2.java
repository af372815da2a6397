// Stand-in for media3 cast's SessionAvailabilityListener (obfuscated as r2.l_2).
package r2;

public interface l_2 {
    /** The cast session became unavailable. */
    void a();

    /** A cast session became available. */
    void b();
}
