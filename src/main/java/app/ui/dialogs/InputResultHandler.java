/*
 * Takes the text from an input dialog and turns blank text into null through
 * MathUtils.nullIfBlank. It stores the result in options.value, then calls DialogHelper.launchTask
 * with the captured activity, helper, title and url.
 */
package app.ui.dialogs;

import kotlin.Unit;

import android.app.Activity;

import app.util.MathUtils;

public final class InputResultHandler implements Z4.l_2 {
    public final DialogOptions options;
    public final DialogHelper dialogs;
    public final Activity activity;
    public final String title;
    public final String url;

    public InputResultHandler(Activity activity, DialogHelper dialogs, DialogOptions options, String title, String url) {
        this.options = options;
        this.dialogs = dialogs;
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final Object b(Object input) {
        // The cast needs a String input; any other type throws ClassCastException.
        String text = MathUtils.nullIfBlank((String) input);
        // This changes the DialogOptions object passed in, so every holder of that object sees the
        // new value.
        options.value = text;
        DialogHelper.launchTask(activity, dialogs, options, title, url);
        return Unit.INSTANCE;
    }
}
