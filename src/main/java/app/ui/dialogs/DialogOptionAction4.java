/*
 * Calls DialogHelper.launchTask for the captured values with only allowRetry true. Mask 61 is
 * 32+16+8+4+1: bit 2 is clear, so retry keeps true, and the set bits reset skip, cancel and close.
 */
package app.ui.dialogs;

import kotlin.Unit;

import android.app.Activity;

public final class DialogOptionAction4 implements Z4.a_2 {
    public final DialogHelper helper;
    public final Activity activity;
    public final String title;
    public final String url;

    public DialogOptionAction4(Activity activity, DialogHelper helper, String title, String url) {
        this.helper = helper;
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final Object c() {
        DialogOptions options = new DialogOptions(false, true, false, false, 61);
        DialogHelper helper = this.helper;
        String url = this.url;
        DialogHelper.launchTask(this.activity, helper, options, this.title, url);
        return Unit.INSTANCE;
    }
}
