/*
 * Acts on a string picked on the settings screen, using the activity and pending callback held by
 * the shared ScreenState. Kind 0 opens a DialogHelper menu built around that string. Any other
 * kind stores the string in PrefDefinitions.uiBackgroundUrl and then refreshes the browse fragment
 * so the new value shows.
 */
package app.settings2;

import kotlin.Unit;
import app.settings.DialogUtils;
import app.ui.dialogs.DialogHelper;
import studio.daldefen.ottnavigator.BrowseFragment;

/* Handles a string chosen on the settings screen; kind selects the handler. */
public final class PlaybackActionHandler implements Z4.l_2 {
    public final int kind;
    public final ScreenState state;

    public PlaybackActionHandler(ScreenState screenState, int i) {
        this.kind = i;
        this.state = screenState;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                DialogHelper dialogHelper = new DialogHelper(this.state.activity, false, true, it, this.state.pendingCallback, 2);
                dialogHelper.showMenu(false);
                break;
            default:
                String it2 = (String) obj;
                PrefDefinitions.uiBackgroundUrl.set(it2);
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                BrowseFragment browseFragmentM = DialogUtils.findBrowseFragment(this.state.activity);
                // When this activity has no browse fragment, the value is only stored and nothing
                // is refreshed.
                if (browseFragmentM != null) {
                    BrowseFragment.refresh(browseFragmentM.state);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
