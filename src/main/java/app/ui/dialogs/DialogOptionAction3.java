/*
 * Calls DialogHelper.launchTask for the captured values with allowSkip and allowClose true. Mask
 * 54 is 32+16+4+2: bits 2 and 4 reset retry and cancel, which are already false. Bits 1 and 8 are
 * clear, so skip and close keep true.
 */
package app.ui.dialogs;

import kotlin.Unit;

import android.app.Activity;

public final class DialogOptionAction3 implements Z4.a_2 {
    public final DialogHelper helper;
    public final Activity activity;
    public final String title;
    public final String url;

    public DialogOptionAction3(Activity activity, DialogHelper helper, String title, String url) {
        this.helper = helper;
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final Object c() {
        DialogOptions options = new DialogOptions(true, false, false, true, 54);
        DialogHelper helper = this.helper;
        String url = this.url;
        DialogHelper.launchTask(this.activity, helper, options, this.title, url);
        return Unit.INSTANCE;
    }
}
