/*
 * Matches the start of a lowercased title against a keyword table and records the first category
 * found. Titles shorter than 9 characters are ignored. If a category is already stored and is not
 * among knownIds, the method returns early. On the first match it stores the category in memory
 * and in PrefDefinitions.savedCategory and shows a message; later matches store nothing.
 */
package app.content;

import android.content.Context;

import app.provider.ValueFactory;
import app.settings.DialogUtils;
import app.settings2.PrefDefinitions;


import app.text.StringSlicer;

import java.util.Map;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class TitleFilter {
    public static final N4.f_2 knownIds = new N4.f_2<>(new ValueFactory(23));
    public static final N4.f_2 keywords = new N4.f_2<>(new StaticData(2));
    public static Integer matchedCategory;

    public static void checkTitle(String lowerTitle) {
        if (lowerTitle.length() < 9) {
            return;
        }
        Integer matched = matchedCategory;
        if (matched != null && !((Map) knownIds.getValue()).containsKey(matched)) {
            return;
        }
        Context context;
        for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) keywords.getValue()).entrySet()) {
            // Prefix test: the key "abc" matches "abcdef" but not "xabc". The length check comes
            // first so take never gets a title shorter than the key.
            if (lowerTitle.length() < entry.getKey().length() || !StringSlicer.take(entry.getKey().length(), lowerTitle).equals(entry.getKey())) {
                continue;
            }
            // Only a first match is saved and announced; once a category is set, a match just ends
            // the loop.
            if (matchedCategory == null) {
                Integer value = entry.getValue();
                matchedCategory = value;
                PrefDefinitions.savedCategory.set(value);
                context = NavigatorApplication.instance;
                DialogUtils.showMessage(null, context.getString(R.string.i4), null);
            }
            break;
        }
    }
}
