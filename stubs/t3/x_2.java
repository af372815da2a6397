// Stand-in for the Cast SDK's equalizer settings (obfuscated as t3.x_2): compared, never read.
package t3;

public final class x_2 {
}
