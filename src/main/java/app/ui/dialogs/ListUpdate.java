package app.ui.dialogs;

import kotlin.Unit;
import java.util.List;

import app.core.PacketWriter;

/**
 * Saves the list of watched VOD items (CatalogManager.entries) to the store "f_vodseen": a marker
 * byte 2, then per item its title, language, level, provider, season, episode, part, stream title,
 * subtitle and tag. The kind only tells the call sites apart.
 */
public final class ListUpdate implements Z4.a_2<Unit> {
    public final int kind;
    public final List<DialogItem> items;

    public ListUpdate(int kind, List<DialogItem> items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Unit c() {
        DialogRegistry.register(new Z4.l_2<PacketWriter, Unit>() {
            @Override
            public Unit b(PacketWriter out) {
                out.writeByte((byte) 2);
                out.writeList(items, new Z4.l_2<Object, Unit>() {
                    @Override
                    public Unit b(Object element) {
                        DialogItem item = (DialogItem) element;
                        out.writeString(item.title);
                        out.writeString(item.language);
                        out.writeInt(item.level);
                        out.writeInt(item.providerId);
                        out.writeInt(item.season);
                        out.writeInt(item.episode);
                        out.writeInt(item.part);
                        out.writeString(item.streamTitle);
                        out.writeString(item.subtitle);
                        out.writeString(item.tag);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        }, "f_vodseen");
        return Unit.INSTANCE;
    }
}
