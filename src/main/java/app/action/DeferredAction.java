/*
 * Runs one of five small follow-up actions, chosen by `kind`, when `c()` is invoked. `number` and
 * `payload` change meaning with the kind. Kind 0 logs an automatic stream stop and closes the
 * player. Kind 1 rebuilds a timeline. Kind 2 stores a number in the settings config, saves it and
 * redraws the menu. Kind 3 records which channels the studio player slots show. Any other kind
 * registers a handler under a key derived from `number`.
 */
package app.action;

import kotlin.Unit;
import app.actions.SwitchLambda;
import app.defaults.Catalog;
import app.guide.Channel;
import app.player.listeners.PlayerSlot;
import app.settings.SettingsMenu;
import app.settings2.AppSettings;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.tasks.EpgTimelineController;
import app.ui.dialogs.DialogRegistry;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.StudioActivity;

public final class DeferredAction implements Z4.a_2 {
    public final int kind;
    public final int number;
    public final Object payload;

    /**
     * Same fields as the constructor at the bottom; the two differ only in argument order.
     */
    public DeferredAction(int number, Object payload, int kind) {
        this.kind = kind;
        this.number = number;
        this.payload = payload;
    }

    @Override
    public final Object c() {
        HostContext state = null;
        switch (kind) {
            case 0:
                {
                    PlayerIdleChecker checker = (PlayerIdleChecker) payload;
                    // Kind 0 expects a PlayerIdleChecker. It is created there with `number` set to
                    // the configured stop-after minutes.
                    HostContext state2 = checker.activity.host;
                    if (state2 != null) {
                        state = state2;
                    }
                    // `conf_minutes` reports `number`, so the event carries the limit that was
                    // configured, not the time actually played.
                    Analytics.logEvent("auto_switch_off_stream", "mode", state.isLive() ? "live" : "archive", "conf_minutes", String.valueOf(number));
                    checker.activity.finish();
                    return Unit.INSTANCE;
                }
            // `number` is passed through as the first argument of `rebuildTimeline`, with false as
            // the second.
            case 1:
                ((EpgTimelineController) payload).rebuildTimeline(number, false);
                return Unit.INSTANCE;
            case 2:
                {
                    SettingsMenu menu = (SettingsMenu) payload;
                    int channelNumber = number;
                    menu.getClass();
                    // The value is stored as a string under "cnn". It is written before
                    // `Catalog.save` persists the whole config to preferences, and the menu is
                    // rebuilt only after the save.
                    menu.config.cache.put("cnn", String.valueOf(channelNumber));
                    Unit unit = Unit.INSTANCE;
                    Catalog catalog = Catalog.INSTANCE;
                    AppSettings.companion.getClass();
                    SharedPreferences preferences = AppSettings.Companion.preferences();
                    Catalog.save(menu.config, preferences);
                    menu.buildMenu();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int maxEntries = StudioActivity.MAX_ENTRIES;
                    // Starts from the stored StudioMem params, or from a fallback map when there
                    // is no entry or it has no params.
                    StoreEntry entry = Analytics.find(StoreGroup.StudioMem, null);
                    Map data;
                    if (entry == null || (data = entry.params) == null) {
                        data = O4.q_2.j;
                    }
                    // Copying into a new HashMap keeps the keys saved under other numbers while
                    // this one is replaced.
                    HashMap map = new HashMap<>(data);
                    String key = String.valueOf(number);
                    CopyOnWriteArrayList<PlayerSlot> channelEntries = ((StudioActivity) payload).players;
                    ArrayList namesList = new ArrayList<>();
                    // Slots with no channel, or a channel with a null name, are skipped. Example:
                    // slots named A, null and B record only A and B.
                    for (PlayerSlot channelEntry : channelEntries) {
                        Channel channel = channelEntry.getChannel();
                        String name = channel != null ? channel.name : null;
                        if (name != null) {
                            namesList.add(name);
                        }
                    }
                    map.put(key, O4.n_2.D(namesList, ",", null, null, null, 62));
                    // Writes the whole updated map back under StudioMem as a new entry.
                    Analytics.save(StoreGroup.StudioMem, new StoreEntry(null, map, null, 11), null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CopyOnWriteArrayList<String> registry = DialogRegistry.registry;
                    // Example: `number` 3 gives the key "f_knch_p3". The payload HashMap is
                    // wrapped in a SwitchLambda of kind 26.
                    String registryKey = "f_knch_p" + number;
                    HashMap map = (HashMap) payload;
                    DialogRegistry.register(new SwitchLambda(26, map), registryKey);
                    return Unit.INSTANCE;
                }
        }
    }

    public DeferredAction(Object payload, int number, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.number = number;
    }
}
