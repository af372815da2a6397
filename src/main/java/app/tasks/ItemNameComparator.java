/*
 * Orders Category entries by the label PickerDialog.itemLabel gives them, ignoring case. Both
 * kinds apply the same comparison.
 */
package app.tasks;

import java.util.Comparator;
import java.util.Locale;

import app.guide.Category;
import kotlin.comparisons.ComparisonsKt;

public final class ItemNameComparator implements Comparator<Category> {

    public final int kind;

    public final PickerDialog owner;

    public ItemNameComparator(PickerDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int compare(Category first, Category second) {
        switch (kind) {
            case 0:
                Category o1 = first;
                Category o2 = second;
                String label1 = PickerDialog.itemLabel(this.owner, o1);
                // Lowercasing in the default locale makes the order case-insensitive: "apple" and
                // "Banana" become "apple" and "banana", so apple sorts first; an empty label is
                // kept as it is.
                String key1 = label1.length() != 0 ? label1.toLowerCase(Locale.getDefault()) : label1;
                String label2 = PickerDialog.itemLabel(this.owner, o2);
                String key2 = label2.length() != 0 ? label2.toLowerCase(Locale.getDefault()) : label2;
                return ComparisonsKt.compareValues(key1, key2);
            default:
                Category category = first;
                Category target = second;

                String lhs = PickerDialog.itemLabel(this.owner, category);
                String leftKey = lhs.length() != 0 ? lhs.toLowerCase(Locale.getDefault()) : lhs;
                String rhs = PickerDialog.itemLabel(this.owner, target);
                String rightKey = rhs.length() != 0 ? rhs.toLowerCase(Locale.getDefault()) : rhs;

                // Neither key can be null here, since length() was already called on both labels,
                // so compareValues acts as plain String ordering.
                return ComparisonsKt.compareValues(leftKey, rightKey);
        }
    }

}
