package vod.parser;

import java.util.List;

/**
 * What a VOD info reply (JSON) says about one title: its description, people, genres, poster,
 * files, and for a series its seasons and episodes. JsonFieldReader fills these while reading.
 */
public final class VodInfoParser {

    public static final class VodInfo {
        public String name;
        public String description;
        public String actors;
        public String director;
        public String country;
        public String poster;
        public String rating;
        public String age;
        public String time;
        public String year;
        public String category;
        /** When the title was added, in seconds. */
        public int added;
        public boolean adult;
        public List<Genre> genres;
        public List<FileEntry> files;
        public List<Season> seasons;
    }

    public static final class Genre {
    }

    public static final class FileEntry {
    }

    public static final class Season {
        public int number;
        public String name;
        public List<Episode> episodes;
    }

    public static final class Episode {
        public int number;
        public String name;
        public List<FileEntry> files;
    }
}
