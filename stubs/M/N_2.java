// Stand-in for the androidx.core interface obfuscated as M.N_2: the code only declares that a class implements it.
package M;

public interface N_2 {
}
