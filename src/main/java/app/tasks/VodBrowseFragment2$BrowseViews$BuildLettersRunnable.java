/*
 * Builds and shows a popup for filtering the filter row. The popup's first entry restores the full
 * item list. After it comes one entry for each string in the set, in the order ListUtils2.sorted
 * returns, with the label's first character title-cased. Choosing an entry runs a callable that
 * either resets the filter row or filters it from the fragment's currentItems. Any failure while
 * building or showing the popup is logged rather than thrown.
 */
package app.tasks;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import studio.daldefen.ottnavigator.NavigatorApplication;

import app.dialogs.ActionPopup;
import app.chars.CharCase;
import app.collections.ListUtils2;
import app.core.AppGlobals;

public final class VodBrowseFragment2$BrowseViews$BuildLettersRunnable implements Runnable {

    public final VodBrowseFragment2 fragment;
    public final Set letters;
    public final VodBrowseFragment2.BrowseViews views;

    public VodBrowseFragment2$BrowseViews$BuildLettersRunnable(VodBrowseFragment2 fragment, LinkedHashSet letters, VodBrowseFragment2.BrowseViews views) {
        this.fragment = fragment;
        this.letters = letters;
        this.views = views;
    }

    @Override
    public void run() {
        VodBrowseFragment2.BrowseViews views = this.views;
        VodBrowseFragment2 fragment = this.fragment;
        try {
            ActionPopup popup = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131951774), false);
            // The reset entry is added before the loop, so it always heads the popup whatever the
            // set contains.
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(2131951777), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new VodBrowseFragment2$BrowseViews$ResetItemsCallable(views, fragment), 65534);
            // The source is a Set, so each distinct string gets exactly one entry.
            for (String obj : (List<String>) ListUtils2.sorted(ListUtils2.toList(letters))) {
                String str = obj;
                // An empty string skips capitalization but still gets an entry, with an empty
                // label.
                if (str.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char charAt = str.charAt(0);
                    // Capitalize the first character for display.
                    if (Character.isLowerCase(charAt)) {
                        sb.append(CharCase.titlecase(charAt, Locale.getDefault()));
                    } else {
                        sb.append(String.valueOf(charAt));
                    }
                    sb.append(str.substring(1));
                    str = sb.toString();
                }
                // The label uses the capitalized copy, but the callable gets the untouched obj, so
                // matching uses the original string. For example, "drama" is shown as "Drama" yet
                // filters on "drama".
                ActionPopup.addItem(popup, str, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new VodBrowseFragment2$BrowseViews$FilterItemsCallable(views, fragment, obj), 65534);
            }
            popup.show(fragment.M());
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
