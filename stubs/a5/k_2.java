// Stand-in for kotlin.jvm.internal.Ref.IntRef (obfuscated as a5.k_2): a mutable int a lambda writes through.
package a5;

import java.io.Serializable;

public final class k_2 implements Serializable {
    public int j;
}
