/*
 * Maps a type code fixed at construction to one small function from a single argument to a result,
 * so one class can back many callbacks: feature checks, player commands, view holder factories for
 * guide and list rows, title and label extractors, and filters over channels and store groups. The
 * argument is cast to whatever that case expects, so an instance must only be handed the type its
 * code was created for; a wrong type fails with a ClassCastException. Any code not listed,
 * including negative ones, falls to the default branch and builds a stream provider.
 */
package app.dialogs;

import kotlin.Unit;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import app.action.HostAction;
import app.action.HostContext;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.favorites.ContentRowPresenter;
import app.guide.Channel;
import app.guide.Program;
import app.options.ChoiceOption;
import app.live.player.BitFlags;
import app.iptv.XtreamStreamProvider;
import app.actions.Bread;
import app.actions.CallbackDispatcher2;
import app.defaults.ChannelList;
import app.store.StoreGroup;
import app.prefs.ChannelSource;
import app.settings.NetworkFlags;
import app.settings.SettingsLists;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;
import app.tasks.EntryList;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

// Each instance implements one of several small callbacks, chosen by type
public final class ActionDispatcher implements Z4.l_2 {
    public final int type;

    public ActionDispatcher(int i) {
        this.type = i;
    }

    @Override
    public final Object b(Object o) {
        // z is only read by case 1, which reports true only when all five conditions hold.
        boolean z = false;
        switch (type) {
            case 0:
                return new N4.g<>(new ChoiceOption(89), null, null);
            case 1:
                {
                    if (AppFlags.vodAvailable && AppSettings.ModuleMoviesSeries.getBoolean(true)) {
                        // 0x80 == 128 tests that bit 7 of the player flags is set; for example
                        // flags 0x81 pass and 0x7F do not.
                        if (NetworkFlags.isFeatureG() && (BitFlags.flags & 0x80) == 128 && Catalog.isLoaded()) {
                            z = true;
                        }
                    }
                    return z;
                }
            case 2:
                {
                    HostContext hostContext = (HostContext) o;
                    // The adjusted clock (system time plus the global offset) stamps the pending
                    // action, which is stored in a static field of BrowseFragment before the
                    // activity finishes, so it outlives this activity.
                    Long time = System.currentTimeMillis() + AppGlobals.timeOffset;
                    CallbackDispatcher2 playbackAction = new CallbackDispatcher2(6);
                    BrowseFragment.pendingAction = new N4.d_2<>(time, playbackAction);
                    hostContext.activity.finish();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ChannelList player = ((HostContext) o).activity.player;
                    return !player.isActive();
                }
            case 4:
                {
                    ((HostContext) o).perform(PlayerAction.PlayPause);
                    return Unit.INSTANCE;
                }
            case 5:
                return Boolean.FALSE;
            case 6:
                return Boolean.TRUE;
            case 7:
                {
                    HostContext hostContext = (HostContext) o;
                    // A locked host gets a popup with two choices instead of playback:
                    // ProviderAction 0 starts a login and ProviderAction 2 plays the channel; an
                    // unlocked host plays its program, channel and bread at once.
                    if (hostContext.isLocked()) {
                        ActionPopup popup = new ActionPopup(6, null,
                                m2.a_2.d(NavigatorApplication.instance.getString(2131952410), ". ",
                                        NavigatorApplication.instance.getString(2131952412)),
                                false);
                        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(2131951670), null, null, false, false, null, null,
                                null, null, null, null, false, null, null, null, false, new ProviderAction(0, hostContext), 65534);
                        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(2131952374), null, null, false, false, null, null,
                                null, null, null, null, false, null, null, null, false, new ProviderAction(2, hostContext), 65534);
                        popup.show(hostContext.activity);
                    } else {
                        Program program = hostContext.program;
                        Channel channel = hostContext.channel;
                        Bread source = hostContext.bread;
                        PlayerActivity.play(hostContext.activity, 0, program, channel, source, 0, 0L, false, 112);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                return new EpgController.RowHolder((View) o);
            case 9:
                return new EpgController.CellHolder((View) o);
            case 10:
                return new EpgController.ItemHolder((View) o);
            case 11:
                return new EpgController.ItemHolder((View) o);
            case 12:
                return new EntryList.Holder((View) o);
            case 13:
                // Codes 13 to 15 behave the same, as do 10 and 11 and also 21 and 22, so separate
                // instances can be handed to different callers.
                return ((Program) o).getDisplayTitle();
            case 14:
                return ((Program) o).getDisplayTitle();
            case 15:
                return ((Program) o).getDisplayTitle();
            case 16:
                return new ContentRowPresenter.ProgramViewHolder((View) o);
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                {
                    String s = (String) o;
                    // The string is parsed as an index into sampleNames, so "3" returns the fourth
                    // name; text that is not a number or an index outside the list throws.
                    return (String) ((List) SettingsLists.sampleNames.getValue()).get(Integer.parseInt(s));
                }
            case 21:
                return !((Channel) o).isHidden();
            case 22:
                return !((Channel) o).isHidden();
            case 23:
                {
                    N4.d_2 pair = (N4.d_2) o;
                    return pair.j + " -> " + pair.k;
                }
            case 24:
                {
                    Byte value = (Byte) o;
                    // Formats the byte as two lowercase hex digits, e.g. 10 becomes "0a"; a
                    // negative byte such as -1 becomes "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
                }
            case 25:
                ((v5.u_2.a_2) o).b("HEAD", null);
                return Unit.INSTANCE;
            case 26:
                // Profiles passes even when its allowInjections flag is false; code 27 tests the
                // flag alone.
                return ((StoreGroup) o).allowInjections || o == StoreGroup.Profiles;
            case 27:
                return ((StoreGroup) o).allowInjections;
            case 28:
                return ((ChannelSource) o).perProfile;
            default:
                return new XtreamStreamProvider(63, null, null);
        }
    }
}
