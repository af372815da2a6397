// Stand-in for kotlin.jvm.functions.Function1 (obfuscated as Z4.l_2): a function of one argument, called as b(p); it is also a kotlin Function1.
package Z4;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R b(P p);

    @Override
    default R invoke(P p) {
        return b(p);
    }
}
