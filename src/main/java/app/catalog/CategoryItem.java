/*
 * Holds one category's user settings keyed by id, and turns the core ones into a compact JSON
 * object. isEmpty looks only at the seven core fields that toJson writes, while hasOverrides also
 * counts the five extra fields, so an item can have overrides yet serialise to just its id.
 * Equality and hashing go by id alone, so two items with the same id but different settings match
 * in sets and maps.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import android.util.JsonWriter;

import app.settings.JsonBuffer;

public final class CategoryItem {
    /**
     * Sole identity key for equals and hashCode; hashCode needs it to be non-null.
     */
    public String id;
    public String type;
    public Boolean hidden;
    public Integer count;
    public Integer order;
    public Integer sort;
    public String folder;
    public Boolean restricted;
    /** Shown in the favourite groups. */
    public Boolean favorite;
    /** The group's channels are split into parts (a segmented list). */
    public Boolean segmented;
    /** How often a virtual group is filled again: 0 to 3 (10 min, 30 min, 1 h, 1 day); null none. */
    public Integer updateFrequency;
    /** Text chosen for the group from the list of all groups' texts (ItemsMenuTask). */
    public String url;
    /** A value the user typed for the group; cleared with all custom values. */
    public String customValue;

    /**
     * Only the core fields are reset here; favorite, segmented, updateFrequency, url and
     * customValue keep Java's default null.
     */
    public CategoryItem(String id) {
        this.id = id;
        this.type = null;
        this.hidden = null;
        this.count = null;
        this.order = null;
        this.sort = null;
        this.folder = null;
        this.restricted = null;
    }

    /**
     * hidden counts only when it is TRUE, matching toJson, so hidden set to FALSE still leaves the
     * item empty.
     */
    public final boolean isEmpty() {
        return this.type == null && !Intrinsics.areEqual(this.hidden, Boolean.TRUE) && this.count == null && this.order == null && this.sort == null && this.folder == null && this.restricted == null;
    }

    /**
     * Clears the buffer's builder first, so one buffer can be reused across calls; each optional
     * key appears only when its field is set. For example, id "a" with count 3 and hidden FALSE
     * gives {"id":"a","cnt":3}.
     */
    public final String toJson(JsonBuffer jsonBuffer) {
        try {
            jsonBuffer.builder.setLength(0);
            JsonWriter writer = new JsonWriter(jsonBuffer);
            try {
                writer.beginObject();
                writer.name("id").value(this.id);
                String str = this.type;
                if (str != null) {
                    writer.name("type").value(str);
                }
                if (Intrinsics.areEqual(this.hidden, Boolean.TRUE)) {
                    writer.name("hide").value(true);
                }
                Number number = this.count;
                if (number != null) {
                    int intValue = number.intValue();
                    writer.name("cnt").value(Integer.valueOf(intValue));
                }
                Number number2 = this.order;
                if (number2 != null) {
                    int intValue2 = number2.intValue();
                    writer.name("order").value(Integer.valueOf(intValue2));
                }
                Number number3 = this.sort;
                if (number3 != null) {
                    int intValue3 = number3.intValue();
                    writer.name("sort").value(Integer.valueOf(intValue3));
                }
                String str2 = this.folder;
                if (str2 != null) {
                    writer.name("folder").value(str2);
                }
                Boolean bool = this.restricted;
                if (bool != null) {
                    boolean booleanValue = bool;
                    writer.name("restricted").value(booleanValue);
                }
                writer.endObject();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    h1.v_2.d(writer, th);
                    throw th2;
                }
            }
            // The same call after success, with null in place of a throwable, before the buffer's
            // text is read.
            h1.v_2.d(writer, null);
            return jsonBuffer.builder.toString();
        } catch (Throwable th3) {
            // Checked exceptions from the writer reach the caller unwrapped, without a throws
            // clause.
            throw sneakyThrow(th3);
        }
    }

    /** Anything besides the id is set (the settings kept in the store). */
    public final boolean hasOverrides() {
        return !isEmpty() || this.favorite != null || this.segmented != null || this.updateFrequency != null
                || this.url != null || this.customValue != null;
    }

    @Override
    public final boolean equals(Object obj) {
        String str = this.id;
        CategoryItem categoryItem = obj instanceof CategoryItem ? (CategoryItem) obj : null;
        return Intrinsics.areEqual(str, categoryItem != null ? categoryItem.id : null);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        // A fresh buffer on each call, so toString never disturbs a buffer a caller is reusing.
        return toJson(new JsonBuffer(0));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
