package app.epg2;

import app.cache.io.ConfigHolder;

/**
 * Tests chosen by kind. Kind 2 keeps the programmes of a loaded guide that are usable: they end
 * after they start and have a title.
 */
public final class Supplier implements Z4.l_2<Object, Boolean> {
    public final int kind;

    public Supplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean b(Object value) {
        ConfigHolder program = (ConfigHolder) value;
        return program.end > program.start && program.title != null && !program.title.trim().isEmpty();
    }
}
