package vod.parser;
import app.guide.ItemType;
public class CatalogItem {
    public CatalogItem(CatalogItem parent, ItemType type) {}
}
