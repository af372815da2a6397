// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (obfuscated as a5.j_2): a mutable boolean a lambda writes through.
package a5;

import java.io.Serializable;

public final class j_2 implements Serializable {
    public boolean j;
}
