/*
 * Callback that rebuilds a preference item row through ActionMenuBuilder.buildItem$default, always
 * passing the screen, both items, null and 8. Kind 0 first starts an asynchronous refresh of the
 * application component. The other kinds go straight to the rebuild.
 */
package app.settings2;

import android.app.Activity;

import androidx.lifecycle.o_2;

import kotlin.Unit;
import app.epg2.GuideSettings;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ShowSourcesAction implements Z4.a_2 {
    public final ScreenState screen;
    public final int kind;
    public final PreferenceItem item;
    public final PreferenceItem item2;

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                ScreenState screenState = screen;
                Activity activity = screenState.activity;
                NavigatorApplication application = NavigatorApplication.instance;
                // refreshAsync only starts the refresh, so the item is rebuilt at once, before the
                // refresh has necessarily finished.
                NavigatorApplication.AppAccess.getComponent().refreshAsync();
                o_2<GuideSettings> guideSettings = AppState.sessionLiveData;
                // The trailing arguments null and 8 are identical for every kind, so items differ
                // only by screen and the two PreferenceItems.
                ActionMenuBuilder.buildItem$default(screenState, item, item2, null, 8);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                ActionMenuBuilder.buildItem$default(screen, item, item2, null, 8);
                return Unit.INSTANCE;
            case 2:
                ActionMenuBuilder.buildItem$default(screen, item, item2, null, 8);
                return Unit.INSTANCE;
            default:
                ActionMenuBuilder.buildItem$default(screen, item, item2, null, 8);
                return Unit.INSTANCE;
        }
    }

    /**
     * Both item fields are stored unchanged and passed to buildItem$default in the same order.
     */
    public ShowSourcesAction(ScreenState screenState, PreferenceItem preferenceItem, PreferenceItem preferenceItem2, int i) {
        this.kind = i;
        this.screen = screenState;
        this.item = preferenceItem;
        this.item2 = preferenceItem2;
    }
}
