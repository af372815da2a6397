// Stand-in for a UPnP library's discovery listener (obfuscated as l5.c_2): told of each device
// found.
package l5;

public interface c_2 {
    /** A device was found. */
    void a(m5.k_2 device);
}
