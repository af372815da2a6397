package app.settings;

import java.text.Collator;
import java.util.Comparator;

import app.model.ChannelSource;
import vod.parser.CatalogItem;

/**
 * Orders lists by kind: 4 catalogue items newest first (by the time they were added), 6 profiles
 * by name, 8 and 9 catalogue items by title, folders first (8) or as they come (9), 10 catalogue
 * items by rating, best first. compare orders two texts as people read them (case and accents
 * aside).
 */
public final class Sorter implements Comparator<Object> {
    static final ThreadLocal<Collator> COLLATOR = ThreadLocal.withInitial(() -> {
        Collator collator = Collator.getInstance();
        collator.setStrength(Collator.SECONDARY);
        return collator;
    });

    public final int kind;

    public Sorter(int kind) {
        this.kind = kind;
    }

    public static int compare(String left, String right) {
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        return COLLATOR.get().compare(left, right);
    }

    static String titleOf(CatalogItem item) {
        String title = item.sortTitle != null ? item.sortTitle : item.config.title;
        return title != null ? title : item.title;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 4:
                return Long.compare(((CatalogItem) second).config.addedAt, ((CatalogItem) first).config.addedAt);
            case 6:
                return compare(((ChannelSource) first).name, ((ChannelSource) second).name);
            case 8: {
                CatalogItem a = (CatalogItem) first;
                CatalogItem b = (CatalogItem) second;
                boolean folderA = !a.children.isEmpty() || a.type == app.guide.ItemType.Folder;
                boolean folderB = !b.children.isEmpty() || b.type == app.guide.ItemType.Folder;
                if (folderA != folderB) {
                    return folderA ? -1 : 1;
                }
                return compare(titleOf(a), titleOf(b));
            }
            case 10:
                return Double.compare(((CatalogItem) second).config.rating, ((CatalogItem) first).config.rating);
            default:
                return compare(titleOf((CatalogItem) first), titleOf((CatalogItem) second));
        }
    }
}
