// Stand-in for kotlin.jvm.functions.Function3 (obfuscated as Z4.q_2): a function of three arguments, called as f(a, b, c); it is also a kotlin Function3.
package Z4;

import kotlin.jvm.functions.Function3;

public interface q_2<A, B, C, R> extends Function3<A, B, C, R> {
    R f(A a, B b, C c);

    @Override
    default R invoke(A a, B b, C c) {
        return f(a, b, c);
    }
}
