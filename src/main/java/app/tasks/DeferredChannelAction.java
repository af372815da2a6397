/*
 * Deferred action whose c() works on a stored activity, provider and navigator, chosen by state.
 * State 0 passes the activity and provider to navigator.playItem. State 1 launches
 * ProviderActivity for the provider with the navigator. The two constructors differ only in
 * argument order, and that order fixes the state.
 */
package app.tasks;

import android.app.Activity;

import app.defaults.Provider;
import kotlin.Unit;
import app.live.player.ProviderActivity;
import app.tasks.Navigator;

public final class DeferredChannelAction implements Z4.a_2 {
    public final int state;
    public final Navigator owner;
    public final Activity activity;
    public final Provider callback;

    @Override // app.functions.Supplier
    public final Object c() {
        int i = this.state;
        Activity activity = this.activity;
        Navigator navigator = this.owner;
        Provider provider = this.callback;
        switch (i) {
            case 0:
                navigator.playItem(activity, provider);
                return Unit.INSTANCE;
            default:
                ProviderActivity.Launcher.launch(activity, provider, null, navigator);
                return Unit.INSTANCE;
        }
    }

    public DeferredChannelAction(Navigator navigator, Activity activity, Provider provider) {
        this.state = 0;
        this.owner = navigator;
        this.activity = activity;
        this.callback = provider;
    }

    public DeferredChannelAction(Activity activity, Provider provider, Navigator navigator) {
        this.state = 1;
        this.activity = activity;
        this.callback = provider;
        this.owner = navigator;
    }
}
