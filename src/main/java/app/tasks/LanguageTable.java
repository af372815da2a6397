/*
 * Supplies a hint built from two string resources, in the form "[↑] (" + left + ") : " +
 * channel_select_favorite, through a shared singleton whose c() rebuilds the text on every call.
 */
package app.tasks;

import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class LanguageTable implements Z4.a_2 {

    public static final LanguageTable instance = new LanguageTable();

    @Override
    public Object c() {
        return "[\u2191] (" + NavigatorApplication.instance.getString(R.string.left) + ") : " + NavigatorApplication.instance.getString(R.string.channel_select_favorite);
    }

}
