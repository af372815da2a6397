package app.ui.dialogs;

import kotlin.Unit;
import java.util.List;

import app.stream.ItemReader;

/**
 * Reads the store "f_vodfav" (written by DispatchAction 21: a marker byte, then the keys) into the
 * holder as VodFavorites. The kind only tells the call sites apart.
 */
public final class FavoriteCollector implements Z4.l_2<ItemReader, Unit> {
    public final a5.m_2 holder;
    public final int kind;

    public FavoriteCollector(a5.m_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Unit b(ItemReader reader) {
        reader.unpacker.readByte();
        List<String> keys = reader.readOptional();
        holder.k = new VodFavorites(keys != null ? keys : java.util.Collections.emptyList());
        return Unit.INSTANCE;
    }
}
