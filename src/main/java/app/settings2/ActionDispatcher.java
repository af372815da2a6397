/*
 * Packs many small settings-screen callbacks into one class, and the constant index set at
 * construction picks the behaviour that b runs. Some branches return display text from string
 * resources or fixed values, and some compute availability flags. Others act on a ScreenState
 * argument by opening system settings or dialogs, or by scheduling a guide load. Branches 12 and
 * 27 create further instances of this class (indices 25 and 29) and hand them to dialogs, so one
 * index supplies the reaction or text used by another. The argument's type is fixed by the index
 * and is not checked before the cast.
 */
package app.settings2;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.action.SelectionHandler;
import app.actions.CallbackDispatcher;
import app.actions.ChoiceDialog;
import app.content.TitleFilter;
import app.defaults.Catalog;
import app.dialogs.QrCodeDialog;
import app.dialogs.SearchInputDialog;
import app.epg2.GuideSettings;
import app.core.AppGlobals;
import app.live.player.BitFlags;
import app.live.player.Presets;
import app.net.HttpClient;
import app.options.ChoiceOption;
import app.settings.DeviceInfo;
import app.settings.NetworkFlags;
import app.settings.SystemHelper;
import app.grid.GridRow;
import app.text.StringExt;
import app.text.StringMatcher;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * Every index outside 0–28 reaches the default branch, which treats the argument as a
 * NetworkFlags.Option.
 */
public final class ActionDispatcher implements Z4.l_2 {
    /**
     * Never changes after construction, so an instance always runs the same branch of b.
     */
    public final int index;

