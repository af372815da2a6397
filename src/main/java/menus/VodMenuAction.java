/*
 * Runs one action of the VOD options menu per kind: open a search dialog, write a display setting,
 * show the options, or build a popup of three description choices. Cases 1 and 3 to 6 and the
 * default change stored settings and then call reload(false), so the owner screen redraws with the
 * new values. Case 7 uses a new instance of this class with kind 1 as the action of its first
 * item.
 */
package menus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.actions.SwitchLambda;
import app.dialogs.ActionPopup;
import app.dialogs.SearchInputDialog;
import app.prefs.ChannelSource;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.tasks.OptionsMenu;
import app.tasks.SettingsActions;
import studio.daldefen.ottnavigator.NavigatorApplication;

// Menu actions of the VOD screen, chosen by kind.
public final class VodMenuAction implements Z4.a_2 {
    /**
     * Selects the branch of c(). Values 0 to 7 have their own case, and any other value runs the
     * default.
     */
    public final int kind;
    public final OptionsMenu menu;

    public VodMenuAction(OptionsMenu menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // Shows the search dialog in the owner's M() context, with SettingsActions kind 5
                // and SwitchLambda 9 passed as its callbacks.
                new SearchInputDialog(NavigatorApplication.instance.getString(2131951653), false, null, 14).show(this.menu.owner.M(), new SettingsActions(this.menu, 5), new SwitchLambda(9, this.menu));
                return Unit.INSTANCE;
            case 1:
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodWDesc, "yes");
                this.menu.owner.reload(false);
                return Unit.INSTANCE;
            case 2:
                this.menu.showOptions();
                return Unit.INSTANCE;
            case 3:
                // Cases 3, 4 and 5 differ only in the VodCards value they store: list, card_s or
                // vert.
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodCards, "list");
                this.menu.owner.reload(false);
                return Unit.INSTANCE;
            case 4:
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodCards, "card_s");
                this.menu.owner.reload(false);
                return Unit.INSTANCE;
            case 5:
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodCards, "vert");
                this.menu.owner.reload(false);
                return Unit.INSTANCE;
            case 6:
                AppSettings.Companion companion = AppSettings.companion;
                AppSettings setting = AppSettings.VodWithDirs;
                // Reads VodWithDirs with getBoolean(true) and stores the opposite, so true becomes
                // false and false becomes true.
                AppSettings.Companion.set(companion, setting, !setting.getBoolean(true));
                this.menu.owner.reload(false);
                return Unit.INSTANCE;
            case 7:
                OptionsMenu vodMenu = this.menu;
                ActionPopup actionPopup = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131951881), false);
                // Each of the three items is checked when VodWDesc equals its own value: yes, auto
                // or no. Picking yes runs kind 1 above, and the other two run SettingsActions 1
                // and 2.
                ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952684), null, null, false, false, null, null, null, null, null, Intrinsics.areEqual(AppSettings.VodWDesc.getString(true), "yes"), false, null, null, null, false, new VodMenuAction(vodMenu, 1), 64510);
                ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131951677), null, null, false, false, null, null, null, null, null, Intrinsics.areEqual(AppSettings.VodWDesc.getString(true), "auto"), false, null, null, null, false, new SettingsActions(vodMenu, 1), 64510);
                ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(2131952339), null, null, false, false, null, null, null, null, null, Intrinsics.areEqual(AppSettings.VodWDesc.getString(true), "no"), false, null, null, null, false, new SettingsActions(vodMenu, 2), 64510);
                actionPopup.show(vodMenu.owner.M());
                return Unit.INSTANCE;
            default:
                ChannelSource vodNoName = PrefDefinitions.vodNoName;
                vodNoName.set(!vodNoName.getBoolean());
                AppSettings withDirs = AppSettings.VodWithDirs;
                // Whichever way vodNoName flips, VodWithDirs ends up false. It is cleared when
                // true and left alone when false.
                if (withDirs.getBoolean(true)) {
                    AppSettings.Companion.set(AppSettings.companion, withDirs, !withDirs.getBoolean(true));
                }
                this.menu.owner.reload(false);
                return Unit.INSTANCE;
        }
    }
}
