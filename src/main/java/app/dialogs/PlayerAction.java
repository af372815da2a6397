/*
 * Index-dispatched player control: c() runs the one action picked by the index fixed at
 * construction against a PlaybackController. The menu, track and channel panels (indices 0–2) each
 * get a new PlayerAction as their follow-up, with index 13, 15 or 14, and those indices only hide
 * the overlay. Other indices record a codec choice and switch the channel list mode, hand playback
 * to a background job and finish the activity, open track dialogs, or forward key-handler actions.
 * Index 3 and index 8 return values; every other index returns Unit.INSTANCE.
 */
package app.dialogs;

import android.content.Context;

import app.action.BackgroundJob;
import app.action.HostContext;
import app.action.PlayerKeyHandler;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.defaults.ChannelList;
import app.defaults.ProviderBase;
import app.guide.Channel;
import app.guide.Program;
import kotlin.Unit;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerAction implements Z4.a_2 {
    /**
     * Selects the branch of c(). Indices 0–21 are listed, and any other value takes the default,
     * which does the same as 21.
     */
    public final int index;
    public final PlaybackController owner;

    public PlayerAction(PlaybackController owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        PlaybackController controller = owner;
        switch (index) {
            // Cases 0–2 hand the panel a follow-up action whose index (13, 15, 14) only hides the
            // overlay.
            case 0: {
                controller.showMenu(new PlayerAction(controller, 13));
                return Unit.INSTANCE;
            }
            case 1: {
                controller.showTracks(new PlayerAction(controller, 15));
                return Unit.INSTANCE;
            }
            case 2: {
                controller.showChannels(new PlayerAction(controller, 14));
                return Unit.INSTANCE;
            }
            // Returns data rather than Unit. For host kind 0 it is the provider's stream URL for
            // the host channel; for any other kind it is the provider's player headers for channel
            // and program. It is null when Catalog finds no provider.
            case 3: {
                Object headers = null;
                ProviderBase provider = Catalog.providerFor(controller.host.channel);
                HostContext host = controller.host;
                if (host.kind == 0) {
                    if (provider != null) {
                        headers = provider.getStreamUrl(host.channel);
                    }
                } else if (provider != null) {
                    headers = provider.getPlayerHeaders(host.channel, host.program, 0);
                }
                return headers;
            }
            case 4: {
                controller.showDetails();
                return Unit.INSTANCE;
            }
            // Cases 5–7 first record codec 1, 5 or 4 for the host channel with the scanner. Cases
            // 5 and 6 then switch the list mode to that same number, passing ActiveProfileSetter 3
            // or 4.
            case 5: {
                Scheduler.scanner.setCodec(controller.host.channel, 1);
                ActiveProfileSetter task = new ActiveProfileSetter(controller, 3);
                ChannelList.Modes.switchTo(1, controller.host, task);
                return Unit.INSTANCE;
            }
            case 6: {
                Scheduler.scanner.setCodec(controller.host.channel, 5);
                ActiveProfileSetter task = new ActiveProfileSetter(controller, 4);
                ChannelList.Modes.switchTo(5, controller.host, task);
                return Unit.INSTANCE;
            }
            // Reads program, channel, activity and live state from the host, schedules a
            // BackgroundJob with them on the default scheduler, and only then finishes the player
            // activity.
            case 7: {
                Scheduler.scanner.setCodec(controller.host.channel, 4);
                HostContext host = controller.host;
                PlayerActivity activity = host.activity;
                boolean isLive = host.isLive();
                Channel channel = host.channel;
                Program program = host.program;
                N4.f_2 globals = AppGlobals.mainHandler;
                Scheduler.scheduleDefault(new BackgroundJob(0, program, channel, activity, isLive));
                host.activity.finish();
                return Unit.INSTANCE;
            }
            // Returns an Integer pixel size read from a dimension resource of the player activity.
            case 8: {
                return controller.host.activity.getResources().getDimensionPixelSize(2131166342);
            }
            // Cases 9–11 open track dialogs of type 2, 1 and 3, each titled with a string from the
            // application instance.
            case 9: {
                NavigatorApplication application = NavigatorApplication.instance;
                Context context;
                if (application != null) {
                    context = application;
                } else {
                    context = null;
                }
                controller.showTrackDialog(2, context.getString(2131952227), true);
                return Unit.INSTANCE;
            }
            case 10: {
                NavigatorApplication application = NavigatorApplication.instance;
                Context context;
                if (application != null) {
                    context = application;
                } else {
                    context = null;
                }
                controller.showTrackDialog(1, context.getString(2131952225), true);
                return Unit.INSTANCE;
            }
            case 11: {
                NavigatorApplication application = NavigatorApplication.instance;
                Context context;
                if (application != null) {
                    context = application;
                } else {
                    context = null;
                }
                controller.showTrackDialog(3, context.getString(2131952226), true);
                return Unit.INSTANCE;
            }
            // Opens the menu with no follow-up action, unlike case 0.
            case 12: {
                controller.showMenu(null);
                return Unit.INSTANCE;
            }
            case 13: {
                controller.hideOverlay();
                return Unit.INSTANCE;
            }
            case 14: {
                controller.hideOverlay();
                return Unit.INSTANCE;
            }
            case 15: {
                controller.hideOverlay();
                return Unit.INSTANCE;
            }
            case 16: {
                controller.hideOverlay();
                return Unit.INSTANCE;
            }
            case 17: {
                controller.hideOverlay();
                return Unit.INSTANCE;
            }
            // Cases 18 and 20 go through the activity's key handler as the EnterStudio and
            // EnterPiP actions, with a null second argument.
            case 18: {
                PlayerKeyHandler handler = controller.host.activity.keyHandler;
                handler.performAction(app.settings2.PlayerAction.EnterStudio, null);
                return Unit.INSTANCE;
            }
            case 19: {
                // Passes true; PlayerCommand index 13 calls toggleLock with false.
                controller.toggleLock(true);
                return Unit.INSTANCE;
            }
            case 20: {
                PlayerKeyHandler handler = controller.host.activity.keyHandler;
                handler.performAction(app.settings2.PlayerAction.EnterPiP, null);
                return Unit.INSTANCE;
            }
            case 21: {
                controller.finishPlayback(false);
                return Unit.INSTANCE;
            }
            // Unlisted indices finish playback exactly as 21 does.
            default: {
                controller.finishPlayback(false);
                return Unit.INSTANCE;
            }
        }
    }
}
