// Stand-in for a UPnP library class (obfuscated as l5.h_2) whose static state is read before a
// device URL is checked.
package l5;

public final class h_2 {
    public static int a;
}
