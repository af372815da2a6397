package app.util;

import android.content.Context;

import studio.daldefen.ottnavigator.NavigatorApplication;

/** Times (ms since the epoch) the app stores under numbered slots; 0 when a slot was never set. */
public final class Timestamps {
    private Timestamps() {
    }

    public static long get(int slot) {
        Context context = NavigatorApplication.instance;
        if (context == null) {
            return 0L;
        }
        return context.getSharedPreferences("timestamps", Context.MODE_PRIVATE).getLong(String.valueOf(slot), 0L);
    }
}
