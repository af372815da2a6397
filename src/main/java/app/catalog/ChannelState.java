package app.catalog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the user set for one channel, kept by name (Channel.getEpg()): visibility, lock,
 * favourite, number and order, tracks, codec, zoom, time zone, logo, and extra keys. Null in a
 * field means "not set", so the playlist's or the global value applies. Stored as JSON (the
 * names in brackets below are its keys).
 */
public final class ChannelState {
    /** Readers and writers of the integer extras ("sx", "sy", "vtrk"). */
    public static final N4.f_2<Map<String, FieldHandler>> handlers = new N4.f_2<>((Z4.a_2<Map<String, FieldHandler>>) () -> {
        HashMap<String, FieldHandler> map = new HashMap<>();
        for (String key : new String[]{"sx", "sy", "vtrk"}) {
            map.put(key, new FieldHandler(key));
        }
        return map;
    });

    /** Name of the channel; a rename replaces it ("name"). */
    public String name;
    /** Guide id set for the channel ("id"). */
    public String id;
    public Integer subTrack;
    public Integer audioTrack;
    public Boolean soundSoft;
    public Boolean restricted;
    public String resize;
    /** Time shift of the guide, in hours ("tz"). */
    public Integer timeZone;
    /** Times played ("cnt"). */
    public Integer count;
    public Boolean favorite;
    /** Channel number set by the user ("num"). */
    public Integer number;
    public Boolean duplicate;
    public Boolean hidden;
    public Integer zoom;
    public String category;
    public Boolean child;
    public Integer codec;
    public Integer order;
    public Integer audioDelay;
    /** Logo file chosen from the icons folder. */
    public String logoFile;
    public Boolean locked;
    public Boolean marked;
    public Integer mark;
    public Boolean selected;
    public Boolean pinned;
    public Boolean enabled;
    public Boolean primary;
    public Boolean subtitle;
    public Boolean override;
    public String customValue;
    public String label;
    /** Other keys ("epg", "epgl", "sx", "sy", "vtrk", ...). */
    public final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();

    public ChannelState(String name) {
        this.name = name;
    }

    /** Sets or (with null) clears an extra key. */
    public void put(Object value, String key) {
        if (value == null) {
            extras.remove(key);
        } else {
            extras.put(key, value);
        }
    }

    /** Anything besides the name is set. */
    public boolean hasOverrides() {
        return id != null || subTrack != null || audioTrack != null || soundSoft != null
                || restricted != null || resize != null || timeZone != null || number != null || duplicate != null
                || hidden != null || zoom != null || category != null || child != null || codec != null
                || order != null || audioDelay != null || logoFile != null || locked != null || customValue != null
                || marked != null || mark != null || pinned != null || !extras.isEmpty();
    }

    /** Applies change to this state (change gets the state), then saves the channel states. */
    public void update(Z4.l_2 change) {
        change.b(this);
        Scheduler.filter.saveJob.trigger();
    }
}