    public ActionDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.index) {
            case 0: {
                return NavigatorApplication.instance.getString(R.string.settings_mic_visibility);
            }
            case 1: {
                ((ScreenState) obj).activity.startActivity(new Intent("android.settings.SETTINGS"));
                return Unit.INSTANCE;
            }
            case 2: {
                return NavigatorApplication.instance.getString(R.string.settings_local_epg_hours);
            }
            case 3: {
                ScreenState screenState = (ScreenState) obj;
                String title = NavigatorApplication.instance.getString(R.string.sys_info);
                String format = DeviceInfo.format(SystemHelper.getInstallId());
                String str = Build.DEVICE;
                // Joins three lines with newlines: the formatted install id, the device name
                // followed by " RB" and the current flags, and the HTTP client's user agent.
                String info = O4.n_2.D(O4.i_2.g(new String[]{format, str + " RB" + BitFlags.flags, HttpClient.userAgent(HttpClient.INSTANCE, 3)}), "\n", null, null, null, 62);
                new QrCodeDialog(title, info, true).showDialog(screenState.activity);
                return Unit.INSTANCE;
            }
            case 4: {
                if (NetworkFlags.isEnabled() && Build.VERSION.SDK_INT >= 26) {
                    boolean enabled = app.runtime.Features.enabled;
                }
                return Boolean.FALSE;
            }
            case 5: {
                return NavigatorApplication.instance.getString(R.string.settings_media_player);
            }
            case 6: {
                return 1262;
            }
            case 7: {
                return NavigatorApplication.instance.getString(R.string.search);
            }
            case 8: {
                return new ChoiceOption(58);
            }
            case 9: {
                Activity activity = ((ScreenState) obj).activity;
                // Only a MainActivity has a browse fragment, so in any other activity, or when no
                // fragment is current, the branch does nothing.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity == null) {
                    return Unit.INSTANCE;
                }
                BrowseFragment browseFragment = mainActivity.currentFragment();
                if (browseFragment == null) {
                    return Unit.INSTANCE;
                }
                System.currentTimeMillis();
                System.currentTimeMillis();
                boolean bl = true;
                GridRow gridRow = browseFragment.kindRow;
                // The home-bar setting defaults to true, so the kind row stays visible (0) unless
                // the setting is stored as false, which removes it from layout (8).
                if (!AppSettings.HomeBarLft.getBoolean(true)) {
                    bl = false;
                }
                gridRow.gridView.setVisibility(bl ? 0 : 8);
                return Unit.INSTANCE;
            }
            case 10: {
                return !NetworkFlags.isRestricted();
            }
            case 11: {
                return NavigatorApplication.instance.getString(R.string.settings_mic_sensitivity);
            }
            case 12: {
                ScreenState screenState = (ScreenState) obj;
                // The search dialog opens only when the screen state allows the menu.
                if (!screenState.showMenu) {
                    return Unit.INSTANCE;
                }
                String title = NavigatorApplication.instance.getString(R.string.search);
                SearchInputDialog searchInputDialog = new SearchInputDialog(title, true, null, 4);
                DialogCallback dialogCallback = new DialogCallback(screenState, 3);
                // Instance 25 receives each entered title and either toggles the preset flag or
                // passes the title to the title filter.
                ActionDispatcher titleHandler = new ActionDispatcher(25);
                searchInputDialog.show(screenState.activity, dialogCallback, titleHandler);
                return Unit.INSTANCE;
            }
            case 13: {
                return NavigatorApplication.instance.getString(R.string.timeshift_length);
            }
            case 14: {
                return NavigatorApplication.instance.getString(R.string.program_reminder);
            }
            case 15: {
                return NavigatorApplication.instance.getString(R.string.timeshift_buffer);
            }
            case 16: {
                ScreenState screenState = (ScreenState) obj;
                // True only while no playlist backup exists.
                return !screenState.hasPlaylistBackup;
            }
            case 17: {
                return new ChoiceOption(73);
            }
            case 18: {
                return 1695;
            }
            case 19: {
                return new ChoiceOption(54);
            }
            case 20: {
                String catalogTitle = NavigatorApplication.instance.getString(R.string.catalog_settings);
                // Produces the catalog settings title followed by the VOD EPG label in
                // parentheses.
                return StringUtils.concat(catalogTitle, " (", NavigatorApplication.instance.getString(R.string.vod_epg), ")");
            }
            case 21: {
                return Catalog.snapshot();
            }
            case 22: {
                String settingsTitle = NavigatorApplication.instance.getString(R.string.settings);
                // Joins the settings title, a colon, the home label and a trailing ellipsis
                // character.
                return StringUtils.concat(settingsTitle, ": ", NavigatorApplication.instance.getString(R.string.home), "\u2026");
            }
            case 23: {
                Object session = AppState.sessionLiveData.getValue();
                return session != null;
            }
            case 24: {
                ScreenState screenState = (ScreenState) obj;
                // With no session, no load is scheduled; the pending callback runs instead, if one
                // is set.
                if (AppState.sessionLiveData.getValue() == null) {
                    Z4.a_2<Unit> pendingCallback = screenState.pendingCallback;
                    if (pendingCallback != null) {
                        pendingCallback.c();
                    }
                } else {
                    GuideSettings settings = (GuideSettings) AppState.sessionLiveData.getValue();
                    // The session value is read again and may be null here, in which case nothing
                    // is scheduled.
                    if (settings == null) {
                        return Unit.INSTANCE;
                    }

                    // The delay is -1, so the check below always takes its first path and the load
                    // task is posted to the main handler without delay.
                    long delay = Integer.valueOf(-1).longValue();
                    EpgLoadTask actionDispatcher2 = new EpgLoadTask(screenState.activity, settings);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(actionDispatcher2);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(actionDispatcher2, delay);
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                String title = (String) obj;
                // A matching title toggles the preset flag; any other title is checked while the flag is off
                boolean z = true;
                // A matching title leaves z true, so it is never passed to checkTitle; with the
                // flag off, a matching title switches it on, while a non-matching title sets z to
                // false and is checked.
                if (StringExt.contains(title, (String) Presets.value.getValue(), false)) {
                    Presets.enabled ^= true;
                } else {
                    z = Presets.enabled;
                }
                if (!z) {
                    TitleFilter.checkTitle(title);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                return "System intents";
            }
            case 27: {
                ScreenState screenState = (ScreenState) obj;
                Activity activity = screenState.activity;
                Z4.a_2<Unit> pendingCallback = screenState.pendingCallback;
                List options = (List) NetworkFlags.options.getValue();
                String sources = PrefDefinitions.sourceList.getValue();
                List selectedKeys;
                if (sources != null) {
                    // The stored comma-separated source list becomes the selected keys; a null
                    // value gives an empty list, so no option starts selected.
                    selectedKeys = StringExt.split(sources, new String[]{","}, 0, 6);
                } else {
                    selectedKeys = EmptyList.INSTANCE;
                }
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(pendingCallback, 4);
                // Instance 29 falls through to the default branch, so the dialog labels each
                // option by its label field.
                ActionDispatcher labelProvider = new ActionDispatcher(29);
                ChoiceDialog choiceDialog = new ChoiceDialog<>(activity, options, callbackDispatcher, labelProvider);
                ArrayList arrayList = new ArrayList<>();
                // Keeps options in their list order rather than the order of the stored keys, and
                // a key repeated in the string still adds its option only once.
                for (Object option : options) {
                    if (selectedKeys.contains(((NetworkFlags.Option) option).key)) {
                        arrayList.add(option);
                    }
                }
                // Submits the pre-selected options; the selection handler receives the stored keys
                // and the activity.
                choiceDialog.submit(arrayList, new SelectionHandler(selectedKeys, 2, activity));
                return Unit.INSTANCE;
            }
            case 28: {
                boolean enabled = app.runtime.Features.enabled;
                // Same availability rule as branch 10: the entry is available unless the network
                // is restricted.
                return !NetworkFlags.isRestricted();
            }
            default:
                // Serves as the label provider that branch 27 passes to its choice dialog.
                return ((NetworkFlags.Option) obj).label;
        }
    }
}
