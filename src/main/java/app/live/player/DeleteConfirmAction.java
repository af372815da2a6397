/*
 * Shows a delete confirmation for a provider. c() builds the prompt text and hands ActionPopup a
 * PlayerTask in mode 2 that carries the entry, activity, items, checked flag and onConfirm
 * callback. c() deletes nothing itself and returns Unit.INSTANCE.
 */
package app.live.player;

import kotlin.Unit;
import android.app.Activity;

import java.util.List;

import app.defaults.Catalog;
import app.defaults.Provider;
import app.dialogs.ActionPopup;
import app.dialogs.PlayerTask;
import app.text.StringUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class DeleteConfirmAction implements Z4.a_2 {
    public final Activity activity;
    public final Provider provider;
    public final Catalog.ProviderEntry entry;
    public final List items;
    public final boolean checked;
    public final Z4.a_2 onConfirm;

    public DeleteConfirmAction(Activity activity, Provider provider, Catalog.ProviderEntry entry, List items, boolean checked, Z4.a_2 onConfirm) {
        this.activity = activity;
        this.provider = provider;
        this.entry = entry;
        this.items = items;
        this.checked = checked;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object c() {
        // The text is the general delete message, a space, the provider's display name and a
        // question mark. For message M and name N it reads "M N?".
        String message = StringUtils.concat(
                NavigatorApplication.instance.getString(R.string.general_delete_msg),
                " ", provider.getDisplayName(), "?");
        boolean z = checked;
        Z4.a_2 supplier = onConfirm;
        Catalog.ProviderEntry entry = this.entry;
        Activity activity = this.activity;
        List items = this.items;
        ActionPopup.ConfirmPrompts.showConfirm(activity, message, null, null, null, null,
                new PlayerTask(entry, activity, items, z, supplier, 2), 60);
        return Unit.INSTANCE;
    }
}
