/*
 * Deferred no-argument action whose branch is picked by mode. Mode 0 applies a zoom percentage to
 * the current channel's guide state, then refreshes the list and the scale. Mode 1 saves a numeric
 * setting for a SettingsMenu, rebuilds that menu and may turn on catchup for matching channels.
 * Any other mode forwards the value to a two-argument callback. Value and target are fixed at
 * construction, so each instance performs one fixed action whenever c() is called.
 */
package app.dialogs;

import java.util.ArrayList;
import java.util.Iterator;

import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.defaults.ChannelList;
import app.guide.Channel;
import app.settings.SettingsMenu;
import app.core.AppGlobals;

public final class ActionTask implements Z4.a_2 {
    public final int mode;
    public final int value;
    /**
     * Cast per mode: PlaybackController for 0, SettingsMenu for 1, and a two-argument function
     * otherwise. A mismatch fails with ClassCastException in c().
     */
    public final Object target;

    public ActionTask(int i, SettingsMenu settingsMenu) {
        this.mode = 1;
        this.value = i;
        this.target = settingsMenu;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                Dispatcher dispatcher = Scheduler.filter;
                PlaybackController channelMenu = (PlaybackController) this.target;
                int i = this.value;
                ChannelState h = channelMenu.host.channel.getEpg();
                h.getClass();
                // A value of 100 is stored as null rather than as a number, so choosing 100 keeps
                // no zoom, while any other choice, e.g. 125, stores Integer 125.
                h.zoom = i == 100 ? null : Integer.valueOf(i);
                Unit unit = Unit.INSTANCE;
                dispatcher.getClass();
                N4.f_2 lazy2 = AppGlobals.mainHandler;
                // The save is triggered after the zoom is written, so the saved state includes it;
                // the list refresh and scale update follow.
                dispatcher.saveJob.trigger();
                ChannelList channelList = channelMenu.host.activity.channelList;
                if (channelList == null) {
                    channelList = null;
                }
                channelList.refresh();
                channelMenu.updateScale();
                return Unit.INSTANCE;
            case 1:
                int i2 = this.value;
                SettingsMenu settingsMenu = (SettingsMenu) this.target;
                // A negative value stores null under the key, and zero or more is stored as its
                // decimal text, e.g. 7 becomes "7".
                if (i2 < 0) {
                    settingsMenu.config.cache.put("a:d", null);
                } else {
                    settingsMenu.config.cache.put("a:d", String.valueOf(i2));
                }
                SettingsMenu.reloadSettings(settingsMenu);
                settingsMenu.buildMenu();
                // Only positive values mark channels: every listed channel whose number equals the
                // menu's config id gets catchup turned on. Matches are collected first and updated
                // afterwards.
                if (i2 > 0) {
                    Iterable k = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : k) {
                        if (((Channel) obj).channelNumber == settingsMenu.config.id) {
                            arrayList.add(obj);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((Channel) it.next()).catchupEnabled = true;
                    }
                }
                return Unit.INSTANCE;
            default:
                // Default mode boxes the value and passes it with 0 as the second argument.
                Integer integer = this.value;
                ((Z4.p_2) this.target).invoke(integer, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor, with the mode as its last argument; the SettingsMenu constructor fixes
     * mode 1.
     */
    public ActionTask(Object obj, int i, int i2) {
        this.mode = i2;
        this.value = i;
        this.target = obj;
    }
}
