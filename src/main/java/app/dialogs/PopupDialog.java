package app.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;

import studio.daldefen.ottnavigator.R;

/**
 * The window of an ActionPopup: a panel along the left edge, or the right edge when reversed.
 * onShown runs once the layout is set and the window is shown; the popup builds its views there.
 * Once it is dismissed the popup lets go of it.
 */
public final class PopupDialog extends BaseDialog {
    public final boolean reversed;
    public final Z4.a_2<?> onShown;

    public PopupDialog(boolean reversed, Z4.a_2<?> onShown) {
        super(2);
        this.reversed = reversed;
        this.onShown = onShown;
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_popup;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void showDialog(Activity activity) {
        super.showDialog(activity);
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setLayout(-2, -1);
            window.setGravity((this.reversed ? Gravity.END : Gravity.START) | Gravity.FILL_VERTICAL);
        }
        this.dialog.show();
        this.onShown.c();
    }

    /** Dismissed: its popup (onShown's) lets go of it, so that the popup's next show opens a new window. */
    @Override
    public void onDialogReady() {
        ActionPopup popup = (ActionPopup) ((app.actions.TaskDispatcher) this.onShown).payload;
        if (popup.dialog == this) {
            popup.dialog = null;
        }
    }
}
