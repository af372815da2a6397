package app.tasks;

import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.prefs.ChannelSource;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * Entries of the VOD screen's options menu. Kind 0 reloads the catalog afresh, 2 opens the
 * options, 3-5 pick the list, small card and vertical layouts, 6 toggles folders in the grid, 7
 * picks how descriptions show and 8 toggles titles under posters.
 */
public final class VodDialogAction implements Z4.a_2 {
    public final OptionsMenu owner;
    public final int kind;

    public VodDialogAction(OptionsMenu owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        OptionsMenu menu = this.owner;
        switch (this.kind) {
            case 0:
                Scheduler.sorter.refreshAll(false);
                menu.owner.reload(true);
                break;
            case 2:
                menu.showOptions();
                break;
            case 3:
                setCards("list");
                break;
            case 4:
                setCards("card_s");
                break;
            case 5:
                setCards("vert");
                break;
            case 6:
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodWithDirs, !AppSettings.VodWithDirs.getBoolean(true));
                menu.owner.reload(true);
                break;
            case 7: {
                String current = AppSettings.VodWDesc.getString(true);
                ActionPopup popup = new ActionPopup(6, null, NavigatorApplication.instance.getString(R.string.gen_descriptions), false);
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.yes_choice), null, null, false, false, null, null, null, null, null,
                        Intrinsics.areEqual(current, "yes"), false, null, null, null, false, () -> setDescriptions("yes"), 64510);
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.cmn_as_is), null, null, false, false, null, null, null, null, null,
                        Intrinsics.areEqual(current, "no"), false, null, null, null, false, () -> setDescriptions("no"), 64510);
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.auto_choice), null, null, false, false, null, null, null, null, null,
                        !Intrinsics.areEqual(current, "yes") && !Intrinsics.areEqual(current, "no"), false, null, null, null, false, new SettingsActions(menu, 1), 64510);
                popup.show(menu.owner.M());
                break;
            }
            default: {
                ChannelSource noName = PrefDefinitions.vodNoName;
                noName.set(!noName.getBoolean());
                menu.owner.reload(true);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    private void setCards(String layout) {
        AppSettings.Companion.set(AppSettings.companion, AppSettings.VodCards, layout);
        this.owner.owner.reload(false);
    }

    private Unit setDescriptions(String value) {
        AppSettings.Companion.set(AppSettings.companion, AppSettings.VodWDesc, value);
        this.owner.owner.reload(false);
        return Unit.INSTANCE;
    }
}
