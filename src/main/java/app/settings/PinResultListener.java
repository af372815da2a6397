package app.settings;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import java.util.Collections;

import app.catalog.ParentalControl;
import app.catalog.PinDialogRunnable;
import app.core.AppGlobals;
import app.provider.ValueFactory;
import app.settings2.AppSettings;
import app.util.MathUtils;

/**
 * Takes the PIN typed into the "set PIN" dialog (ParentalControl.showPinDialog): a PIN of at least
 * four characters is stored as the parental code and onSaved runs; anything shorter reopens the
 * dialog (attempt is its number), up to three times.
 */
public final class PinResultListener implements Z4.l_2 {
    public final int attempt;
    public final Z4.a_2 onSaved;
    public final Activity activity;

    public PinResultListener(int attempt, Z4.a_2 onSaved, Activity activity) {
        this.attempt = attempt;
        this.onSaved = onSaved;
        this.activity = activity;
    }

    @Override
    public final Object b(Object input) {
        String pin = MathUtils.trimToNull((String) input);
        if (pin == null || pin.length() < 4) {
            if (attempt < 3) {
                // 50 ms on, as Dispatcher's PIN prompt posts it: the input closed first frees its dialog id
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(new PinDialogRunnable(attempt, onSaved, activity), 50);
            }
            return Unit.INSTANCE;
        }
        AppSettings.Companion.applyValues(Collections.singletonMap(AppSettings.ChannelRestrictCode, pin), true);
        ParentalControl.pinCode = new N4.f_2(new ValueFactory(15));
        if (onSaved != null) {
            onSaved.c();
        }
        return Unit.INSTANCE;
    }
}
