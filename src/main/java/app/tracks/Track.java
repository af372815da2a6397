package app.tracks;

/** One audio or subtitle track of a stream, as a player module lists it. */
public final class Track {
    public final int id;
    public final String name;
    public final boolean selected;
    /** Language code of the track, e.g. "en"; null when unknown. */
    public final String code;
    public final String label;

    public Track(int id, String name, boolean selected, String code, String label) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.code = code;
        this.label = label;
    }

    /** With defaults: bits 8 and 16 of mask leave code and label unset. */
    public Track(int id, int mask, String name, boolean selected) {
        this(id, name, selected, null, null);
    }
}
