/*
 * Info dialog for a catalog item or channel that shows the item in either the description view or
 * a full-size poster view, with hints, video previews and neighbouring shows turned off. In player
 * mode on a PlayerActivity it also shows player action buttons and a channel icon found from the
 * program's channel id. showDialog calls super.showDialog before looking up any view, configures
 * everything, and only shows the dialog as its last step.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import app.cache.io.ConfigHolder;
import app.guide.Channel;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.tasks.ActionClickListener;
import app.tasks.ClickHandler;
import app.tasks.LaunchClickListener;
import app.tasks.PlayerClickListener;
import app.tasks.ProgramActionListener;
import vod.parser.CatalogItem;

public final class ChannelInfoDialog2 extends BaseDialog {
  /**
   * Only a CatalogItem can get the description layout; any other object goes to the poster view.
   */
  public final Object item;
  /**
   * Optional; when null, the fourth player action and the channel icon stay hidden.
   */
  public final ConfigHolder program;
  /**
   * Enables the player action row, which also needs the activity to be a PlayerActivity.
   */
  public final boolean playerMode;

  public ChannelInfoDialog2(Object item, ConfigHolder program, boolean playerMode) {
    super(19);
    this.item = item;
    this.program = program;
    this.playerMode = playerMode;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.dialog_channel_info2;
  }

  @Override
  public final void showDialog(Activity activity) {
    super.showDialog(activity);

    (dialog == null ? null : dialog)
        .findViewById(R.id.close_button)
        .setOnClickListener(new ClickHandler(4, this));

    ShowDescriptionView descriptionView =
        (ShowDescriptionView) (dialog == null ? null : dialog)
            .findViewById(R.id.show_description_view);
    ShowDescriptionView posterView =
        (ShowDescriptionView) (dialog == null ? null : dialog)
            .findViewById(R.id.show_poster_view);

    // The description layout needs both a CatalogItem and the network flag; failing either, the
    // poster view takes over.
    if (item instanceof CatalogItem && NetworkFlags.isEnabled()) {
      descriptionView.setVisibility(View.VISIBLE);
      posterView.setVisibility(View.GONE);
    } else {
      descriptionView.setVisibility(View.GONE);
      posterView.setVisibility(View.VISIBLE);
      // The poster view's container loses its margins and fills its parent, so the poster view
      // occupies the space the hidden description view gave up.
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) (posterView.container == null ? null : posterView.container.getLayoutParams());
      layoutParams.setMargins(0, 0, 0, 0);
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      posterView.setPosterAllowed(false);
      // Reassigning lets the shared settings and bind below apply to whichever view is visible.
      descriptionView = posterView;
    }

    descriptionView.setMaxPrevShows(0);
    descriptionView.setMaxNextShows(0);
    descriptionView.setWithHints(false);
    descriptionView.setVideoPreviewAllowed(false);
    // Binding comes after the limits above, so the view is filled with them already in place.
    ShowDescriptionView.bind(14, null, item, descriptionView, false, false);

    View actionView = (dialog == null ? null : dialog).findViewById(R.id.channel_actions_view);

    // Outside player mode, or in player mode on any other activity, the whole action view is
    // hidden and no listeners are set.
    if (playerMode) {
      if (activity instanceof PlayerActivity) {
        View actionRec = (dialog == null ? null : dialog).findViewById(R.id.player_action1);
        DialogUtils.makeVisible(actionRec);
        actionRec.setOnClickListener(new PlayerClickListener(activity, 1));

        View actionEpg = (dialog == null ? null : dialog).findViewById(R.id.player_action2);
        DialogUtils.makeVisible(actionEpg);
        actionEpg.setOnClickListener(new LaunchClickListener(activity, 1));

        View actionOpen3 = (dialog == null ? null : dialog).findViewById(R.id.player_action3);
        DialogUtils.makeVisible(actionOpen3);
        actionOpen3.setOnClickListener(new PlayerClickListener(activity, 2));

        View actionOpen1 = (dialog == null ? null : dialog).findViewById(R.id.player_action4);
        if (program != null) {
          DialogUtils.makeVisible(actionOpen1);
          actionOpen1.setOnClickListener(new ProgramActionListener(activity, this));
        } else {
          actionOpen1.setVisibility(View.GONE);
        }

        ChannelIconView channelIconView = (dialog == null ? null : dialog).findViewById(R.id.player_channel_icon);
        if (program == null) {
          channelIconView.setVisibility(View.GONE);
        } else {
          // The icon appears only if the program's channel id resolves to a channel in the
          // repository; an unknown id hides it just as a missing program does.
          Channel channel = ChannelRepository.findChannel(Scheduler.loader, program.channelId);
          if (channel == null) {
            channelIconView.setVisibility(View.GONE);
          } else {
            DialogUtils.makeVisible(channelIconView);
            channelIconView.showChannel(channel);
            channelIconView.setOnClickListener(new ActionClickListener(channel, 4, activity));
          }
        }
      } else {
        actionView.setVisibility(View.GONE);
      }
    } else {
      actionView.setVisibility(View.GONE);
    }

    (dialog == null ? null : dialog).show();
  }
}
