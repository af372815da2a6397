/*
 * Chooses one of four menu actions by kind when c() is called and passes callback along. Kind 0
 * opens a CategoryDialog with the callback wrapped in an ActionRelay. Kind 1, which the
 * two-argument constructor also sets, runs the callback and then shows the startup dialog. Kind 2
 * builds a sample ChannelSource and opens its profile menu. Any other kind opens ParentalControl's
 * PIN dialog with the callback.
 */
package app.dialogs;

import android.app.Activity;

import java.util.Collection;

import app.actions.ActionRelay;
import app.catalog.ParentalControl;
import app.catalog.ProfileManager;
import app.model.ChannelSource;
import app.random.RandomBase;
import app.runtime.Helpers;
import app.settings.SettingsLists;
import app.settings2.ActionMenuBuilder;
import app.ranges.IntRange;
import app.collections.ListUtils2;

public final class MenuAction implements Z4.a_2 {
    public final int kind;
    public final Activity activity;
    public final Z4.a_2 callback;

    public MenuAction(int i, Z4.a_2 supplier, Activity activity) {
        this.kind = i;
        this.activity = activity;
        this.callback = supplier;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        Z4.a_2 supplier = this.callback;
        switch (this.kind) {
            case 0:
                new CategoryDialog(new ActionRelay(supplier, 5), activity);
                return kotlin.Unit.INSTANCE;
            case 1:
                if (supplier != null) {
                    supplier.invoke();
                }
                ActionMenuBuilder.showStartupDialog(activity, false);
                return kotlin.Unit.INSTANCE;
            case 2:
                RandomBase random = RandomBase.SHARED;
                // The sample gets an id drawn from an IntRange of 1 to Integer.MAX_VALUE using the
                // shared RandomBase, a fixed 28, a random name from SettingsLists.sampleNames, and
                // false.
                ChannelSource createSample = new ChannelSource(Helpers.nextIntInRange(random, new IntRange(1, Integer.MAX_VALUE, 1)), 28,
                        (String) ListUtils2.random((Collection) SettingsLists.sampleNames.getValue(), random), false);
                // removeProfile runs on the new sample before showProfileMenu receives that same
                // object.
                ProfileManager.removeProfile(createSample);
                ProfileManager.showProfileMenu(createSample, supplier, activity);
                return kotlin.Unit.INSTANCE;
            default:
                ParentalControl.showPinDialog(1, supplier, activity);
                return kotlin.Unit.INSTANCE;
        }
    }

    public MenuAction(Z4.a_2 supplier, Activity activity) {
        this.kind = 1;
        this.activity = activity;
        this.callback = supplier;
    }
}
