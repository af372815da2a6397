/*
 * Performs one of two actions on a stored name through its c() method, chosen by id. Id 0 toggles
 * the name across the three home VOD preferences. Any other id builds a messenger link from the
 * name and either shows it as a QR code or opens it with an ACTION_VIEW intent. Both actions
 * return Unit.
 */
package app.tasks;

import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.actions.DialogCallback;
import app.dialogs.QrCodeDialog;
import app.prefs.ChannelSource;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings2.PrefDefinitions;

public final class TelegramLinkAction implements Z4.a_2 {
    public final int id;
    public final String name;
    public final Activity activity;

    public TelegramLinkAction(String name, Activity activity, int id) {
        this.id = id;
        this.name = name;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        String str = this.name;
        switch (this.id) {
            case 0:
                N4.f_2 allItems = DialogCallback.allItems;
                // Passes all three home VOD preference slots so toggleChannel can decide where the
                // name is added or removed.
                DialogCallback.HomeItems.toggleChannel(activity, str, O4.i_2.g(new ChannelSource[]{PrefDefinitions.homeVodFirst, PrefDefinitions.homeVodSecond, PrefDefinitions.homeVodThird}));
                return Unit.INSTANCE;
            default:
                // The name is appended unescaped, so it must already be a valid path segment for
                // the link.
                Uri parse = Uri.parse("https://t.me/" + str);
                N4.f_2 lazyConfig = NetworkFlags.featureA;
                // When isFeatureG is true the link is shown as a QR code instead of being opened
                // on this device.
                if (NetworkFlags.isFeatureG()) {
                    new QrCodeDialog(null, parse.toString(), false).showDialog(activity);
                } else {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        // getPackageInfo throws when the messenger app is missing. That exception,
                        // or a failure to start the activity, is caught and turned into a short
                        // message instead of a crash.
                        packageManager.getPackageInfo("org.telegram.messenger", 1);
                        activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    } catch (Exception unused) {
                        DialogUtils.showMessage(activity, "Telegram not installed", null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
