/*
 * A group and name pair that can travel in a Parcel or be serialized. CREATOR reads the two
 * strings in the same order writeToParcel writes them, group then name; changing one order without
 * the other would swap the fields on the receiving side. resolve looks the category up by group
 * alone through ChannelRepository.
 */
package app.actions;

import android.os.Parcel;
import android.os.Parcelable;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.guide.Category;

import java.io.Serializable;

public final class Bread
        implements Serializable, android.os.Parcelable {
    public static final Parcelable.Creator<Bread> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            final String s = parcel.readString();
            final String s2 = parcel.readString();
            return new Bread(s, s2);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Bread[size];
        }
    };
    public final String group;
    public final String name;

    public Bread(String group, String name) {
        this.group = group;
        this.name = name;
    }

    /**
     * Name takes no part in the lookup, so two Breads with the same group resolve alike.
     */
    public final Category resolve() {
        return ChannelRepository.findCategory(Scheduler.loader, group, null, 2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Bread{" + group + "/" + name + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group);
        dest.writeString(name);
    }

    public static final class Builder {

    }


}
