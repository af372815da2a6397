/*
 * Wraps a channel and defines two nested types. ProgramKey's equality uses only the title.
 * ProgramInfo is an inner per-program record whose rating is read through ratingLazy, which is
 * built with both the record and this holder.
 */
package app.epg2;

import kotlin.jvm.internal.Intrinsics;
import app.guide.Channel;
import app.playlist.SyncTask;

import java.util.List;

public final class ProgramHolder {
    public final Channel channel;

    public ProgramHolder(Channel channel) {
        this.channel = channel;
    }

    public static final class ProgramKey {
        public final String category;
        public final String title;

        public ProgramKey(String category, String title) {
            this.category = category;
            this.title = title;
        }

        @Override
        public final boolean equals(Object other) {

            if (this == other) {
                return true;
            }
            // Equality requires the exact same class and then compares titles only. Category plays
            // no part, so keys with equal titles and different categories are equal and hash
            // alike.
            Class cls = other != null ? other.getClass() : null;
            if (!ProgramKey.class.equals(cls)) {
                return false;
            }
            String otherTitle = ((ProgramKey) other).title;
            return Intrinsics.areEqual(this.title, otherTitle);
        }

        @Override
        public final int hashCode() {
            return this.title.hashCode();
        }
    }

    public final class ProgramInfo {
        public final String id;
        public List<String> genres;
        public String description;
        public final N4.f_2 ratingLazy;

        public ProgramInfo(String id, List<String> genres, String description) {
            this.id = id;
            this.genres = genres;
            this.description = description;

            // ratingLazy receives both this record and the enclosing ProgramHolder; getRating
            // reads its value as a Number.
            this.ratingLazy = new N4.f_2<>(new SyncTask(this, 1, ProgramHolder.this));
        }

        public final double getRating() {
            return ((Number) this.ratingLazy.getValue()).doubleValue();
        }
    }
}
