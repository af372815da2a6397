package sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a text answer. Kind 0 passes a sync service result on to the wrapped Function1. Kind 1
 * reads a time shift typed as "[-]h:mm" and hands (hours, minutes) to the wrapped Function2, the
 * minutes taking the sign of the hours; text that does not read as a shift is ignored.
 */
public final class ServerConfigHandler implements Z4.l_2 {
    public final Object target;
    public final int kind;

    public ServerConfigHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object b(Object value) {
        if (this.kind == 0) {
            ((Function1<Object, ?>) this.target).invoke(value);
            return Unit.INSTANCE;
        }
        String text = value == null ? "" : value.toString().trim();
        boolean negative = text.startsWith("-");
        if (negative || text.startsWith("+")) {
            text = text.substring(1);
        }
        String[] parts = text.split(":");
        try {
            int hours = Integer.parseInt(parts[0].trim());
            int minutes = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            if (minutes < 0 || minutes >= 60) {
                return Unit.INSTANCE;
            }
            ((Z4.p_2) this.target).g(negative ? -hours : hours, negative ? -minutes : minutes);
        } catch (NumberFormatException e) {
            // not a shift: nothing to apply
        }
        return Unit.INSTANCE;
    }
}
