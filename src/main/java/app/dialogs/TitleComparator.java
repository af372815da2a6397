/*
 * Orders mixed search results by title: channels by title, programs by full title, catalog items
 * by their config title, and anything else as a null title. Both titles, either of which may be
 * null, are passed to StringComparator.compareValues, which gives the result.
 */
package app.dialogs;

import java.util.Comparator;

import app.guide.Channel;
import app.guide.Program;
import app.compare.StringComparator;
import vod.parser.CatalogItem;

public final class TitleComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        String title1;
        if (o1 instanceof Channel) {
            title1 = ((Channel) o1).title;
        } else if (o1 instanceof Program) {
            title1 = ((Program) o1).getFullTitle();
        } else {
            title1 = o1 instanceof CatalogItem ? ((CatalogItem) o1).config.getTitle() : null;
        }
        String title2 = null;
        if (o2 instanceof Channel) {
            title2 = ((Channel) o2).title;
        } else if (o2 instanceof Program) {
            title2 = ((Program) o2).getFullTitle();
        } else if (o2 instanceof CatalogItem) {
            title2 = ((CatalogItem) o2).config.getTitle();
        }
        return StringComparator.compareValues(title1, title2);
    }
}
