// Stand-in for com.tencent.mmkv.MMKV: a key-value store kept in the app's SharedPreferences; the
// app calls initialize (g), registerHandler (h) and defaultMMKV (c).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;

public class MMKV {
    private static Context appContext;
    private static MMKVHandler handler;
    private static MMKV defaultStore;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** initialize: remembers the application context; returns the store's folder. */
    public static String g(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    /** registerHandler. */
    public static void h(MMKVHandler mmkvHandler) {
        handler = mmkvHandler;
    }

    /** defaultMMKV: the default store; initialize must come first. */
    public static synchronized MMKV c() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultStore == null) {
            defaultStore = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultStore;
    }
}
