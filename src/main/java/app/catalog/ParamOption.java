package app.catalog;

/** A named extra a channel's settings can carry (ChannelState.extras), such as "epg" or "sx". */
public abstract class ParamOption {
    public final String name;

    protected ParamOption(String name) {
        this.name = name;
    }
}
