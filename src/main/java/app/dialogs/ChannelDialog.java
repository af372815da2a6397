/*
 * Shows the play_dialog layout with a channel list and hands the browsing to an EpgController. The
 * constructor decodes a bitmask of defaults. showDialog inflates the layout through the base
 * class, shows the dialog, hooks up the close button, and gives the controller three listeners
 * that point back here. When a choice is confirmed, ConfirmListener sets cancelled, dismisses the
 * dialog and forwards the choice to onResult. onDialogReady runs onDismiss only while cancelled is
 * still false.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import app.actions.ActionDispatcher3;
import app.actions.TaskDispatcher;
import app.store.Analytics;
import app.guide.Category;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.settings2.PlayerAction;
import app.tasks.ClickHandler2;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class ChannelDialog extends BaseDialog {
    public final Category item;
    public final Channel source;
    public final Object payload;
    public final Z4.p_2 onSelect;
    public final Z4.q_2 onResult;
    public final Z4.a_2 onDismiss;
    public final boolean cancelable;
    /**
     * Set by ConfirmListener just before it dismisses the dialog; once true, it keeps
     * onDialogReady from also running onDismiss.
     */
    public boolean cancelled;

    /**
     * Bits of i select defaults: 1 clears category, 2 clears channel, 8 replaces obj with channel
     * (or category if channel is null), 32 clears configListener, 64 clears callback, and 128
     * forces cancelable to true. Bit 8 is tested after channel may already be cleared, so i =
     * 1|2|8 leaves payload null. function2 has no default.
     */
    public ChannelDialog(Category category, Channel channel, Object obj, Z4.p_2 function2, Z4.q_2 configListener, Z4.a_2 callback, boolean z, int i) {
        super(14);
        category = (i & 1) != 0 ? null : category;
        channel = (i & 2) != 0 ? null : channel;
        if ((i & 8) != 0) {
            obj = channel == null ? category : channel;
        }
        configListener = (i & 32) != 0 ? null : configListener;
        callback = (i & 64) != 0 ? null : callback;
        z = (i & 128) != 0 ? true : z;
        this.item = category;
        this.source = channel;
        this.payload = obj;
        this.onSelect = function2;
        this.onResult = configListener;
        this.onDismiss = callback;
        this.cancelable = z;
    }

    @Override
    public final boolean handleKey(PlayerAction playerAction) {
        int ordinal = playerAction.ordinal();
        // Returns true for only five action ordinals and false for every other action.
        return ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 26 || ordinal == 41;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.play_dialog;
    }

    @Override
    public final void onDialogReady() {
        if (!this.cancelled) {
            Z4.a_2<?> supplier = this.onDismiss;
            if (supplier != null) {
                supplier.invoke();
            }
        }
    }

    @Override
    public final void showDialog(Activity activity) {
        super.showDialog(activity);
        ListWDesc desc = (ListWDesc) this.dialog.findViewById(R.id.channels_list);
        Analytics.logEvent("player", "select");
        ((TrackedDialog) this.dialog).show();
        View viewById = this.dialog.findViewById(R.id.close_button);
        if (viewById != null) {
            viewById.setOnClickListener(new ClickHandler2(11, this));
        }
        // The close button is hidden (8 is View.GONE) unless DialogUtils.isCompact reports a
        // compact layout, so its click listener matters only there.
        if (!DialogUtils.isCompact(null) && (viewById = this.dialog.findViewById(R.id.close_button)) != null) {
            viewById.setVisibility(8);
        }
        // The EpgController is not stored. It gets the list view, this dialog's item, source,
        // payload and cancelable flag, plus three callbacks bound to this dialog.
        new EpgController(activity, desc, true, this.item, this.source, this.payload, new ActionDispatcher3(3, this), new ConfirmListener(this), new TaskDispatcher(17, this), this.cancelable);
    }
}
