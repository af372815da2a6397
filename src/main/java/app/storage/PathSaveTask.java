package app.storage;

import kotlin.Unit;
import java.util.List;

import app.core.PacketWriter;
import app.ui.dialogs.DialogRegistry;

/**
 * Saves the VOD folders the user left open (CatalogManager.expandedPaths, "parent/{title" keys)
 * to the store "f_vodhid", which RefreshTask 0 reads back at start.
 */
public final class PathSaveTask implements Z4.a_2<Unit> {
    public final List<String> paths;

    public PathSaveTask(List<String> paths) {
        this.paths = paths;
    }

    @Override
    public final Unit c() {
        DialogRegistry.register(new Z4.l_2<PacketWriter, Unit>() {
            @Override
            public Unit b(PacketWriter out) {
                out.writeStrings(paths);
                return Unit.INSTANCE;
            }
        }, "f_vodhid");
        return Unit.INSTANCE;
    }
}
