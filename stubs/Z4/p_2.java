// Stand-in for kotlin.jvm.functions.Function2 (obfuscated as Z4.p_2): a function of two arguments, called as g(a, b); it is also a kotlin Function2.
package Z4;

import kotlin.jvm.functions.Function2;

public interface p_2<A, B, R> extends Function2<A, B, R> {
    R g(A a, B b);

    @Override
    default R invoke(A a, B b) {
        return g(a, b);
    }
}
