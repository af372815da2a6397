/*
 * Builds an action popup that lists the given categories and shows it with the fragment's M(). The
 * first item runs ListRefreshTask and each further item runs FilterTask for one category. Any
 * exception while building or showing is logged through AppGlobals.logError and goes no further.
 */
package app.tasks;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.chars.CharCase;
import app.collections.ListUtils2;
import app.dialogs.ActionPopup;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.NavigatorApplication;

// Shows the category chooser with capitalized category names.
public final class CategoryDialogTask implements Runnable {
    public final VodBrowseFragment fragment;
    /**
     * Filled from a LinkedHashSet by the constructor, so each distinct name yields exactly one
     * item.
     */
    public final Set categories;

    public CategoryDialogTask(VodBrowseFragment vodBrowseFragment, LinkedHashSet linkedHashSet) {
        this.fragment = vodBrowseFragment;
        this.categories = linkedHashSet;
    }

    @Override
    public final void run() {
        VodBrowseFragment vodBrowseFragment = this.fragment;
        try {
            Context context = NavigatorApplication.instance;
            ActionPopup actionPopup = new ActionPopup(6, null, context.getString(2131951774), false);
            Context context2 = NavigatorApplication.instance;
            ActionPopup.addItem(actionPopup, context2.getString(2131951777), null, null, false, false, null, null, null,
                    null, null, null, false, null, null, null, false, new ListRefreshTask(0, vodBrowseFragment), 65534);
            // Categories pass through ListUtils2.toList and ListUtils2.sorted before items are
            // added, so item order follows that result and not the set's insertion order.
            for (String category : (List<String>) ListUtils2.sorted(ListUtils2.toList(this.categories))) {
                String label;
                // Only the label changes: a leading lowercase letter is title-cased in the default
                // locale, so "drama" shows as "Drama", while "1990s" or an empty name stay as they
                // are.
                if (category.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char charAt = category.charAt(0);
                    label = sb.append(Character.isLowerCase(charAt) ? (Object) CharCase.titlecase(charAt, Locale.getDefault())
                            : (Object) String.valueOf(charAt)).append(category.substring(1)).toString();
                } else {
                    label = category;
                }
                // FilterTask receives the original category, not the capitalized label.
                ActionPopup.addItem(actionPopup, label, null, null, false, false, null, null, null, null, null, null, false, null, null, null,
                        false, new FilterTask(vodBrowseFragment, category, 0), 65534);
            }
            actionPopup.show(vodBrowseFragment.M());
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
