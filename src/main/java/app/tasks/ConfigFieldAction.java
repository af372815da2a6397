/*
 * Handles the actions of the provider edit screen for a ProviderEditFragment, with the integer
 * kind choosing the branch. Depending on kind, it toggles the enabled flag and its icon, opens
 * text dialogs for the token or the second device id, writes a dialog's string back into the
 * matching TextView, or reports a false result. Each dialog-opening kind passes a new
 * ConfigFieldAction as the dialog's completion step: kind 1 pairs with 2, and kinds outside 0 to 6
 * pair with 5. The two steps share no state of their own, only the fragment's fields. Each branch
 * that changes a value calls setSaveVisible(true), so unsaved edits show the save control.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.l_2;

import net.steamcrafted.materialiconlib.MaterialIconView;

import app.dialogs.SearchInputDialog;
import kotlin.Unit;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * The kind is fixed when the object is built, so repeated calls on one instance always take the
 * same branch.
 */
public final class ConfigFieldAction implements Z4.l_2 {
    public final int kind;
    public final ProviderEditFragment owner;

    public ConfigFieldAction(int kind, ProviderEditFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The type of the argument depends on kind: a View for clicks, a String for dialog results, or
     * a Boolean for kind 6. A mismatched argument fails with ClassCastException at the cast, and
     * each branch returns Unit.INSTANCE.
     */
    @Override
    public final Object b(Object obj) {
        TextView valueView;
        TextView labelView;
        MaterialIconView statusIcon;
        TextView tokenView;
        ProviderEditFragment fragment = this.owner;
        switch (this.kind) {
            case 0:
                View clicked = (View) obj;
                // The flag flips before favoriteIcon is called, so the icon matches the new state;
                // e.g. false becomes true, and favoriteIcon receives true.
                fragment.isFavorite = !fragment.isFavorite;
                statusIcon = fragment.statusIcon;
                if (statusIcon != null) {
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    statusIcon.setIcon(DialogUtils.favoriteIcon(fragment.isFavorite));
                    // Marks the form as changed so the user can save the toggled flag.
                    fragment.setSaveVisible(true);
                    return Unit.INSTANCE;
                }
                statusIcon.getClass();
                DialogUtils utils = DialogUtils.INSTANCE;
                statusIcon.setIcon(DialogUtils.favoriteIcon(fragment.isFavorite));
                fragment.setSaveVisible(true);
                return Unit.INSTANCE;
            case 1:
                SearchInputDialog tokenDialog = new SearchInputDialog(fragment.getAuthLabel(), false, null, 6);
                tokenView = fragment.tokenValue;
                if (tokenView != null) {
                    // The dialog is prefilled with the current token text, so the user edits the
                    // stored value rather than starting empty.
                    SearchInputDialog.setTexts(tokenDialog, tokenView.getText(), null, 2);
                    // The completion callback is a kind-2 action bound to the same fragment, which
                    // writes the confirmed text back into tokenValue.
                    tokenDialog.show(fragment.M(), null, new ConfigFieldAction(2, fragment));
                    return Unit.INSTANCE;
                }
                tokenView.getClass();
                SearchInputDialog.setTexts(tokenDialog, tokenView.getText(), null, 2);
                tokenDialog.show(fragment.M(), null, new ConfigFieldAction(2, fragment));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 receives the text confirmed in the token dialog and replaces the
                // displayed token with it.
                String token = (String) obj;
                tokenView = fragment.tokenValue;
                if (tokenView != null) {
                    tokenView.setText(token);
                    fragment.setSaveVisible(true);
                    return Unit.INSTANCE;
                }
                tokenView.setText(token);
                fragment.setSaveVisible(true);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 4 and 5 follow the same pattern for the device id, serial and second
                // device id views, each marking the form changed.
                String deviceId = (String) obj;
                valueView = fragment.deviceIdValue;
                if (valueView != null) {
                    valueView.setText(deviceId);
                    fragment.setSaveVisible(true);
                    return Unit.INSTANCE;
                }
                valueView.setText(deviceId);
                fragment.setSaveVisible(true);
                return Unit.INSTANCE;
            case 4:
                String serial = (String) obj;
                valueView = fragment.serialValue;
                if (valueView != null) {
                    valueView.setText(serial);
                    fragment.setSaveVisible(true);
                    return Unit.INSTANCE;
                }
                valueView.setText(serial);
                fragment.setSaveVisible(true);
                return Unit.INSTANCE;
            case 5:
                String deviceId2 = (String) obj;
                valueView = fragment.deviceId2Value;
                if (valueView != null) {
                    valueView.setText(deviceId2);
                    fragment.setSaveVisible(true);
                    return Unit.INSTANCE;
                }
                valueView.setText(deviceId2);
                fragment.setSaveVisible(true);
                return Unit.INSTANCE;
            case 6:
                // Unboxing needs a non-null Boolean, and a true result leaves everything as it
                // was.
                boolean result = ((Boolean) obj).booleanValue();
                if (!result) {
                    DialogUtils dialogs = DialogUtils.INSTANCE;
                    l_2 activity = fragment.g();
                    Context context = NavigatorApplication.instance;
                    Context appContext = context != null ? context : null;
                    // Only a false result shows the su_error message, with the string read through
                    // the application instance.
                    DialogUtils.showMessage(activity, appContext.getString(R.string.su_error), null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                View clickedView = (View) obj;
                labelView = fragment.deviceId2Label;
                // The dialog title is taken from the label beside the second device id, so it
                // matches the wording on screen.
                SearchInputDialog deviceId2Dialog = new SearchInputDialog((labelView != null ? labelView : null).getText().toString(), false, null, 14);
                valueView = fragment.deviceId2Value;
                if (valueView != null) {
                    SearchInputDialog.setTexts(deviceId2Dialog, valueView.getText(), null, 2);
                    // Completion goes to a kind-5 action, which stores the entered text in
                    // deviceId2Value and marks the form changed.
                    deviceId2Dialog.show(fragment.M(), null, new ConfigFieldAction(5, fragment));
                    return Unit.INSTANCE;
                }
                valueView.getClass();
                SearchInputDialog.setTexts(deviceId2Dialog, valueView.getText(), null, 2);
                deviceId2Dialog.show(fragment.M(), null, new ConfigFieldAction(5, fragment));
                return Unit.INSTANCE;
        }
    }
}
