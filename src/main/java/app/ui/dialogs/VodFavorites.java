package app.ui.dialogs;

import java.util.LinkedHashSet;

/** The VOD items the user marked, kept in the order they were marked; stored as "f_vodfav". */
public final class VodFavorites {
    public final LinkedHashSet<Object> values = new LinkedHashSet<>();

    public VodFavorites(java.util.Collection<?> keys) {
        values.addAll(keys);
    }
}
