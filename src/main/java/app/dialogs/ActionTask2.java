/*
 * Deferred action: calling c() starts playback through PlaybackController.Starter with the stored
 * activity and config, then returns Unit to fit the supplier interface.
 */
package app.dialogs;

import android.app.Activity;

import app.cache.io.ConfigHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionTask2 implements Z4.a_2 {

    public final Activity activity;
    public final ConfigHolder config;

    public ActionTask2(Activity activity, ConfigHolder config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final Object c() {
        PlaybackController.Starter.start(activity, config);
        return Unit.INSTANCE;
    }
}
