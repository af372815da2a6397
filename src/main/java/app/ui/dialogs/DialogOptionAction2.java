/*
 * Calls DialogHelper.launchTask for the captured activity, helper, title and url with new options
 * in which only allowSkip is true. Mask 62 sets bits 2, 4 and 8, which reset retry, cancel and
 * close. Bit 1 is clear, so skip keeps its true value.
 */
package app.ui.dialogs;

import kotlin.Unit;

import android.app.Activity;

public final class DialogOptionAction2 implements Z4.a_2 {
    public final DialogHelper helper;
    public final Activity activity;
    public final String title;
    public final String url;

    public DialogOptionAction2(Activity activity, DialogHelper helper, String title, String url) {
        this.helper = helper;
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final Object c() {
        DialogOptions options = new DialogOptions(true, false, false, false, 62);
        DialogHelper helper = this.helper;
        String url = this.url;
        DialogHelper.launchTask(this.activity, helper, options, this.title, url);
        return Unit.INSTANCE;
    }
}
