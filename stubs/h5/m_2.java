// Stand-in for the identity lambda kotlin.sequences use for distinct() (obfuscated as h5.m_2):
// k gives back its argument.
package h5;

public final class m_2 implements Z4.l_2<Object, Object> {
    public static final m_2 k = new m_2();

    private m_2() {
    }

    @Override
    public Object b(Object value) {
        return value;
    }
}
