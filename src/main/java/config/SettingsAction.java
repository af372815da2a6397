package config;

import java.util.Collections;

/**
 * The suppliers this build plugs in at start (WL), chosen by kind: 22 the extra rows of the
 * advanced settings, of which this build has none.
 */
public final class SettingsAction implements Z4.a_2 {
    public final int kind;

    public SettingsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object c() {
        switch (kind) {
            case 22:
                return Collections.emptyList();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
