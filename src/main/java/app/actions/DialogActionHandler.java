/*
 * Single-argument callback that routes a mode number, fixed at construction, to one navigation
 * action on the stored BrowseFragment, returning Unit in every mode. Mode 0 opens the live section
 * with a player whose source supplier yields the given category. Modes 1 to 5 open the playlist
 * dialog, search, guide, a channel or categories. Any other mode refreshes before creating a
 * category dialog.
 */
package app.actions;

import app.dialogs.CategoryDialog;
import app.guide.Category;
import app.live.player.LivePlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class DialogActionHandler implements Z4.l_2 {
    public final int mode;
    public final BrowseFragment host;

    public DialogActionHandler(BrowseFragment browseFragment, int i) {
        this.mode = i;
        this.host = browseFragment;
    }

    @Override
    public final Object b(Object obj) {
        BrowseFragment browseFragment = this.host;
        switch (this.mode) {
            case 0:
                LivePlayerFragment livePlayerFragment = new LivePlayerFragment();
                // FavoriteToggler in mode 1 returns Pair(category, null) when called, so this
                // supplier hands the passed category to the player.
                livePlayerFragment.sourceSupplier = new FavoriteToggler((Category) obj, 1);
                Unit unit = Unit.INSTANCE;
                browseFragment.openSection("live", livePlayerFragment, true, new SettingsSupplier(2));
                return unit;
            case 1:
                Function1<? super View, Unit> function = BrowseFragment.onViewClick;
                browseFragment.showPlaylistDialog((Activity) obj);
                return Unit.INSTANCE;
            case 2:
                Function1<? super View, Unit> function2 = BrowseFragment.onViewClick;
                browseFragment.showSearch();
                return Unit.INSTANCE;
            case 3:
                Function1<? super View, Unit> function3 = BrowseFragment.onViewClick;
                browseFragment.showGuide();
                return Unit.INSTANCE;
            case 4:
                BrowseFragment.openChannel(browseFragment, false, true, 1);
                return Unit.INSTANCE;
            case 5:
                Function1<? super View, Unit> function4 = BrowseFragment.onViewClick;
                browseFragment.showCategories();
                return Unit.INSTANCE;
            default:
                Activity activity = (Activity) obj;
                // The refresh runs before the CategoryDialog is built from the passed activity.
                BrowseFragment.refresh(browseFragment, false, false, false, 7);
                new CategoryDialog(null, activity);
                return Unit.INSTANCE;
        }
    }
}
