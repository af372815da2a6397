package app.model;

/** A user profile: its id, name, avatar key, optional PIN, and whether it is the default or the selected one. Serializable, as the stored profile list (StoreGroup.Profiles) holds it. */
public final class ChannelSource implements java.io.Serializable {
    public final int id;
    public String name;
    public final boolean isDefault;
    /** The avatar key. */
    public String key;
    public String pin;
    public boolean selected;

    /** mask is the caller's default-argument mask: key, PIN and selection start unset. */
    public ChannelSource(int id, int mask, String name, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.isDefault = isDefault;
    }
}
