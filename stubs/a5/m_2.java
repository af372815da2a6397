// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (obfuscated as a5.m_2): a mutable box a lambda writes through.
package a5;

import java.io.Serializable;

public final class m_2<T> implements Serializable {
    public T k;
}
