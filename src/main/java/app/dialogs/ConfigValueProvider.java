/*
 * Supplies one value per integer kind: localized labels, feature and setting checks, preset
 * strings, a UTC date formatter, and a reset of the watch history that has side effects. The kind
 * is fixed at construction and c() switches on it on every call, so each call reads current
 * settings and builds new objects rather than caching a result.
 */
package app.dialogs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.speech.SpeechRecognizer;

import app.catalog.WatchHistory;
import kotlin.collections.EmptyList;
import vod.parser.CategoryUtils;
import kotlin.Unit;
import app.live.player.BitFlags;
import app.util.RandomStrings;
import app.settings.NetworkFlags;
import app.settings.SettingsHelper;
import app.settings2.AppSettings;
import app.store.Analytics;
import app.store.StoreGroup;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.AppState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class ConfigValueProvider implements Z4.a_2 {
    /**
     * Selects the branch in c(); kinds 0 to 28 have their own branch and every other value gets
     * the default string.
     */
    public final int kind;

    public ConfigValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c() {
        NavigatorApplication app;

        switch (kind){
            // The getString cases need NavigatorApplication.instance to be set; if it is null the
            // call throws NullPointerException.
            case 0:app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131952396);
            case 1:app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131952240);
            case 2:return CategoryUtils.getVideoTitle();
            case 3:return CategoryUtils.getSeriesTitle();
            case 4:app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131951937);
            // Builds "label (qualifier)" from two resource strings; cases 6 and 7 use the same
            // pattern with other resources, and case 7 inserts " 2" after its label.
            case 5:return StringUtils.concat((NavigatorApplication.instance==null?null:NavigatorApplication.instance).getString(2131952373)," (",(NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getString(2131952352),")");
            case 6:return StringUtils.concat((NavigatorApplication.instance==null?null:NavigatorApplication.instance).getString(2131952373)," (",(NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getString(2131952351),")");
            case 7:return StringUtils.concat((NavigatorApplication.instance==null?null:NavigatorApplication.instance).getString(2131952683)," 2 (",(NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getString(2131952351),")");
            // Tests bit 0x80 of the flag word: flags 0x81 give true, 0x7F give false.
            case 8:return (BitFlags.flags & 0x80) == 128;
            case 9: {
                // Returns the TimeWarp setting only while the app reports it should throttle; a
                // setting of 0 or no throttling yields 0, so TimeWarp 3 with throttling off
                // returns 0.
                int timeWarp = (int) AppSettings.TimeWarp.getInt(true);
                int result = 0;
                if (timeWarp != 0 && (NavigatorApplication.instance!=null?NavigatorApplication.instance:null).shouldThrottle()) {
                    result = timeWarp;
                }
                return result;
            }
            case 10: return (int) AppSettings.CatDisplaySize.getInt(true);
            case 11: return AppSettings.VideoPreview.getBoolean(true) && AppSettings.Desc2Click.getBoolean(true);
            case 12:return NetworkFlags.isFeatureG() || AppSettings.PhoneVert.getBoolean(true);
            case 13:
                // Clears the in-memory history, saves the empty Watched group, and removes the
                // cached arch/continue value so the reset is seen everywhere.
                WatchHistory.entries = EmptyList.INSTANCE;
                Analytics.save(StoreGroup.Watched, null, null);
                AppState.ValueCache.remove("arch/continue");
                return Unit.INSTANCE;
            case 14:return Unit.INSTANCE;
            case 15:return Unit.INSTANCE;
            case 16:return RandomStrings.next(150);
            case 17:return RandomStrings.next(4);
            case 18:return "AES/CBC/PKCS5Padding";
            case 19:
                // Each call returns a new formatter; pinning the zone to UTC makes the literal Z
                // suffix accurate, whereas the default zone would print local time followed by Z.
                DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");fmt.setTimeZone(TimeZone.getTimeZone("UTC"));return fmt;
            // The PC feature is checked only from API 27 on; earlier releases report false without
            // asking the package manager.
            case 20: return Build.VERSION.SDK_INT >= 27 && ((PackageManager) NetworkFlags.featureA.getValue()).hasSystemFeature("android.hardware.type.pc");
            case 21:return SpeechRecognizer.isRecognitionAvailable(NavigatorApplication.instance!=null?NavigatorApplication.instance:null);
            case 22:
                // Resolves activities for three store URI intents with flag 64
                // (GET_RESOLVED_FILTER), then returns a new Storefront.
                NetworkFlags.Storefront storefront = new NetworkFlags.Storefront();
                ((PackageManager) NetworkFlags.featureA.getValue()).resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=")), 64);
                ((PackageManager) NetworkFlags.featureA.getValue()).resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("appmarket://details?id=")), 64);
                ((PackageManager) NetworkFlags.featureA.getValue()).resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://apps.rustore.ru/app/")), 64);
                return storefront;
            case 23:return (ConnectivityManager)(NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getSystemService("connectivity");
            case 24: return (NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
            // && binds tighter than ||, so the Sony check counts only when isFeatureG is false;
            // isFeatureC or an Amazon device gives true first.
            case 25: return NetworkFlags.isFeatureC() || (Boolean) NetworkFlags.isAmazonDevice.getValue() || !NetworkFlags.isFeatureG() && (Boolean) NetworkFlags.isSonyTvGoogle.getValue();
            case 26: return SettingsHelper.load();
            case 27: return "get_series_categories";
            case 28: return "get_vod_info";
            // Any kind outside 0 to 28 lands here.
            default: return "vod_player";
        }
    }
}
