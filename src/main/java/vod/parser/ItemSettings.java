package vod.parser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * How a VOD browse screen lists its catalogue: the sort order (the "vod/sort" choice: "abc",
 * "year", ...) and whether the folder-up entry is shown ("vod/dirup").
 */
public final class ItemSettings {
    public String sortOrder;
    public boolean dirUp;

    /**
     * The rows of the item in the chosen order, as a new list: "abc" by name, "cba" by name
     * backwards, "upl" newest added first, "prov" by provider, "year" newest year first. Any other
     * order keeps the rows as they came.
     */
    public final List sort(CatalogItem item, List rows) {
        ArrayList<CatalogItem> sorted = new ArrayList<>(rows);
        Comparator<CatalogItem> byName = Comparator.comparing(
                (CatalogItem row) -> row.config.name == null ? "" : row.config.name, String.CASE_INSENSITIVE_ORDER);
        String order = sortOrder == null ? "" : sortOrder;
        switch (order) {
            case "abc":
                sorted.sort(byName);
                break;
            case "cba":
                sorted.sort(byName.reversed());
                break;
            case "upl":
                sorted.sort(Comparator.comparingInt((CatalogItem row) -> row.config.addedAt).reversed());
                break;
            case "prov":
                sorted.sort(Comparator.comparingInt((CatalogItem row) -> row.providerId));
                break;
            case "year":
                sorted.sort(Comparator.comparingInt((CatalogItem row) -> row.config.year).reversed());
                break;
            default:
                break;
        }
        return sorted;
    }
}
