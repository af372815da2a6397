/*
 * When run, calls DialogHelper.launchTask for the captured activity, helper, title and url with
 * new options. Mask 56 sets bits 8, 16 and 32, and only bit 8 matters to this constructor. So
 * allowSkip, allowRetry and allowCancel stay true, while allowClose and allowBack are false.
 */
package app.ui.dialogs;

import kotlin.Unit;

import android.app.Activity;

public final class DialogOptionAction1 implements Z4.a_2 {
    public final DialogHelper helper;
    public final Activity activity;
    public final String title;
    public final String url;

    public DialogOptionAction1(Activity activity, DialogHelper helper, String title, String url) {
        this.helper = helper;
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final Object c() {
        DialogOptions options = new DialogOptions(true, true, true, false, 56);
        DialogHelper helper = this.helper;
        String url = this.url;
        DialogHelper.launchTask(this.activity, helper, options, this.title, url);
        return Unit.INSTANCE;
    }
}
