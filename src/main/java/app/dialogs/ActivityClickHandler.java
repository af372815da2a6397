/*
 * Click handler for one row of an action popup: it first lets the popup process the click for the
 * row's item, then runs the row value's onSelect callback and rebinds the row's view holder so the
 * row redraws with any state the callback changed. Exceptions from the callback or the rebind are
 * logged rather than thrown.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import app.core.AppGlobals;

public final class ActivityClickHandler implements View.OnClickListener {
    public final ActionPopup popup;
    public final ActionPopup.Item item;
    public final Object value;
    public final ActionPopup.Adapter adapter;
    public final androidx.leanback.widget.Presenter.ViewHolder viewHolder;

    public ActivityClickHandler(ActionPopup actionPopup, ActionPopup.Item item, Object obj, ActionPopup.Adapter adapter, androidx.leanback.widget.Presenter.ViewHolder viewHolder) {
        this.popup = actionPopup;
        this.item = item;
        this.value = obj;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionPopup.Adapter adapter = this.adapter;
        androidx.leanback.widget.Presenter.ViewHolder viewHolder = this.viewHolder;
        ActionPopup actionPopup = this.popup;
        Activity activity = actionPopup.activity;
        ActionPopup.handleItemClick(actionPopup, activity, this.item);
        Object obj = this.value;
        // value must be an ActionPopup.Item; the cast sits outside the try, so any other type
        // throws.
        Z4.l_2 event = ((ActionPopup.Item) obj).onSelect;
        if (event != null) {
            try {
                event.b(obj);
                adapter.onBindViewHolder(viewHolder, obj);
            } catch (Exception ex) {
                AppGlobals.logError(ex, null);
            }
        }
    }
}
