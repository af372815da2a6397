/*
 * Returns one value per integer kind: labels, a main-thread Handler, preference toggles, date
 * formatters, a list of system shortcut options, and device checks for TV mode, d-pad or gamepad
 * input, and telephony. c() switches on the kind fixed at construction and recomputes on every
 * call; the toggle kinds flip a stored preference as a side effect, so two calls restore the
 * original value.
 */
package app.dialogs;

import android.app.UiModeManager;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.InputDevice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.collections.ListUtils2;
import kotlin.Unit;
import app.settings.NetworkFlags;
import app.settings.StartupAction;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class DeviceInfoProvider implements Z4.a_2 {
    /**
     * Picks the branch in c(); values outside 0 to 28 fall to the default string.
     */
    public final int kind;

    public DeviceInfoProvider(int type) {
        this.kind = type;
    }

    @Override
    public final Object c() {
        NavigatorApplication app;
        switch (kind){
            case 0:
                // Each getString case requires NavigatorApplication.instance; if it is null the
                // call throws NullPointerException.
                app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131952503);
            case 1:
                app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131952084);
            case 2:
                app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131952408);
            case 3:
                app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131952403);
            case 4:
                app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131952409);
            case 5:
                app = NavigatorApplication.instance;return (app!=null?app:null).getString(2131952410);
            case 6:
                // Composes "label (qualifier)" from two resource strings; cases 7 and 8 differ
                // only in which resources they pair.
                return StringUtils.concat((NavigatorApplication.instance==null?null:NavigatorApplication.instance).getString(2131952683)," (",(NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getString(2131952352),")");
            case 7:
                return StringUtils.concat((NavigatorApplication.instance==null?null:NavigatorApplication.instance).getString(2131952373)," (",(NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getString(2131952421),")");
            case 8:
                return StringUtils.concat((NavigatorApplication.instance==null?null:NavigatorApplication.instance).getString(2131952683)," (",(NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getString(2131952351),")");
            case 9:
                return new Handler(Looper.getMainLooper());
            // Reads the current boolean and stores its negation, so true becomes false and the
            // next call turns it back.
            case 10: PrefDefinitions.quickSkipFilter.set(!PrefDefinitions.quickSkipFilter.getBoolean());return Unit.INSTANCE;
            case 11: AppSettings.Companion pb=AppSettings.companion;AppSettings.Companion.set(pb,AppSettings.ProviderQuickSwitch,!AppSettings.ProviderQuickSwitch.getBoolean(true));return Unit.INSTANCE;
            // True only when the animation preference holds exactly 1; any other value, such as 0
            // or 2, gives false.
            case 12:return PrefDefinitions.uiAnimation.getInt() == 1;
            case 13:return AppSettings.NoCategories.getBoolean(true);
            case 14:return PrefDefinitions.listWepg.getBoolean();
            case 15:return Unit.INSTANCE;
            // Resets the filter script preference to null.
            case 16:PrefDefinitions.filterJs.set(null);return Unit.INSTANCE;
            case 17: return AppSettings.VideoPreview.getBoolean(true) && AppSettings.Desc2Click.getBoolean(true);
            case 18:return new SimpleDateFormat("EEEE, d MMMM",Locale.getDefault());
            case 19:return (NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getPackageManager();
            // night mode
            case 20: return NetworkFlags.isFeatureG() && ((NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getResources().getConfiguration().uiMode & 0x30)==32;
            case 21:return (NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getApplicationInfo();
            case 22:
                // Three shortcuts are always present; each Option takes an id, a display label, a
                // number, an intent action, an optional category and component, and a final int
                // that is 48, 32 or 16 here.
                ArrayList opts = new ArrayList();opts.add(new NetworkFlags.Option("settings","Device Settings",73,"android.settings.SETTINGS",null,null,48));opts.add(new NetworkFlags.Option("home","Launcher (Home)",92,"android.intent.action.MAIN","android.intent.category.HOME",null,32));opts.add(new NetworkFlags.Option("wifi","WiFi Settings",62,"android.settings.WIRELESS_SETTINGS",null,null,48));
                if ((Boolean) NetworkFlags.isAmazonDevice.getValue()) {
                    // The Recents shortcut is added only on Amazon devices and names its target
                    // component explicitly.
                    opts.add(new NetworkFlags.Option("am_recent","Recent",30,"com.amazon.tv.action.NAVIGATE_TO_RECENTS",null,"com.amazon.tv.launcher/.deeplink.activity.RecentDeepLinkActivityDI",16));
                }

                // Developer Options is listed only when the global development setting is nonzero;
                // a missing setting counts as 0.
                if (Settings.Global.getInt((NavigatorApplication.instance!=null?NavigatorApplication.instance:null).getContentResolver(), "development_settings_enabled", 0) != 0) {
                    opts.add(new NetworkFlags.Option("dev","Developer Options",83,"android.settings.APPLICATION_DEVELOPMENT_SETTINGS",null,null,48));
                }
                return ListUtils2.toList(opts);
            case 23: {
                Object sys = (NavigatorApplication.instance==null?null:NavigatorApplication.instance).getSystemService("uimode");
                UiModeManager uiModeManager = sys instanceof UiModeManager ? (UiModeManager)sys : null;
                // Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION; a missing service, or one
                // of another type, gives false.
                return uiModeManager != null && uiModeManager.getCurrentModeType() == 4;
            }
            // true with HDMI-CEC or an attached d-pad or gamepad device
            case 24: {
                app = NavigatorApplication.instance;
                N4.f_2 inputManager=new N4.f_2<>(new StartupAction(app!=null?app:null,0));
                // A device with HDMI-CEC returns true at once, without enumerating input devices.
                if (!(app!=null?app:null).getPackageManager().hasSystemFeature("android.hardware.hdmi.cec")) {
                    boolean empty;
                    Iterable iterable = ListUtils2.asIterable(((InputManager)inputManager.getValue()).getInputDeviceIds());
                    ArrayList<InputDevice> result = new ArrayList<>();
                    for (Number oob : (Iterable<Number>) iterable) {
                        // Ids whose device lookup returns null, such as a device removed after the
                        // id list was read, are skipped.
                        int inputDeviceId = oob.intValue();InputDevice input = ((InputManager)inputManager.getValue()).getInputDevice(inputDeviceId);
                        if(input!=null) {result.add(input);}
                    }
                    if (result.isEmpty()) {
                        return false;
                    } else {
                        // 0x201 is InputDevice.SOURCE_DPAD and 0x401 is SOURCE_GAMEPAD; every bit
                        // of a mask must be set, so a plain keyboard with sources 0x101 passes
                        // neither.
                        for (InputDevice device : result) {if ((device.getSources() & 0x201) != 513 && (device.getSources() & 0x401) != 1025) {continue;}
                            return true;}
                    }
                    // Reached when devices exist but none of them is a d-pad or gamepad.
                    empty = false;
                    return empty;
                }
                return true;
            }
            case 25: {
                boolean hasPhone = false;
                if ((NavigatorApplication.instance==null?null:NavigatorApplication.instance).getPackageManager().hasSystemFeature("android.hardware.telephony")) {
                    Object phoneService = (NavigatorApplication.instance==null?null:NavigatorApplication.instance).getSystemService("phone");
                    TelephonyManager telephony = phoneService instanceof TelephonyManager ? (TelephonyManager) phoneService : null;
                    // Needs both the telephony feature and a phone type other than 0
                    // (PHONE_TYPE_NONE), so declaring the feature alone gives false.
                    if ((telephony != null ? telephony.getPhoneType() : 0) != 0) {
                        hasPhone = true;
                    }
                }
                return hasPhone;
            }
            case 26: return "SHA";
            case 27: return "SHA-256";
            case 28: return "Stalker Portal";
            default: return "provider";
        }
    }
}
