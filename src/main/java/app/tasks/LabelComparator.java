/*
 * Sorts Category entries by their PickerDialog.itemLabel text, lowercased in the default locale so
 * that letter case does not change the order; it has a single mode, unlike ItemNameComparator.
 */
package app.tasks;

import java.util.Comparator;
import java.util.Locale;

import app.guide.Category;
import kotlin.comparisons.ComparisonsKt;

public final class LabelComparator<T> implements Comparator<Category> {

    public final PickerDialog owner;

    public LabelComparator(PickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Category first, Category second) {
        Category cat1 = first;
        Category cat2 = second;
        String label1 = PickerDialog.itemLabel(this.owner, cat1);
        String key1 = label1.length() != 0 ? label1.toLowerCase(Locale.getDefault()) : label1;
        String label2 = PickerDialog.itemLabel(this.owner, cat2);
        String key2 = label2.length() != 0 ? label2.toLowerCase(Locale.getDefault()) : label2;
        // Labels that differ only in case, such as "News" and "news", compare as equal and return
        // 0.
        return ComparisonsKt.compareValues(key1, key2);
    }

}
