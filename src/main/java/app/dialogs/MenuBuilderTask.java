/*
 * Deferred action for picture-in-picture menus: mode 0 opens the position menu, and any other mode
 * builds and shows a popup listing the codec choices with the current one checked. Both branches
 * wrap the PlaybackController in a PlayerAction, with a different number per branch. Mode 0 passes
 * it to the PiP controller and the other modes pass it to the popup.
 */
package app.dialogs;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import app.actions.ActionRelay;
import app.actions.DispatchTask2;
import app.actions.PipController;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class MenuBuilderTask implements Z4.a_2 {
    public final int mode;
    public final PipController state;
    public final PlaybackController holder;

    public MenuBuilderTask(PipController pipController, PlaybackController channelMenu, int i) {
        this.mode = i;
        this.state = pipController;
        this.holder = channelMenu;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                PlayerAction menuAction = new PlayerAction(this.holder, 22);
                this.state.showPositionMenu(menuAction);
                return Unit.INSTANCE;
            default:
                PlayerAction menuCallback = new PlayerAction(this.holder, 12);
                PipController pipController = this.state;
                pipController.getClass();
                // The current codec setting is read once before the loop and compared with each
                // entry key to decide which item is checked.
                String p = AppSettings.PictureInPictureCodec.getString(true);
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                String string = context.getString(2131952541);
                // The PlayerAction reaches the popup wrapped in an ActionRelay.
                ActionRelay actionRelay = new ActionRelay(menuCallback, 0);
                ActionPopup dialogBuilder = new ActionPopup(4, actionRelay, string, false);
                AppSettings.companion.getClass();
                // Each entry maps a codec key to a string resource id; an id of 0 gives an empty
                // label instead of a lookup.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) AppSettings.pipCodecLabels.getValue()).entrySet()) {
                    String str = (String) entry.getKey();
                    int intValue = ((Number) entry.getValue()).intValue();
                    String str2 = "";
                    if (intValue != 0) {
                        Context context2 = NavigatorApplication.instance;
                        if (context2 == null) {
                            context2 = null;
                        }
                        str2 = context2.getString(intValue);
                    }
                    // Choosing an item runs DispatchTask2 with that entry's key and the PiP
                    // controller.
                    ActionPopup.addItem(dialogBuilder, str2, null, null, false, false, null, null, null, null, null, Intrinsics.areEqual(p, str), false, null, null, null, false, new DispatchTask2(str, 2, pipController), 64510);
                }
                // The popup is shown on the PiP controller's player activity, after all items have
                // been added.
                dialogBuilder.show(pipController.playerActivity);
                return Unit.INSTANCE;
        }
    }
}
