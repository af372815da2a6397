/*
 * One tick of the progress loop that ActionPopup.Adapter starts for rows with an interval. It acts
 * only while the dialog is still showing and the holder still shows this item's text, because a
 * recycled view may now belong to another row. It then either handles the row as clicked once the
 * interval has passed, or rebinds the row, which posts the next tick 50 ms later. Errors are
 * logged instead of thrown.
 */
package app.dialogs;

import android.app.Dialog;

import androidx.leanback.widget.Presenter;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.core.RefreshInterval;

public final class RebindRunnable implements Runnable {
    public final ActionPopup popup;
    public final ActionPopup.ItemHolder holder;
    public final Object data;
    public final RefreshInterval interval;
    public final ActionPopup.Item item;
    public final ActionPopup.Adapter adapter;
    public final Presenter.ViewHolder viewHolder;

    public RebindRunnable(ActionPopup popup, ActionPopup.ItemHolder itemHolder, Object obj, RefreshInterval refreshInterval, ActionPopup.Item item, ActionPopup.Adapter adapter, Presenter.ViewHolder viewHolder) {
        this.popup = popup;
        this.holder = itemHolder;
        this.data = obj;
        this.interval = refreshInterval;
        this.item = item;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        Object data = this.data;
        ActionPopup popup = this.popup;
        try {
            BaseDialog baseDialog = popup.dialog;
            if (baseDialog != null) {
                Dialog dialog = baseDialog.dialog;
                // If any check fails, for example because the dialog has closed, nothing is
                // reposted and the loop ends.
                if (dialog != null && dialog.isShowing() && Intrinsics.areEqual(this.holder.subtitle.getText(), ((ActionPopup.Item) data).text)) {
                    // Example: with an interval of 5000 ms, ticks keep rebinding until more than
                    // 5000 ms have passed since bindViews, and then the row fires once.
                    if (System.currentTimeMillis() + AppGlobals.timeOffset - popup.startTime > this.interval.millis) {
                        ActionPopup.handleItemClick(popup, popup.activity, this.item);
                    } else {
                        this.adapter.onBindViewHolder(this.viewHolder, data);
                    }
                }
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
