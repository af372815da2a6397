/*
 * Produces values for the player's settings screens by picking one branch with the kind number
 * fixed when the object is built: branches 0 to 28 each have their own code, and every other
 * number uses the default branch. Results are localized labels, ChoiceOption objects, maps from
 * stored setting values to display labels, profile and tier data, or side effects. The side
 * effects push a changed setting into a running PlayerActivity's overlay or HUD and then return
 * Unit. Those side-effect branches act only when the ScreenState's activity is a PlayerActivity;
 * on any other screen they return without doing anything.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.catalog.ProfileManager;
import app.collections.ArrayUtils;
import app.collections.CollectionCapacity;
import app.collections.CollectionUtils;
import app.collections.MapUtils;
import kotlin.Unit;
import app.options.ChoiceOption;
import app.player.listeners.ScaleLayoutUtils;
import app.premium.PremiumSnapshot;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

/**
 * A single class serves many player settings entries: instances differ only in kind, and all work
 * happens in b.
 */
public final class PlayerOptionsFactory implements Z4.l_2 {
    /**
     * Selects the switch branch in b. Values 0 to 28 have their own branch, and any other value
     * falls to the "any" label.
     */
    public final int kind;

    public PlayerOptionsFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is cast to ScreenState before the switch, so an object of another type throws
     * ClassCastException even for branches that never use it.
     */
    @Override
    public final Object b(Object obj) {
        PlayerActivity player;
        int selected = this.kind;
        ScreenState it = (ScreenState) obj;
        switch (selected) {
            case 0:
                Context context = NavigatorApplication.instance;
                // Appends a horizontal ellipsis to the localized label.
                return (context != null ? context : null).getString(R.string.Placement).concat("\u2026");
            case 1:
                return new ChoiceOption(37);
            case 2:
                // Only a PlayerActivity has an overlay to update; a null or non-player activity
                // leaves player null, and the branch just returns Unit.
                Activity activity = it.activity;
                if (activity instanceof PlayerActivity) {
                    player = (PlayerActivity) activity;
                } else {
                    player = null;
                }
                if (player != null) {
                    PlayerLayerOverlayView overlay = player.overlayView;
                    if (overlay == null) {
                        overlay = null;
                    }
                    if (overlay != null) {
                        HudInfoView info = overlay.getHudInfo();
                        if (info != null) {
                            // Re-applies the HUD info view's position so that a changed position
                            // setting shows immediately.
                            info.applyPosition();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                return new ChoiceOption(94);
            case 4:
                Context context2 = NavigatorApplication.instance;
                return (context2 != null ? context2 : null).getString(2131951860);
            case 5:
                Context context3 = NavigatorApplication.instance;
                return (context3 != null ? context3 : null).getString(2131952579);
            case 6:
                Activity activity2 = it.activity;
                if (activity2 instanceof PlayerActivity) {
                    player = (PlayerActivity) activity2;
                } else {
                    player = null;
                }
                if (player != null) {
                    PlayerLayerOverlayView overlay = player.overlayView;
                    if (overlay == null) {
                        overlay = null;
                    }
                    if (overlay != null) {
                        // Pushes the current HudArchiveMarker setting into the live overlay.
                        overlay.setShowArchiveMarker(AppSettings.HudArchiveMarker.getBoolean(true));
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Context context4 = NavigatorApplication.instance;
                return (context4 != null ? context4 : null).getString(R.string.only_portrait_hint);
            case 8:
                return 1733;
            case 9:
                if (it.activity instanceof PlayerActivity) {
                    // Looks up the stored ShowClockInPlayer string in positionOptions; the found
                    // value's j field is the corner index. An unknown key yields corner 0.
                    N4.d_2 size = (N4.d_2) ((Map) AppSettings.positionOptions.getValue()).get(AppSettings.ShowClockInPlayer.getString(true));
                    int corner = size != null ? ((Number) size.j).intValue() : 0;
                    PlayerLayerOverlayView view2 = ((PlayerActivity) it.activity).overlayView;
                    if (view2 == null) {
                        view2 = null;
                    }
                    ScaleLayoutUtils.applyOverlayPosition(view2.getCurrent_time_overlay(), corner);
                }
                return Unit.INSTANCE;
            case 10:
                Context context5 = NavigatorApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                String string = context5.getString(R.string.static_overlay);
                Context context6 = NavigatorApplication.instance;
                // Builds a label of the form "<static overlay> (<experimental>)".
                return StringUtils.concat(string, " (", (context6 != null ? context6 : null).getString(R.string.experimental), ")");
            case 11:
                Activity activity3 = it.activity;
                if (activity3 instanceof PlayerActivity) {
                    player = (PlayerActivity) activity3;
                } else {
                    player = null;
                }
                if (player != null) {
                    PlayerHud hud = player.hud;
                    if (hud == null) {
                        hud = null;
                    }
                    if (hud != null) {
                        // Refreshes the live HUD so that it reflects the changed setting.
                        hud.refresh();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                Context context7 = NavigatorApplication.instance;
                return (context7 != null ? context7 : null).getString(R.string.NetworkWatch);
            case 13:
                // Keys are seconds stored as strings. Two values are special: 0 gets a label from
                // resource 2131951976, and 999 gets the "auto hold" label. Every other value is
                // written as a number of seconds, e.g. 15 gives "15 " followed by the localized
                // "seconds" string.
                Iterable values = ArrayUtils.asList(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 15, 20, 25, 30, 999});
                int collectionSizeOrInitialCapacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(values));
                if (collectionSizeOrInitialCapacity < 16) {
                    collectionSizeOrInitialCapacity = 16;
                }
                // The capacity is sized from the 16 values but never drops below 16; LinkedHashMap
                // keeps the listed order.
                LinkedHashMap map = new LinkedHashMap(collectionSizeOrInitialCapacity);
                for (Object element : values) {
                    int seconds = ((Number) element).intValue();
                    String key = String.valueOf(seconds);
                    String label;
                    if (seconds != 0) {
                        if (seconds != 999) {
                            Context appContext = NavigatorApplication.instance;
                            if (appContext == null) {
                                appContext = null;
                            }
                            label = StringUtils.concat(seconds, " ", appContext.getString(R.string.seconds));
                        } else {
                            Context appContext = NavigatorApplication.instance;
                            if (appContext == null) {
                                appContext = null;
                            }
                            label = appContext.getString(R.string.auto_hold);
                        }
                    } else {
                        Context appContext = NavigatorApplication.instance;
                        if (appContext == null) {
                            appContext = null;
                        }
                        label = appContext.getString(2131951976);
                    }
                    map.put(key, label);
                }
                return map;
            case 14:
                Context context8 = NavigatorApplication.instance;
                if (context8 == null) {
                    context8 = null;
                }
                String string2 = context8.getString(R.string.ad_once_in_channel);
                // Reads the current premium snapshot. When that snapshot has an "ads_pack" product
                // entry, its value is appended after ". "; otherwise the plain label is returned.
                PremiumSnapshot premiumSnapshot = (PremiumSnapshot) NavigatorApplication.AppAccess.getComponent().snapshotHolder.getValue();
                String adsPack = premiumSnapshot != null ? premiumSnapshot.products.get("ads_pack") : null;
                if (adsPack != null) {
                    return StringUtils.concat(string2, ". ", adsPack);
                }
                return string2;
            case 15:
                return new ChoiceOption(55);
            case 16:
                NavigatorApplication.AppAccess.getComponent();
                Activity activity4 = it.activity;
                return Unit.INSTANCE;
            case 17:
                // Returns the tier label supplied by the application component.
                return NavigatorApplication.AppAccess.getComponent().getTierLabel();
            case 18:
                // Returns a new empty list on each call.
                ArrayList items = new ArrayList();
                androidx.lifecycle.o_2<?> status = AppState.sessionLiveData;
                return items;
            case 19:
                Context context9 = NavigatorApplication.instance;
                return (context9 != null ? context9 : null).getString(R.string.Shadow);
            case 20:
                NavigatorApplication.AppAccess.getComponent();
                // Always returns false.
                return Boolean.FALSE;
            case 21:
                Context context10 = NavigatorApplication.instance;
                return (context10 != null ? context10 : null).getString(R.string.brightness);
            case 22:
                Context context11 = NavigatorApplication.instance;
                // Keys are milliseconds and labels show the same duration in seconds. For example,
                // "333" is labelled "1/3 seconds" and "1500" is labelled "1.5 seconds".
                String concat = "1/10 " + (context11 != null ? context11 : null).getString(R.string.seconds);
                Context context12 = NavigatorApplication.instance;
                String concat2 = "1/5 " + (context12 != null ? context12 : null).getString(R.string.seconds);
                Context context13 = NavigatorApplication.instance;
                String concat3 = "1/3 " + (context13 != null ? context13 : null).getString(R.string.seconds);
                Context context14 = NavigatorApplication.instance;
                String concat4 = "1/2 " + (context14 != null ? context14 : null).getString(R.string.seconds);
                Context context15 = NavigatorApplication.instance;
                String concat5 = "3/4 " + (context15 != null ? context15 : null).getString(R.string.seconds);
                Context context16 = NavigatorApplication.instance;
                String concat6 = "1 " + (context16 != null ? context16 : null).getString(R.string.seconds);
                Context context17 = NavigatorApplication.instance;
                String concat7 = "1.5 " + (context17 != null ? context17 : null).getString(R.string.seconds);
                Context context18 = NavigatorApplication.instance;
                String concat8 = "2 " + (context18 != null ? context18 : null).getString(R.string.seconds);
                Context context19 = NavigatorApplication.instance;
                String concat9 = "3 " + (context19 != null ? context19 : null).getString(R.string.seconds);
                Context context20 = NavigatorApplication.instance;
                String concat10 = "4 " + (context20 != null ? context20 : null).getString(R.string.seconds);
                Context context21 = NavigatorApplication.instance;
                return MapUtils.mapOf(new N4.d_2<>("100", concat), new N4.d_2<>("200", concat2), new N4.d_2<>("333", concat3), new N4.d_2<>("500", concat4), new N4.d_2<>("750", concat5), new N4.d_2<>("1000", concat6), new N4.d_2<>("1500", concat7), new N4.d_2<>("2000", concat8), new N4.d_2<>("3000", concat9), new N4.d_2<>("4000", concat10), new N4.d_2<>("5000", "5 " + (context21 != null ? context21 : null).getString(R.string.seconds)));
            case 23:
                return new ChoiceOption(57);
            case 24:
                Context context22 = NavigatorApplication.instance;
                return (context22 != null ? context22 : null).getString(R.string.numbers);
            case 25:
                Context context23 = NavigatorApplication.instance;
                return (context23 != null ? context23 : null).getString(R.string.channel_icon);
            case 26:
                Context context24 = NavigatorApplication.instance;
                return (context24 != null ? context24 : null).getString(R.string.active);
            case 27:
                // Returns the name of ProfileManager's active profile, read at call time.
                return ProfileManager.activeProfile.name;
            case 28:
                // Returns ProfileManager's static profilesEnabled value as it is at call time.
                return ProfileManager.profilesEnabled;
            default:
                // Fallback for any kind without its own branch: the localized "any" label.
                Context context25 = NavigatorApplication.instance;
                return (context25 != null ? context25 : null).getString(R.string.any);
        }
    }
}
