// Stand-in for Fresco's DownsampleMode (obfuscated as j1.c_2).
package j1;

public enum c_2 {
    ALWAYS, AUTO, NEVER
}
