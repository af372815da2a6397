/*
 * Calls DialogHelper.launchTask for the captured values with only allowCancel true. Mask 59 is
 * 32+16+8+2+1: bit 4 is clear, so cancel keeps true, and the other flags are reset or already
 * false.
 */
package app.ui.dialogs;

import kotlin.Unit;

import android.app.Activity;

public final class DialogOptionAction5 implements Z4.a_2 {
    public final DialogHelper helper;
    public final Activity activity;
    public final String title;
    public final String url;

    public DialogOptionAction5(Activity activity, DialogHelper helper, String title, String url) {
        this.helper = helper;
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final Object c() {
        DialogOptions options = new DialogOptions(false, false, true, false, 59);
        DialogHelper helper = this.helper;
        String url = this.url;
        DialogHelper.launchTask(this.activity, helper, options, this.title, url);
        return Unit.INSTANCE;
    }
}
