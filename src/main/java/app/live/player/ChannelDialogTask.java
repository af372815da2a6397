/*
 * Runs when invoked: it either shows an action popup for an existing provider entry or starts a
 * ServiceConnector flow. The popup path is taken only when useDialog is true and the entry is
 * non-null. It is titled with the provider's display name and holds two items, one running a
 * PlayerTask and one running a DeleteConfirmAction. A ShowOptionsTask in mode 0 is passed to the
 * popup. Otherwise a BackgroundJob wraps the activity, list, flag and callback, and a
 * ServiceConnector is built with the title and that job. The same activity, list, flag and
 * callback are forwarded to whichever task runs next.
 */
package app.live.player;

import android.app.Activity;
import android.content.Context;

import app.action.BackgroundJob;
import kotlin.Unit;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.dialogs.ActionPopup;
import app.dialogs.PlayerTask;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ServiceConnector;

import java.util.List;

public final class ChannelDialogTask implements Z4.a_2 {
    public final boolean useDialog;
    public final List items;
    public final Activity activity;
    public final String title;
    public final Z4.a_2 callback;
    public final Provider channel;
    public final Catalog.ProviderEntry existing;

    /**
     * Every argument is stored unchanged; the provider is used only on the popup path.
     */
    public ChannelDialogTask(boolean z, Catalog.ProviderEntry providerEntry, Provider provider, Activity activity, String str, List list, Z4.a_2 supplier) {
        this.useDialog = z;
        this.existing = providerEntry;
        this.channel = provider;
        this.activity = activity;
        this.title = str;
        this.items = list;
        this.callback = supplier;
    }

    @Override
    public final Object c() {
        boolean z = this.useDialog;
        Activity activity = this.activity;
        String str = this.title;
        List list = this.items;
        Z4.a_2 supplier = this.callback;
        Catalog.ProviderEntry providerEntry;
        // The assignment inside the condition reads the existing entry only when useDialog is
        // true.
        if (z && (providerEntry = this.existing) != null) {
            Provider provider = this.channel;
            String displayName = provider.getDisplayName();
            ShowOptionsTask showOptionsTask = new ShowOptionsTask(activity, list, z, supplier, 0);
            ActionPopup actionPopup = new ActionPopup(4, showOptionsTask, displayName, false);
            Context context = NavigatorApplication.instance;
            if (context == null) {
                context = null;
            }
            // The first item runs PlayerTask with mode 1, carrying the title so it can continue
            // the flow.
            ActionPopup.addItem(actionPopup, context.getString(2131951705), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new PlayerTask(activity, str, list, z, supplier, 1), 65534);
            Context context2 = NavigatorApplication.instance;
            // The second item hands the provider and its existing entry to DeleteConfirmAction
            // together with the shared list, flag and callback.
            ActionPopup.addItem(actionPopup, (context2 != null ? context2 : null).getString(2131951704), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new DeleteConfirmAction(activity, provider, providerEntry, list, z, supplier), 65534);
            actionPopup.show(activity);
        } else {
            BackgroundJob job = new BackgroundJob(activity, list, z, supplier);
            new ServiceConnector(activity, str, job);
        }
        return Unit.INSTANCE;
    }
}
