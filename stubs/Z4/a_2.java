// Stand-in for kotlin.jvm.functions.Function0 (obfuscated as Z4.a_2): a function of no arguments, called as c(); it is also a kotlin Function0.
package Z4;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
