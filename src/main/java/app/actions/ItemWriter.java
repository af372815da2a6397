package app.actions;

import app.core.PacketWriter;
import kotlin.Unit;

/** Writes one element of a stored list: kind 28 writes it as a plain value. */
public final class ItemWriter implements Z4.l_2<Object, Unit> {
    public final int kind;
    public final PacketWriter writer;

    public ItemWriter(int kind, PacketWriter writer) {
        this.kind = kind;
        this.writer = writer;
    }

    @Override
    public final Unit b(Object element) {
        writer.writeValue(element);
        return Unit.INSTANCE;
    }
}
