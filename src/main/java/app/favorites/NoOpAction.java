/*
 * Default onResult callback that ignores its arguments and returns Unit; its casts still reject a
 * non-String first or non-List second argument.
 */
package app.favorites;

import kotlin.Unit;
import java.util.List;

public final class NoOpAction implements Z4.q_2 {
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        List list = (List) obj2;
        return Unit.INSTANCE;
    }
}
