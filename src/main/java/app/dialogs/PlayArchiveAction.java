/*
 * Starts archive playback of a program on the player activity reached through PlaybackStarter's
 * host. It can first hide the overlay, then records the channel title and the program's display
 * title in Defaults. It builds a Bread from a category name and the channel name, and calls
 * PlayerActivity.play with 1 and the program.
 */
package app.dialogs;

import android.view.View;

import app.actions.Bread;
import kotlin.Unit;
import app.defaults.Defaults;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayArchiveAction implements Z4.q_2 {
  public final boolean hideOverlay;
public final PlaybackStarter owner;

public PlayArchiveAction(boolean hideOverlay, PlaybackStarter owner) {
    
    this.hideOverlay = hideOverlay;
    this.owner = owner;

}

  
@Override
public Object f(Object category, Object channel, Object program) {
        Category cat = (Category) category;
        Channel channelEntity = (Channel) channel;
        Program archiveProgram = (Program) program;

        if (hideOverlay) {
            View view = owner.host.activity.overlayView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        Defaults.put("archive_channel", channelEntity.title);
        Defaults.put("archive_show", archiveProgram.getDisplayTitle());

        PlayerActivity playerActivity = owner.host.activity;

        // The category passed in takes priority; otherwise the channel's own category is used, and
        // with neither the Bread gets a null category name.
        String categoryName;
        if (cat != null) {
            categoryName = cat.normalizedName;
        } else if (channelEntity.category != null) {
            categoryName = channelEntity.category.normalizedName;
        } else {
            categoryName = null;
        }

        Bread bread = new Bread(categoryName, channelEntity.name);

        PlayerActivity.play(playerActivity, 1, archiveProgram, channelEntity, bread, 0, 0L, false, 112);

        return Unit.INSTANCE;
    }
}
