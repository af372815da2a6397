package app.provider;

import app.defaults.ChannelList;

/**
 * The track choice of one engine: which of the stream's variants (tracks) it plays, -1 letting the
 * engine choose. apply hands the choice to the engine, which uses it from its next start on.
 */
public final class PlayerSettings {
    public final ChannelList engine;
    public int selection = -1;

    public PlayerSettings(ChannelList engine) {
        this.engine = engine;
    }

    public void apply() {
        engine.track = selection;
    }
}
