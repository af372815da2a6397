/*
 * Builds and shows a full-screen, transparent, cancelable dialog from dlg_ch_qi whose buttons
 * drive the host activity's player. Previous and next channel go through QuickSwitchClickListener,
 * and QuickSeekBack20 and QuickSeekForward20 go through SeekClickListener. Exit, quick-select and
 * picture-in-picture use handlers from app.tasks. The gravity field positions the main container
 * inside its frame. Each view lookup is null-checked, so a layout lacking a button just leaves it
 * unwired.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import studio.daldefen.ottnavigator.R;
import app.action.HostContext;
import app.actions.DispatchAction;
import app.settings.UiThread;
import app.tasks.ClickHandler2;
import app.tasks.ClickHandler4;
import app.tasks.ActionClickListener;
import app.core.AppGlobals;

public final class ChannelInfoDialog {
    public final int gravity;
    public final HostContext host;

    public ChannelInfoDialog(int gravity, HostContext host) {
        this.gravity = gravity;
        this.host = host;
    }

    public final void show() {
        Dialog dialog = new Dialog(this.host.activity);
        Window window = dialog.getWindow();
        if (window != null) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so clearing it keeps the
            // activity behind from being dimmed.
            window.clearFlags(2);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(true);
        // Feature 1 is Window.FEATURE_NO_TITLE. requestWindowFeature must run before
        // setContentView, or Android throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dlg_ch_qi);
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            // -1 is MATCH_PARENT for both width and height, set after the content view so the
            // window fills the screen.
            window3.setLayout(-1, -1);
        }
        View exitButton = dialog.findViewById(R.id.exit_button);
        if (exitButton != null) {
            exitButton.setOnClickListener(new ClickHandler2(8, dialog));
        }
        View mainContainer = dialog.findViewById(R.id.main_container);
        if (mainContainer != null) {
            // The cast assumes main_container sits in a FrameLayout; any other parent type throws
            // ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainContainer.getLayoutParams();
            layoutParams.gravity = this.gravity;
            mainContainer.setLayoutParams(layoutParams);
            // The container gets a listener that does nothing, so taps on the panel itself are
            // consumed.
            mainContainer.setOnClickListener(new NoOpClickListener());
        }
        View prevButton = dialog.findViewById(R.id.key_prev_cp);
        if (prevButton != null) {
            prevButton.setOnClickListener(new QuickSwitchClickListener(this, 0));
        }
        View quickSelectButton = dialog.findViewById(R.id.key_quickselect);
        if (quickSelectButton != null) {
            quickSelectButton.setOnClickListener(new ClickHandler4(dialog, 2, this));
        }
        View nextButton = dialog.findViewById(R.id.key_next_cp);
        if (nextButton != null) {
            nextButton.setOnClickListener(new QuickSwitchClickListener(this, 1));
        }
        View back20Button = dialog.findViewById(R.id.key_back20);
        if (back20Button != null) {
            back20Button.setOnClickListener(new SeekClickListener(this, 0));
        }
        View pipButton = dialog.findViewById(R.id.pan_picture_in_picture);
        if (pipButton != null) {
            pipButton.setOnClickListener(new ActionClickListener(dialog, 5, this));
        }
        View forward20Button = dialog.findViewById(R.id.key_fwd20);
        if (forward20Button != null) {
            forward20Button.setOnClickListener(new SeekClickListener(this, 1));
        }
        // DispatchAction is posted only after show() returns. A BadTokenException, thrown when the
        // activity window can no longer host a dialog, is logged instead of crashing.
        try {
            dialog.show();
            UiThread.post(new DispatchAction(10, dialog));
        } catch (WindowManager.BadTokenException e) {
            AppGlobals.logError(e, null);
        }
    }
}
