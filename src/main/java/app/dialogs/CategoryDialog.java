/*
 * Builds and shows a popup for choosing which content providers are active, with a channel count
 * per provider and a few related toggles. The constructor calls rebuild() at once, so creating the
 * object shows the popup. Rows get this instance as their callback target, and CategoryPicker type
 * 1 calls rebuild() again, which re-reads the channel list and the selected provider ids each
 * time.
 */
package app.dialogs;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

import app.actions.DispatchTask2;
import app.actions.SwitchLambda;
import app.catalog.AppInitializer;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import kotlin.Unit;
import app.defaults.Catalog;
import app.format.Formats;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class CategoryDialog {
    public final Activity activity;
    public final Z4.a_2<Unit> onDone;

    public CategoryDialog(Z4.a_2 onDone, Activity activity) {
        this.activity = activity;
        this.onDone = onDone;
        rebuild();
    }

    public final void rebuild() {
        // When shouldThrottle() returns false, only a message dialog is shown and nothing below
        // runs.
        boolean available = NavigatorApplication.instance.shouldThrottle();
        Activity activity = this.activity;
        if (!available) {
            DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(2131952067), null);
            return;
        }
        // The channel list is fetched once and reused for the total in the first row and for every
        // provider's count.
        List allChannels = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
        int[] selected = AppInitializer.selectedProviderIds();
        ActionPopup dialogBuilder = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131952236), false);
        String string = NavigatorApplication.instance.getString(2131952237);
        int size = allChannels.size();
        // The first row's subtitle is the total channel count followed by all provider names
        // joined with " + ". It is marked checked only when no provider ids are selected;
        // otherwise its checked value is null.
        ActionPopup.addItem(dialogBuilder, string,
                size + " " + NavigatorApplication.instance.getString(2131951691) + "\n"
                + CollectionUtils.joinToString(Catalog.providers, " + ", null, null, new ModuleStateMapper(24), 30), null, false, false, null, 1724, null, null,
                null, selected.length == 0 ? Boolean.TRUE : null, false, null, null, null, false, new app.actions.DispatchAction(12, this), 64444);
        // The row that opens the multi-select CategoryPicker appears only with three or more
        // providers.
        if (Catalog.providers.size() > 2) {
            ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131952239), null, null, false, false, null, 1156, null, null,
                    null, null, false, null, null, null, false, new CategoryPicker(this, 0), 65470);
        }
        for (Catalog.ProviderEntry provider : Catalog.providers) {
            String name = provider.name;
            // A provider row is checked when its id is among the selected ids, so with an empty
            // selection every provider row starts unchecked while the first row is checked.
            boolean checked = ArrayUtils.contains(selected, provider.id);
            int count;
            if (allChannels.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = allChannels.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    // Channels are matched to a provider by a channelNumber equal to provider.id.
                    // For example, channelNumbers 1, 1 and 2 give provider 1 a count of 2 and
                    // provider 3 a count of 0.
                    if (((Channel) iterator.next()).channelNumber == provider.id) {
                        count++;
                    }
                }
            }
            ActionPopup.addItem(dialogBuilder, name, Formats.withUnit(count, " ", NavigatorApplication.instance.getString(2131951691)), null, false, false, null, null, null, null, null,
                    checked, false, null, null, null, false, new DispatchTask2(provider, 20, this), 64508);
        }
        dialogBuilder.addHeader(NavigatorApplication.instance.getString(2131952241));
        String string1 = NavigatorApplication.instance.getString(2131952235);
        boolean quickSkip = PrefDefinitions.quickSkipFilter.getBoolean();
        ActionPopup.addItem(dialogBuilder, string1, null, new ModuleStateMapper(25), false, false, null, null, null, null, null, quickSkip, false, null, null, null,
                false, new DeviceInfoProvider(10), 64506);
        if (!AppState.isPhoneBuild) {
            AppSettings quickSwitch = AppSettings.ProviderQuickSwitch;
            // This row is added only on non-phone builds and only while ProviderQuickSwitch is on,
            // and its checked state is read from the same setting.
            if (quickSwitch.getBoolean(true)) {
                String string2 = NavigatorApplication.instance.getString(2131952238);
                boolean enabled = quickSwitch.getBoolean(true);
                ActionPopup.addItem(dialogBuilder, string2, null, new SwitchLambda(15, this), false, false, null, null, null, null, null, enabled, false,
                        null, null, null, false, new DeviceInfoProvider(11), 64506);
            }
        }
        dialogBuilder.show(activity);
    }
}
