package app.settings;

import app.store.Analytics;
import unnamed.AppController;

/**
 * What the signature check (SignatureChecker) does to stored state on a mismatch: it removes the
 * stored premium, pending, verified and trial times, so every premium and trial check answers
 * "not entitled" from then on. Written only so that the check's caller compiles; it fails closed.
 */
public final class StateReset {
    private StateReset() {
    }

    public static void reset() {
        for (String key : new String[]{"108", "109", "110", "122"}) {
            Analytics.set(AppController.instance.keyFor(key), null);
        }
    }
}
