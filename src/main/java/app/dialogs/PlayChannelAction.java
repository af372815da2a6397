/*
 * Switches the player to a chosen channel through the activity of PlaybackStarter's host, and does
 * nothing more when the host is live and already on that channel. When the PiP controller is
 * visible, it offers two choices in an ActionPopup, one labelled with the current channel's title
 * and one with the PiP item's title, handled by ActionTask and DispatchTask2. Otherwise it starts
 * playback at once with a Bread of category and channel name.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import app.action.HostContext;
import app.actions.ActionTask;
import app.actions.Bread;
import app.actions.DispatchTask2;
import app.actions.PipController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.defaults.Defaults;
import app.guide.Category;
import app.guide.Channel;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

public final class PlayChannelAction implements Z4.p_2 {
  public final boolean isLive;
public final PlaybackStarter owner;

public PlayChannelAction(boolean isLive, PlaybackStarter owner) {
    
    this.isLive = isLive;
    this.owner = owner;

}

  
@Override
public Object g(Object category, Object channel) {
        String type = "live_channel";

        Category cat = (Category) category;
        Channel channelEntity = (Channel) channel;

        // The overlay is hidden before the same-channel check, so it is hidden even when nothing
        // else happens.
        if (isLive) {
            View view = owner.host.activity.overlayView;
            if (view != null) {
                view.setVisibility(8);
            }
        }

        boolean isActive = owner.host.isLive();
        HostContext playerState = owner.host;

        // areEqual uses equals, so an equal Channel counts as the current one; in that case the
        // title is not recorded in Defaults.
        if (isActive && Intrinsics.areEqual(playerState.channel, channelEntity)) {
            return Unit.INSTANCE;
        }

        Defaults.put(type, channelEntity.title);

        boolean isPipVisible = ((PipController) playerState.activity.pipController.getValue()).isVisible();
        PlayerActivity playerActivity = playerState.activity;

        if (isPipVisible) {
            playerActivity.prepareSwitch(false);

            String title = channelEntity.title;
            ActionPopup popup = new ActionPopup(6, null, title, false);

            Context nav = NavigatorApplication.instance;
            String str = (nav != null ? nav : null).getString(R.string.player_pip_in_replace);

            String channelTitle = playerState.channel.title;
            // The first choice is labelled with the title of the channel now playing and runs
            // ActionTask with the new channel and category.
            ActionPopup.addItem(popup, str, channelTitle, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new ActionTask(owner, channelEntity, cat, 13), 65532);

            Context nav2 = NavigatorApplication.instance;
            String str2 = (nav2 != null ? nav2 : null).getString(R.string.player_pip_fullscreen);

            Channel pipChannel = ((PipController) playerActivity.pipController.getValue()).getCurrentItem();
            String pipChannelTitle;
            // A missing PiP item or title becomes an empty string, so the second choice always has
            // a subtitle.
            if (pipChannel == null || (pipChannelTitle = pipChannel.title) == null) {
                pipChannelTitle = "";
            }

            ActionPopup.addItem(popup, str2, pipChannelTitle, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new DispatchTask2(owner, 14, channelEntity), 65532);

            popup.show(playerActivity);
        } else {
            playerActivity.prepareSwitch(true);

            String categoryName;
            if (cat != null) {
                categoryName = cat.normalizedName;
            } else if (channelEntity.category != null) {
                categoryName = channelEntity.category.normalizedName;
            } else {
                categoryName = null;
            }

            String channelTitle = channelEntity.name;
            Bread bread = new Bread(categoryName, channelTitle);

            PlayerActivity.play(playerState.activity, 0, null, channelEntity, bread, 0, 0L, false, 112);
        }

        return Unit.INSTANCE;
    }
}
