// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (obfuscated as a5.m_2): a mutable box a lambda writes through.
package a5;

public final class m_2<T> {
    public T k;
}
