/*
 * Pop-up that shows a typed channel number, built and shown entirely in the constructor.
 * showNumber writes channelNumber into the number text and posts a DispatchAction. ShowTask, given
 * this dialog, fills the info row and schedules a DismissTask on the main-thread handler, storing
 * it in pendingHide so that cancelPendingHide can remove it. DismissTask closes the pop-up and
 * passes the channel to onSelected.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.actions.DispatchAction;
import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;
import app.settings2.AppSettings;
import f.n_2;
import kotlin.Unit;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class ChannelNumberDialog {

    public final Activity activity;
    public final Category channels;
    public final Z4.l_2<Channel, Unit> onSelected;
    /**
     * Mutable so the shown number can change; showNumber must be called afterwards to refresh the
     * text.
     */
    public int channelNumber;
    public final n_2 dialog;
    /**
     * Bound to the main looper, so delayed hide tasks run on the UI thread.
     */
    public final Handler handler;
    public final TextView number_text;
    public final View info_view;
    public final TextView name_text;
    public final TextView subtitle_text;
    public final ChannelIconView channel_icon;
    /**
     * Dismiss task currently waiting on the handler, or null when none is pending.
     */
    public Runnable pendingHide;

    @SuppressWarnings("unchecked")
    public ChannelNumberDialog(Activity activity, Category channels, int channelNumber, Z4.l_2<? super Channel, Unit> onSelected) {
        this.activity = activity;
        this.channels = channels;
        this.channelNumber = channelNumber;
        this.onSelected = (Z4.l_2<Channel, Unit>) onSelected;
        handler = new Handler(Looper.getMainLooper());

        n_2 alertDialogHolder = new n_2(activity, 0);
        // Key events go to KeyHandler together with this instance.
        alertDialogHolder.setOnKeyListener(new KeyHandler(0, this));

        // Dimming is removed only when the transparent-windows setting is on; the transparent
        // background and end gravity apply either way.
        if (AppSettings.TransparentWindows.getBoolean(true)) {
            Window window = alertDialogHolder.getWindow();
            if (window != null)
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        Window window = alertDialogHolder.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);

        Window window2 = alertDialogHolder.getWindow();
        if (window2 != null)
            window2.setGravity(Gravity.END);

        // Removing the title must come before setContentView, since Android rejects window
        // features requested after content is set.
        alertDialogHolder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogHolder.setCancelable(true);
        alertDialogHolder.setContentView(R.layout.dialog_channel_number);

        // Views are looked up only after the layout is set; earlier lookups would return null.
        number_text = alertDialogHolder.findViewById(R.id.number_text);
        info_view = alertDialogHolder.findViewById(R.id.info_view);
        name_text = alertDialogHolder.findViewById(R.id.name_text);
        subtitle_text = alertDialogHolder.findViewById(R.id.subtitle_text);
        channel_icon = alertDialogHolder.findViewById(R.id.channel_icon);
        dialog = alertDialogHolder;

        // The number is written before show, so the first frame already displays it.
        showNumber();
        alertDialogHolder.show();
    }

    public final void cancelPendingHide() {
        Runnable runnable = pendingHide;
        // Clearing the field afterwards makes a second call a no-op.
        if (runnable != null) {
            if (runnable != null)
                handler.removeCallbacks(runnable);

            pendingHide = null;
        }
    }

    public final void showNumber() {
        String text = String.valueOf(channelNumber);
        number_text.setText(text);
        AppGlobals.post(new DispatchAction(9, this));
    }
}
