/*
 * Applies one settings choice chosen by kind. Kind 0 sets or clears the catchup type, reloads
 * settings, rebuilds the menu, and turns on catchup for matching channels. Kinds 1 and 2 toggle a
 * "1" flag under key and save. Any other kind opens a chooser over the AppSettings codecs. The two
 * constructors differ only in argument order.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.actions.ActionTask;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SettingsChoiceTask implements Z4.a_2 {
    public final int kind;
    public final SettingsMenu owner;
    public final String key;

    /**
     * Takes the owner first; the fields end up the same as with the other constructor.
     */
    public SettingsChoiceTask(SettingsMenu settingsMenu, String key, int kind) {
        this.kind = kind;
        this.owner = settingsMenu;
        this.key = key;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                String string = NavigatorApplication.instance.getString(R.string.settings_catchupDays_use_playlist);
                String value = this.key;
                // Picking the "use playlist" label stores null under ""; any other label is stored
                // as it is.
                boolean isEqual = Intrinsics.areEqual(value, string);
                SettingsMenu settingsMenu = this.owner;
                if (isEqual) {
                    settingsMenu.config.cache.put("", null);
                } else {
                    settingsMenu.config.cache.put("", value);
                }
                SettingsMenu.reloadSettings(settingsMenu);
                settingsMenu.buildMenu();
                // Only a specific type turns catchup on; the playlist choice leaves the channel
                // flags untouched.
                if (!isEqual) {
                    // Channels whose channelNumber equals config.id are collected first, and then
                    // each one gets catchupEnabled set to true.
                    Iterable channels = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
                    ArrayList arrayList = new ArrayList();
                    for (Object channel : channels) {
                        if (((Channel) channel).channelNumber == settingsMenu.config.id) {
                            arrayList.add(channel);
                        }
                    }
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        ((Channel) iterator.next()).catchupEnabled = true;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsMenu settingsMenu = this.owner;
                // Toggle: "1" becomes null, and anything else, null included, becomes "1".
                // saveAndReload then runs with null.
                if (Intrinsics.areEqual(settingsMenu.config.cache.get(this.key), "1")) {
                    settingsMenu.config.cache.put(this.key, null);
                } else {
                    settingsMenu.config.cache.put(this.key, "1");
                }
                SettingsMenu.saveAndReload(null);
                return Unit.INSTANCE;
            }
            case 2: {
                // Same toggle as kind 1.
                SettingsMenu settingsMenu = this.owner;
                if (Intrinsics.areEqual(settingsMenu.config.cache.get(this.key), "1")) {
                    settingsMenu.config.cache.put(this.key, null);
                } else {
                    settingsMenu.config.cache.put(this.key, "1");
                }
                SettingsMenu.saveAndReload(null);
                return Unit.INSTANCE;
            }
            default: {
                String title = NavigatorApplication.instance.getString(R.string.settings_playbutton_action);
                SettingsMenu options = this.owner;
                ListActionTask listActionTask = new ListActionTask(0, options);
                // The popup's own task is ListActionTask kind 0, a menu rebuild.
                ActionPopup actionPopup = new ActionPopup(4, listActionTask, title, false);
                Iterator iterator = AppSettings.Companion.codecsByName().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    // The pair's k field is a string resource id passed to getString; an id of 0
                    // gives an empty label with no lookup.
                    int intValue = ((Number) ((N4.d_2) entry.getValue()).k).intValue();
                    String label = "";
                    if (intValue != 0) {
                        label = NavigatorApplication.instance.getString(intValue);
                    }
                    // An entry is marked selected when its name equals key. Picking it runs
                    // ActionTask kind 17 with the entry name and key.
                    ActionPopup.addItem(actionPopup, label, null, null, false, false, null, null, null, null, null, Intrinsics.areEqual(this.key, key), false, null, null, null, false, new ActionTask(key, this.key, options, 17), 64510);
                }
                actionPopup.show(options.activity);
                return Unit.INSTANCE;
            }
        }
    }

    public SettingsChoiceTask(String key, SettingsMenu settingsMenu, int kind) {
        this.kind = kind;
        this.key = key;
        this.owner = settingsMenu;
    }
}
