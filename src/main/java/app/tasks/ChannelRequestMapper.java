package app.tasks;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;

import app.catalog.EpgLoader;

/** Applies a guide time shift (seconds, null for none) to the channels chosen in the dialog. */
public final class ChannelRequestMapper implements Z4.p_2 {
    public final int kind;
    public final Integer offset;

    public ChannelRequestMapper(int kind, Integer offset) {
        this.kind = kind;
        this.offset = offset;
    }

    @Override
    public final Object g(Object chosen, Object unchosen) {
        EpgLoader.applyMarks(this.offset, new ArrayList<>((Collection<?>) chosen));
        return Unit.INSTANCE;
    }
}
