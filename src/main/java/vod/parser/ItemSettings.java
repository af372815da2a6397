package vod.parser;

/**
 * How a VOD browse screen lists its catalogue: the sort order (the "vod/sort" choice: "abc",
 * "year", ...) and whether the folder-up entry is shown ("vod/dirup").
 */
public final class ItemSettings {
    public String sortOrder;
    public boolean dirUp;
}
