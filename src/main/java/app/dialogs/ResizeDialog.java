package app.dialogs;

import android.app.Activity;

import app.scale.ScaleModes;
import studio.daldefen.ottnavigator.NavigatorApplication;

/** The picture's resize modes to pick from; the mode picked (1..count) goes to onPick. */
public final class ResizeDialog {
    public void show(Activity activity, Z4.l_2 onPick) {
        ActionPopup popup = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131952647), false);
        int count = new ScaleModes().count;
        for (int mode = 1; mode <= count; mode++) {
            Integer picked = mode;
            ActionPopup.addItem(popup, String.valueOf(mode), null, null, false, false, null, null, null, null, null, null, false,
                    null, null, null, false, () -> onPick.b(picked), 65534);
        }
        popup.show(activity);
    }
}
