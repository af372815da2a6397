// Stand-in for kotlin.jvm.functions.Function4 (obfuscated as Z4.r_2): a function of four arguments, called as m(a, b, c, d); it is also a kotlin Function4.
package Z4;

import kotlin.jvm.functions.Function4;

public interface r_2<A, B, C, D, R> extends Function4<A, B, C, D, R> {
    R m(A a, B b, C c, D d);

    @Override
    default R invoke(A a, B b, C c, D d) {
        return m(a, b, c, d);
    }
}
