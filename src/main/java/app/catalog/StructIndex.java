/*
 * Immutable result of ArchCache.getStructIndex: the full program list plus four maps from bucket
 * label to programs, filled in constructor order from mapped genre names, year ranges, rank values
 * and raw genres.
 */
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

    public final Map<String, ArrayList<Program>> categories;

    public final Map<String, ArrayList<Program>> years;

    public final Map<String, ArrayList<Program>> ages;

    public final Map<String, ArrayList<Program>> countries;

    public StructIndex(List items, Map byName, Map byYear, Map byCount, Map byGenre) {
        this.items = items;
        this.categories = byName;
        this.years = byYear;
        this.ages = byCount;
        this.countries = byGenre;
    }
}
