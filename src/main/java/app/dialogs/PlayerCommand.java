/*
 * Second index-dispatched command set for a PlaybackController, used alongside PlayerAction: c()
 * runs the command picked by the index fixed at construction. The commands open the channel menu,
 * reload, and show the audio, speed and brightness panels. Others record a codec and switch the
 * list mode, hand playback to a background job, or enter and exit picture-in-picture. Index 3
 * returns the host channel's title, and every other index returns Unit.INSTANCE.
 */
package app.dialogs;

import android.util.Rational;
import android.widget.FrameLayout;

import app.action.BackgroundJob;
import app.action.HostContext;
import app.action.PlayerKeyHandler;
import app.actions.BrightnessHolder;
import app.catalog.Scheduler;
import app.compat.PipLauncher;
import app.compat.PipParams;
import app.defaults.ChannelList;
import app.guide.Channel;
import app.guide.Program;
import kotlin.Unit;
import app.settings.DialogUtils;
import app.tasks.ChannelMenu;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerCommand implements Z4.a_2 {
    public final int index;
    public final PlaybackController owner;

    public PlayerCommand(PlaybackController owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        PlaybackController controller;
        switch (index) {
            case 0: {
                controller = owner;
                HostContext host = controller.host;
                // Opens the channel menu for the host channel on the player activity, leaving the
                // three middle arguments null.
                ChannelMenu.showChannelMenuDefaults(host.channel, host.activity, null, null, null, 28);
                return Unit.INSTANCE;
            }
            case 1: {
                owner.reload();
                return Unit.INSTANCE;
            }
            // Same hand-off as PlayerAction index 7, but without recording a codec first.
            case 2: {
                controller = owner;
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
            case 3: {
                return owner.host.channel.title;
            }
            case 4: {
                owner.showAudio();
                return Unit.INSTANCE;
            }
            case 5: {
                controller = owner;
                PlayerActivity activity = controller.host.activity;
                FrameLayout layout = activity.rootLayout;
                // The brightness panel's follow-up is PlayerAction 17, which hides the overlay.
                BrightnessHolder.show(activity, layout, new PlayerAction(controller, 17));
                return Unit.INSTANCE;
            }
            // Indices 6 and 7 record codec 6 or 3 and switch to the same mode number, passing
            // ActiveProfileSetter 1 or 2. PlayerAction uses setters 3 and 4 for modes 1 and 5.
            case 6: {
                Scheduler.scanner.setCodec(owner.host.channel, 6);
                controller = owner;
                ActiveProfileSetter task = new ActiveProfileSetter(controller, 1);
                ChannelList.Modes.switchTo(6, controller.host, task);
                return Unit.INSTANCE;
            }
            case 7: {
                Scheduler.scanner.setCodec(owner.host.channel, 3);
                controller = owner;
                ActiveProfileSetter task = new ActiveProfileSetter(controller, 2);
                ChannelList.Modes.switchTo(3, controller.host, task);
                return Unit.INSTANCE;
            }
            case 8: {
                owner.hideOverlay();
                return Unit.INSTANCE;
            }
            case 9: {
                owner.showSpeedMenu();
                return Unit.INSTANCE;
            }
            // Leaving picture-in-picture goes through the key handler, while entering it (index
            // 11) calls the platform builder directly.
            case 10: {
                PlayerKeyHandler handler = owner.host.activity.keyHandler;
                handler.performAction(app.settings2.PlayerAction.ExitPiP, null);
                return Unit.INSTANCE;
            }
            // Uses the video's own aspect ratio when both dimensions are positive, otherwise 16:9.
            // Example: 1280×720 gives Rational(1280, 720), and 0×720 gives Rational(16, 9).
            case 11: {
                controller = owner;
                try {
                    ChannelList player = controller.host.activity.channelList;
                    int width = player.videoWidth;
                    player = controller.host.activity.channelList;
                    int height = player.videoHeight;

                    PlayerActivity activity = controller.host.activity;

                    Rational ratio;
                    if (width > 0 && height > 0) {
                        ratio = new Rational(width, height);
                    } else {
                        ratio = new Rational(16, 9);
                    }

                    PipParams.prepare();
                    PipLauncher.enter(activity, PipParams.newBuilder().setAspectRatio(ratio).build());
                } catch (Exception e) {
                    PlayerActivity activity = controller.host.activity;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "Error encountered";
                    }

                    DialogUtils.showMessage(activity, message, null);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                owner.finishPlayback(false);
                return Unit.INSTANCE;
            }
            case 13: {
                // Passes false, where PlayerAction index 19 passes true.
                owner.toggleLock(false);
                return Unit.INSTANCE;
            }
            // Indices beyond 13 hide the overlay, the same as index 8.
            default: {
                owner.hideOverlay();
                return Unit.INSTANCE;
            }
        }
    }
}
