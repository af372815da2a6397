/*
 * Shows a list dialog of categories and channels and supplies the text for each entry. showPicker
 * builds a fresh PickerDialog and lets the base dialog show its window. It then wires a ListView
 * with ItemAdapter, click and key listeners, the title and a cancel button. itemLabel is also used
 * by the comparators in this package for sorting. showWithRestriction runs a MenuActions step at
 * once, or under parental restrictions first shows a blocked message and asks for a PIN.
 */
package app.tasks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.actions.ActionRelay;
import app.catalog.ParentalControl;
import app.defaults.Catalog;
import app.dialogs.BaseDialog;
import app.guide.Category;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import app.text.StringUtils;
import kotlin.Unit;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class PickerDialog extends BaseDialog {

    /**
     * Set by showPicker after the base dialog is shown; it stays null on an instance whose picker
     * has not been shown.
     */
    public ListView listView;

    public final String title;
    public final List<Object> items;
    public final Z4.a_2<Unit> dismissAction;

    public PickerDialog(Z4.a_2<Unit> dismissAction, String title, List<?> items) {
        super(11);
        this.dismissAction = dismissAction;
        this.title = title;
        this.items = (List<Object>) items;
    }

    // Text shown for a category or a channel entry
    public static String itemLabel(PickerDialog dialog, Object item) {
        String label;
        if (item instanceof Category) {
            Category category = (Category) item;
            String providerTitle = category.getCurrentPrograms().folder;
            // A category in a folder reads "folder / name": folder "Sports" and name "Football"
            // give "Sports / Football". Without a folder only the name is used.
            label = providerTitle == null ? category.name : StringUtils.concat(providerTitle, " / ", category.name);
        } else if (item instanceof Channel) {
            // Channels get their provider's name in parentheses only when the catalog has several
            // providers, so lists with one provider stay short.
            if (Catalog.hasMultipleProviders()) {
                Channel channel = (Channel) item;
                String displayName = channel.getDisplayName();
                Catalog.ProviderEntry source = Catalog.findEntry(channel.channelNumber, true);
                label = StringUtils.concat(displayName, " (", source != null ? source.name : null, ")");
            } else {
                label = ((Channel) item).name;
            }
        } else {
            label = "";
        }
        return label;
    }

    @Override
    public int getLayoutId() {
        return R.layout.picker_dialog;
    }

    @Override
    public void onDialogReady() {
        Z4.a_2<Unit> action = this.dismissAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDialog(Activity a) {
        throw null;
    }

    public final void showPicker(final Activity activity, String title, List<?> items) {
        // The new dialog, not this one, receives the MenuActions object built from this instance
        // and the activity.
        Z4.a_2<Unit> handlerDismiss = new MenuActions(this, activity, 8);
        PickerDialog dialog = new PickerDialog(handlerDismiss, title, items);
        // The inherited showDialog is reached through a private helper because a super call works
        // only on the current instance; calling dialog.showDialog would run this class's own
        // override instead.
        dialog.superShowDialog(activity);

        // Views are looked up only after the base dialog has been shown on the activity.
        dialog.listView = (ListView) dialog.dialog.findViewById(R.id.list);
        ItemAdapter adapter = dialog.new ItemAdapter(activity);
        dialog.listView.setAdapter(adapter);
        dialog.listView.setOnItemClickListener(new ItemClickListener(adapter, activity));
        dialog.listView.setOnKeyListener(new KeyHandler(0, dialog));

        ((TextView) dialog.dialog.findViewById(R.id.dialog_title)).setText(dialog.title);

        List<Object> itemsCopy = dialog.items;
        if (itemsCopy != null) {
            adapter.addAll(itemsCopy);
            // The list takes focus only when it has entries; an empty or null item list skips
            // requestFocus.
            if (!itemsCopy.isEmpty()) {
                dialog.listView.requestFocus();
            }
        }

        final View btnCancel = dialog.dialog.findViewById(R.id.cancel_button);
        DialogUtils.setupFocusable(btnCancel);
        btnCancel.setOnClickListener(new ClickHandler2(0, dialog));
        dialog.dialog.show();
    }

    public final void showWithRestriction(final Activity activity) {
        Z4.a_2<Unit> handler = new MenuActions(this, activity, 9);
        final Z4.a_2<Unit> onConfirmed = handler;
        boolean isPinProtectionEnabled = AppSettings.ChannelRestrictEdit.getBoolean(true);
        // The blocked path is taken only when ChannelRestrictEdit (default true) is on, the
        // application reports throttling and ParentalControl.isRestrictExpired(2) holds; if any
        // one of these fails, onConfirmed runs immediately.
        if (isPinProtectionEnabled && NavigatorApplication.instance.shouldThrottle() && ParentalControl.isRestrictExpired(2)) {
            Activity ctx = activity;
            DialogUtils.showMessage(
                    ctx,
                    NavigatorApplication.instance.getString(R.string.parental_control_blocked),
                    null
            );
            // onConfirmed is not invoked on this path; it is handed to promptPin wrapped in an
            // ActionRelay.
            ParentalControl.promptPin(activity, 2, true, new ActionRelay(onConfirmed, 4));
        } else {
            onConfirmed.invoke();
        }
    }

    // --- Inner classes ---

    public final class ItemAdapter extends ArrayAdapter<Object> {

        public ItemAdapter(Activity a) {
            super(a, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View v;
            ItemViewHolder vh;
            // Inflates and tags a new row only when no recycled view is given; a recycled row
            // reuses the holder stored under tag_item_view_holder.
            if (convertView == null) {
                v = LayoutInflater.from(this.getContext()).inflate(R.layout.picker_dialog_item, parent, false);
                vh = new ItemViewHolder(v);
                DialogUtils.setupFocusable(v);
                v.setTag(R.id.tag_item_view_holder, vh);
            } else {
                v = convertView;
                vh = (ItemViewHolder) v.getTag(R.id.tag_item_view_holder);
            }

            Object item = getItem(position);
            // Re-tagged on every bind, since a recycled row would otherwise still carry the item
            // it showed before.
            v.setTag(R.id.tag_item, item);

            if (item instanceof Channel) {
                vh.icon.setVisibility(View.VISIBLE);
                vh.icon.showChannel((Channel) item);
            } else if (item instanceof Category) {
                vh.icon.setVisibility(View.GONE);
            }

            vh.title.setText(itemLabel(PickerDialog.this, item));
            return v;
        }

        public final class ItemViewHolder {

            public final ChannelIconView icon;

            public final TextView title;

            public ItemViewHolder(View v) {
                this.icon = v.findViewById(R.id.icon);
                this.title = v.findViewById(R.id.title);
            }

        }

    }

    private void superShowDialog(Activity activity) {
        super.showDialog(activity);
    }
}
