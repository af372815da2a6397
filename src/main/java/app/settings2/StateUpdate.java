package app.settings2;

import kotlin.Unit;
import app.catalog.ChannelState;

/**
 * A change to what the user set for one channel (ChannelState), chosen by kind: 1 stores the
 * stream variant (video track, "vtrk") the player was switched to, a negative value clearing it.
 */
public final class StateUpdate implements Z4.l_2 {
    public final int value;
    public final int kind;

    public StateUpdate(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object b(Object state) {
        ((ChannelState) state).put(value < 0 ? null : value, "vtrk");
        return Unit.INSTANCE;
    }
}
