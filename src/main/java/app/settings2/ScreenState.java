/*
 * Holds the per-screen context that settings callbacks receive. It carries the activity, a mutable
 * item list, flags read once at construction from the application, AppSettings and the catalog,
 * and two mutable slots, pendingCallback and currentItem, that callers fill later.
 */
package app.settings2;

import kotlin.Unit;
import android.app.Activity;

import java.util.ArrayList;

import app.core.ContentCache;
import app.defaults.Catalog;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ScreenState {
    public final Activity activity;
    public final ArrayList items;
    public final boolean hasPlaylist;
    public boolean showHud;
    public boolean showMenu;
    public final boolean isDealerMode;
    public final boolean hasPlaylistBackup;
    public final boolean debugEnabled;
    public final boolean hasNetwork;
    public final ContentCache<String, Object> resultMap;
    public Z4.a_2<Unit> pendingCallback;
    public PreferenceItem currentItem;

    public ScreenState(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        NavigatorApplication instance = NavigatorApplication.instance;
        this.hasPlaylist = instance.shouldThrottle();
        AppSettings settings = AppSettings.Difficulty;
        // showHud and showMenu both come from the sign of the Difficulty value after it is cut to
        // int. A negative value sets only showHud, a positive one only showMenu, and zero sets
        // neither; a long of 4294967296 truncates to 0 and so also sets neither.
        this.showHud = (int) settings.getLong(true) < 0;
        AppSettings settings2 = AppSettings.Difficulty;
        this.showMenu = (int) settings2.getLong(true) > 0;
        this.isDealerMode = DialogUtils.isCompact(null);
        this.hasPlaylistBackup = AppSettings.DealerMode.getBoolean(true);
        this.debugEnabled = AppState.isPhoneBuild;
        this.hasNetwork = Catalog.hasProviders();
        this.resultMap = new ContentCache<>(0, 3);
    }
}
