package app.favorites;

import kotlin.Unit;
import android.app.Activity;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.catalog.PlaybackNotifier;
import app.defaults.Catalog;
import app.guide.Program;
import app.prefs.ChannelSource;
import app.settings2.AppSettings;
import app.settings2.ScreenState;
import app.store.StoreGroup;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * One-argument functions chosen by kind:
 * 0-2 the key programs are grouped under in the catalogue rows (their title);
 * 3-4 the card holder built for a channel or group card view;
 * 7 the settings saved per profile (dropped with a deleted profile);
 * 8-9 the stores and settings a backup restores (timers and internal values are left out);
 * 10, 17, 19 the listener call made after the feature flags changed or a backup was restored (reload)
 * and once started (ready);
 * 11, 18 the visibility and title of the provider rows of the settings;
 * 23-29 the display-mode rows of the player settings (frame-rate matching and fixed mode).
 */
public final class Filter implements Z4.l_2 {
    public final int kind;

    public Filter(int kind) {
        this.kind = kind;
    }

    private static Display.Mode[] supportedModes(Activity activity) {
        if (Build.VERSION.SDK_INT < 23 || activity == null) {
            return new Display.Mode[0];
        }
        return activity.getWindowManager().getDefaultDisplay().getSupportedModes();
    }

    private static String modeLabel(Display.Mode mode) {
        return mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight() + ", " + mode.getRefreshRate() + " fps";
    }

    @Override
    public Object b(Object argument) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return ((Program) argument).getDisplayTitle();
            case 3:
            case 4:
                return new ContentRowPresenter.ChannelViewHolder((View) argument);
            case 7:
                return ((ChannelSource) argument).perProfile;
            case 8:
                return argument != StoreGroup.TimedBits;
            case 9:
                return !((ChannelSource) argument).disabled;
            case 10:
            case 17:
                ((PlaybackNotifier.PlaybackListener) argument).onSeek();
                return Unit.INSTANCE;
            case 11:
                return Catalog.hasProviders();
            case 18:
                return NavigatorApplication.instance.getString(R.string.navigator_menu_status);
            case 19:
                ((PlaybackNotifier.PlaybackListener) argument).onReady();
                return Unit.INSTANCE;
            case 23:
                return Build.VERSION.SDK_INT >= 23;
            case 24: {
                ArrayList<String> lines = new ArrayList<>();
                for (Display.Mode mode : supportedModes(((ScreenState) argument).activity)) {
                    lines.add(modeLabel(mode));
                }
                return lines;
            }
            case 25:
                return NavigatorApplication.instance.getString(R.string.afr_resolution);
            case 26:
                return "res".equals(AppSettings.AutoFrameRate.getString(true));
            case 27:
                return 1105;
            case 28: {
                Map<String, String> choices = new LinkedHashMap<>();
                choices.put("", NavigatorApplication.instance.getString(R.string.no));
                for (Display.Mode mode : supportedModes(((ScreenState) argument).activity)) {
                    choices.put(String.valueOf(mode.getModeId()), modeLabel(mode));
                }
                return choices;
            }
            case 29: {
                // Applies the chosen mode to the settings screen's window; "" (off) lets the
                // system choose.
                Activity activity = ((ScreenState) argument).activity;
                if (Build.VERSION.SDK_INT >= 23 && activity != null) {
                    String value = AppSettings.FixedScreenMode.getString(true);
                    int modeId = 0;
                    try {
                        modeId = value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
                    } catch (NumberFormatException ignored) {
                    }
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.preferredDisplayModeId = modeId;
                    activity.getWindow().setAttributes(params);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
