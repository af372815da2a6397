package app.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.guide.Program;

/**
 * Archive programs together with their groupings by category, year, rating and tag.
 */
public final class StructIndex {

    public final List<Program> items;

    public final Map<String, ArrayList<Program>> byName;

    public final Map<String, ArrayList<Program>> byYear;

    public final Map<String, ArrayList<Program>> byCount;

    public final Map<String, ArrayList<Program>> byGenre;

    /**
     * The maps are stored as passed, not copied. One program can sit in several buckets of a map
     * and in several maps.
     */
    public StructIndex(List items, Map byName, Map byYear, Map byCount, Map byGenre) {
        this.items = items;
        this.byName = byName;
        this.byYear = byYear;
        this.byCount = byCount;
        this.byGenre = byGenre;
    }
}
