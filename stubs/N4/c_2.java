// Stand-in for kotlin.NoWhenBranchMatchedException (obfuscated as N4.c_2): thrown when no branch of a switch matched.
package N4;

public class c_2 extends kotlin.NoWhenBranchMatchedException {
}
