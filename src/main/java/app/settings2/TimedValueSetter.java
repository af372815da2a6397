/*
 * For kind 0, returns its key unchanged. For any other kind, it stores the current time in
 * seconds, relative to a fixed reference, under that key in the TimedBits store entry, keeping the
 * entry's other values.
 */
package app.settings2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.store.Analytics;
import app.store.StoreGroup;
import app.store.StoreEntry;
import app.core.AppGlobals;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimedValueSetter implements Z4.a_2 {
    public final int kind;
    public final String key;

    public TimedValueSetter(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    @Override
    public final Object c() {
        String str = this.key;
        switch (this.kind) {
            case 0:
                return str;
            default:
                StoreGroup storeGroup = StoreGroup.TimedBits;
                StoreEntry record = Analytics.find(storeGroup, null);
                Map values;
                // A missing record, or one with null params, starts from O4.q_2.j instead.
                if (record == null || (values = record.params) == null) {
                    values = O4.q_2.j;
                }
                // Copying into a new map leaves the found record's own params map unchanged; the
                // updated copy goes into a fresh StoreEntry.
                Map linkedHashMap = new LinkedHashMap<>(values);
                Lazy lazy = AppGlobals.mainHandler;
                // seconds counted from a fixed reference time
                linkedHashMap.put(str, String.valueOf((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000) - 1625769738));
                Analytics.save(storeGroup, new StoreEntry(null, linkedHashMap, null, 11), null);
                return Unit.INSTANCE;
        }
    }
}
