package app.storage;

import java.util.List;

import app.core.PacketWriter;
import app.ui.dialogs.DialogRegistry;

/**
 * Saves the VOD folders the user left open (CatalogManager.expandedPaths, "parent/{title" keys)
 * to the store "f_vodhid", which RefreshTask 0 reads back at start.
 */
public final class PathSaveTask implements Z4.a_2<N4.j_2> {
    public final List<String> paths;

    public PathSaveTask(List<String> paths) {
        this.paths = paths;
    }

    @Override
    public final N4.j_2 c() {
        DialogRegistry.register(new Z4.l_2<PacketWriter, N4.j_2>() {
            @Override
            public N4.j_2 b(PacketWriter out) {
                out.writeStrings(paths);
                return N4.j_2.a;
            }
        }, "f_vodhid");
        return N4.j_2.a;
    }
}
