/*
 * One-argument function whose kind picks its job over a shared list: kind 0 is a membership
 * filter, and the other kinds write the list to the PacketWriter passed in and return Unit. The
 * written forms go through the writer's helpers and its BinaryWriter sink, which receives either a
 * size followed by the entries or a single empty marker.
 */
package app.actions;

import app.core.AppGlobals;
import app.core.PacketWriter;
import app.epg2.ProgramHolder;
import app.binary.BinaryWriter;
import kotlin.Unit;
import app.ui.dialogs.RecordItem;

import java.util.ArrayList;
import java.util.List;

public final class ProtocolWriter implements Z4.l_2
{
    public final int kind;
    public final List items;
    
    public ProtocolWriter(final int kind, final List items) {
        this.kind = kind;
        this.items = items;
    }
    
    @Override
    public final Object b(final Object o) {
        final List items = this.items;
        // kind 0 is a filter, the other kinds write a payload to the given PacketWriter
        switch (this.kind) {
            case 0:
                // True for values absent from items, so using it as a filter drops anything
                // already listed.
                return !items.contains(o);
            case 1:
                ((PacketWriter)o).writeValue(items);
                return Unit.INSTANCE;
            case 2: {
                final PacketWriter writer = (PacketWriter)o;
                writer.writeByte((byte)1);
                // Kind 2 needs items to be a non-null ArrayList of RecordItem; each record is
                // written as id, then title, then position, then value.
                final ArrayList list = (ArrayList)items;
                final boolean empty = list.isEmpty();
                final BinaryWriter sink = writer.sink;
                if (empty) {
                    sink.writeEmpty();
                }
                else {
                    sink.writeSize(list.size());
                    for (final RecordItem record : (ArrayList<RecordItem>)list) {
                        writer.writeString(record.id);
                        writer.writeString(record.title);
                        writer.writeInt(record.position);
                        writer.writeValue(record.value);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final PacketWriter writer = (PacketWriter)o;
                final BinaryWriter sink = writer.sink;
                // A raw byte and a flag byte come before the list, whose elements ItemWriter
                // writes.
                sink.writeRawByte((byte)-61);
                writer.writeByte((byte)1);
                writer.writeList((ArrayList)items, new ItemWriter(28, writer));
                return Unit.INSTANCE;
            }
            default: {
                final PacketWriter writer = (PacketWriter)o;
                // Seconds from the offset-adjusted clock, truncated; for example, 12,345 ms
                // becomes 12.
                writer.writeInt((int)((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000));
                final BinaryWriter sink = writer.sink;
                // Unlike kind 2, this kind accepts a null list and writes it as empty.
                if (items != null && !items.isEmpty()) {
                    sink.writeSize(items.size());
                    for (final ProgramHolder.ProgramInfo item : (List<ProgramHolder.ProgramInfo>)items) {
                        writer.writeString(item.id);
                        writer.writeStrings(item.genres);
                        writer.writeString(item.description);
                    }
                }
                else {
                    sink.writeEmpty();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
