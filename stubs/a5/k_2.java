// Stand-in for kotlin.jvm.internal.Ref.IntRef (obfuscated as a5.k_2): a mutable int a lambda writes through.
package a5;

public final class k_2 {
    public int j;
}
