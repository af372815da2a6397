/*
 * Two-argument callback whose mode decides how the arguments are read. Mode 0 takes two channel
 * collections, sets a Dispatcher flag to true on each channel of the first and to false on each of
 * the second, then calls the callback if there is one. Any other mode ignores the values and calls
 * the callback unconditionally, so the callback must be non-null there.
 */
package app.tasks;

import kotlin.Unit;
import app.catalog.Dispatcher;
import app.guide.Channel;

import java.util.Collection;
import java.util.Iterator;

public final class SelectionCallback implements Z4.p_2 {
    public final int mode;
    public final Z4.a_2 callback;

    public SelectionCallback(Z4.a_2 supplier, int i) {
        this.mode = i;
        this.callback = supplier;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Iterator it = ((Collection) obj).iterator();
                while (it.hasNext()) {
                    Channel channel = (Channel) it.next();
                    Dispatcher.setFlag(channel, true);
                }
                Iterator it2 = ((Collection) obj2).iterator();
                while (it2.hasNext()) {
                    Channel channel2 = (Channel) it2.next();
                    Dispatcher.setFlag(channel2, false);
                }
                Z4.a_2 supplier = this.callback;
                if (supplier != null) {
                    supplier.c();
                    break;
                }
                break;
            default:
                ((Integer) obj).intValue();
                String str = (String) obj2;
                this.callback.c();
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
