package vod.parser;

import android.util.JsonToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.io.ConfigHolder;

/**
 * Turns VOD info replies (JSON) into catalogue items: films go under root, series (with their
 * seasons and episodes) under seriesRoot, and each title is also listed in a group folder kept in
 * byKey under its category key. JsonFieldReader fills a VodInfo per title while reading.
 */
public final class VodInfoParser {
    public final CatalogItem root;
    public final CatalogItem seriesRoot;
    /** Group folders by category key; they have no parent. */
    public final HashMap<String, CatalogItem> byKey = new HashMap<>();

    public VodInfoParser(CatalogItem root, CatalogItem seriesRoot) {
        this.root = root;
        this.seriesRoot = seriesRoot;
    }

    /** Copies the title's shared details (description, people, poster, year, ...) onto an item. */
    public static void applyDraft(CatalogItem item, VodInfo info) {
        ConfigHolder config = item.config;
        if (info.description != null) config.description = info.description;
        if (info.poster != null && !info.poster.isEmpty()) config.imageUrl = info.poster;
        if (info.actors != null) config.cast = split(info.actors);
        if (info.director != null) config.director = split(info.director);
        if (info.genres != null) {
            ArrayList<String> names = new ArrayList<>();
            for (Genre genre : info.genres) {
                if (genre.key != null) names.add(genre.key);
            }
            config.genre = names;
        }
        Integer year = parseInt(info.year);
        if (year != null) config.year = year;
        Integer age = parseInt(info.age);
        if (age != null) config.ageRating = age;
        if (info.rating != null) {
            try {
                config.rating = Double.parseDouble(info.rating.trim());
            } catch (NumberFormatException ignored) {
                // Not a number: the rating stays as it was.
            }
        }
        config.addedAt = info.added;
    }

    private static List<String> split(String text) {
        ArrayList<String> parts = new ArrayList<>();
        for (String part : text.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) parts.add(trimmed);
        }
        return parts;
    }

    private static Integer parseInt(String text) {
        if (text == null) return null;
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Kotlin's table for a when over JsonToken: BEGIN_ARRAY is case 1, BEGIN_OBJECT case 2. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$android$util$JsonToken = new int[JsonToken.values().length];

        static {
            $SwitchMap$android$util$JsonToken[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
            $SwitchMap$android$util$JsonToken[JsonToken.BEGIN_OBJECT.ordinal()] = 2;
        }
    }

    /** What a VOD info reply says about one title. */
    public static final class VodInfo {
        public String title;
        public String description;
        public String actors;
        public String director;
        public String country;
        public String poster;
        public String rating;
        public String age;
        public String time;
        public String year;
        /** The category the title is grouped under. */
        public String key;
        /** When the title was added, in seconds. */
        public int added;
        public boolean adult;
        /** Sort index for the title's items; the reply does not carry one, so it stays null. */
        public Integer index;
        public List<Genre> genres;
        public List<FileEntry> files;
        public List<Season> seasons;
    }

    public static final class Genre {
        public String key;
    }

    public static final class FileEntry {
        public String url;
    }

    public static final class Season {
        public int index;
        public String name;
        public List<Episode> episodes;
    }

    public static final class Episode {
        public int index;
        public String name;
        public List<FileEntry> files;
    }
}
