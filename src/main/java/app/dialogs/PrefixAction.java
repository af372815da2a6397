/*
 * A small action whose b() extracts the text after value from a pair's string (type 0), logs value
 * (type 1), or returns value (any other type).
 */
package app.dialogs;

import kotlin.Unit;
import app.settings.Logger;
import app.text.StringExt;
import app.text.StringSlicer;

public final class PrefixAction implements Z4.l_2 {
    public final int type;
    public final String value;

    public PrefixAction(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object b(Object o) {
        switch (type) {
            case 0:
                {
                    N4.d_2 pair = (N4.d_2) o;
                    String value = this.value;
                    // An empty value gives index 0, so the whole string is kept. A blank remainder
                    // yields null; otherwise the result is StringSlicer.take(1, rest).
                    int index = value.length() != 0 ? StringExt.indexOf((CharSequence) pair.j, value, 0, true, 2) : 0;
                    String rest = ((String) pair.j).substring(value.length() + index);
                    return StringExt.isBlank(rest) ? null : StringSlicer.take(1, rest);
                }
            case 1:
                {
                    Logger.log(this.value);
                    return Unit.INSTANCE;
                }
            default:
                return this.value;
        }
    }

    public PrefixAction(String label, String value) {
        // The two-argument constructor always builds type 1.
        type = 1;
        this.value = value;
    }
}
