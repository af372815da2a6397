package app.action;

import kotlin.Unit;
import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.settings.NetworkFlags;
import app.settings2.PrefDefinitions;

/**
 * Stores the sources picked in the source choice (settings) as a comma-separated list of their
 * keys, when the pick differs from what was stored. Kind 2 is the only kind built.
 */
public final class SelectionHandler implements Z4.p_2 {
    public final List previous;
    public final int kind;
    public final Activity activity;

    public SelectionHandler(List previous, int kind, Activity activity) {
        this.previous = previous;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object g(Object selected, Object all) {
        Collection picked = (Collection) selected;
        ArrayList<String> keys = new ArrayList<>();
        for (Object option : picked) {
            keys.add(((NetworkFlags.Option) option).key);
        }
        if (!keys.equals(previous)) {
            PrefDefinitions.sourceList.set(String.join(",", keys));
        }
        return Unit.INSTANCE;
    }
}
