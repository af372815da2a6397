package app.catalog;

import kotlin.Unit;
import app.favorites.Filter;
import app.live.player.BitFlags;
import app.settings.SignatureCheck;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * The signature check AppInitializer.start runs some seconds after startup: when the app's
 * certificate does not match the expected codes, flag 0x200000 is raised, the listeners hear of
 * it and the delayed shutdown of the background work is scheduled.
 */
public final class BackgroundJob implements Z4.l_2<int[], Unit> {

    @Override
    public final Unit b(int[] codes) {
        NavigatorApplication app = NavigatorApplication.instance;
        if (app != null && !SignatureCheck.isSignatureValid(app, codes)) {
            BitFlags.flags |= 0x200000;
            PlaybackNotifier.dispatch(new Filter(10));
            Scheduler.scheduleRandomDelay();
        }
        return Unit.INSTANCE;
    }
}
