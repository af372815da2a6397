/*
 * Applies one options-menu action for the video list, picked by id, mostly by writing a setting
 * and reloading the owner's list. Ids 0 to 4 change a setting and reload, id 5 reopens the
 * options, id 6 shows a layout chooser, id 7 flips the owner's initialized flag and any other id
 * refreshes the sorter and shows a hint. Several items in the layout chooser point back to ids 3
 * and 4 of this class.
 */
package app.tasks;

import android.content.Context;
import app.catalog.CatalogManager;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.dialogs.TimedHintPopup;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.ChannelSource;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class SettingsActions implements Z4.a_2 {
    public final int id;
    public final OptionsMenu owner;

    public SettingsActions(OptionsMenu bottomMenu, int id) {
        this.id = id;
        this.owner = bottomMenu;
    }

    @Override // Supplier
    public final Object c() {
        OptionsMenu optionsMenu = this.owner;
        switch (this.id) {
            case 0:
                ChannelSource source = PrefDefinitions.vodDirUp;
                // The stored value is read back after the toggle so the owner's copy in
                // settings.dirUp matches what was saved.
                source.set(!source.getBoolean());
                optionsMenu.owner.settings.dirUp = source.getBoolean();
                // The setting toggles reload with true while the description and card settings
                // reload with false.
                optionsMenu.owner.reload(true);
                return Unit.INSTANCE;
            case 1:
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodWDesc, "auto");
                optionsMenu.owner.reload(false);
                return Unit.INSTANCE;
            case 2:
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodWDesc, "");
                optionsMenu.owner.reload(false);
                return Unit.INSTANCE;
            case 3:
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodCards, "card");
                optionsMenu.owner.reload(false);
                return Unit.INSTANCE;
            case 4:
                AppSettings.Companion.set(AppSettings.companion, AppSettings.VodCards, "");
                optionsMenu.owner.reload(false);
                return Unit.INSTANCE;
            case 5:
                optionsMenu.showOptions();
                return Unit.INSTANCE;
            case 6:
                Context context = NavigatorApplication.instance;
                ActionPopup actionPopup = new ActionPopup(6, null, context.getString(R.string.filters_holder), false);
                context = NavigatorApplication.instance;
                String listLabel = context.getString(R.string.conf_option_dir_list);
                AppSettings vodCards = AppSettings.VodCards;
                // Each of the five layout items is checked only when the stored VodCards value
                // matches it: "list", "card", "card_s", an empty string or "vert".
                boolean isList = Intrinsics.areEqual(vodCards.getString(true), "list");
                VodDialogAction listAction = new VodDialogAction(optionsMenu, 3);
                ActionPopup.addItem(actionPopup, listLabel, null, null, false, false, null, null, null, null, null, isList, false, null, null, null, false, listAction, 64510);
                context = NavigatorApplication.instance;
                String gridLabel = context.getString(R.string.conf_option_dir_grid);
                boolean isGrid = Intrinsics.areEqual(vodCards.getString(true), "card");
                // The grid and default items route to ids 3 and 4 here, which write "card" and an
                // empty string, while the list, small-grid and vertical items use VodDialogAction.
                SettingsActions gridAction = new SettingsActions(optionsMenu, 3);
                ActionPopup.addItem(actionPopup, gridLabel, null, null, false, false, null, null, null, null, null, isGrid, false, null, null, null, false, gridAction, 64510);
                context = NavigatorApplication.instance;
                String smallGridLabel = context.getString(R.string.conf_option_dir_grid_s);
                boolean isSmallGrid = Intrinsics.areEqual(vodCards.getString(true), "card_s");
                VodDialogAction smallGridAction = new VodDialogAction(optionsMenu, 4);
                ActionPopup.addItem(actionPopup, smallGridLabel, null, null, false, false, null, null, null, null, null, isSmallGrid, false, null, null, null, false, smallGridAction, 64510);
                context = NavigatorApplication.instance;
                String defaultLabel = context.getString(R.string.conf_mode_layout_default);
                boolean isDefault = Intrinsics.areEqual(vodCards.getString(true), "");
                SettingsActions defaultAction = new SettingsActions(optionsMenu, 4);
                ActionPopup.addItem(actionPopup, defaultLabel, null, null, false, false, null, null, null, null, null, isDefault, false, null, null, null, false, defaultAction, 64510);
                context = NavigatorApplication.instance;
                String verticalLabel = context.getString(R.string.conf_option_dir_vertical);
                boolean isVertical = Intrinsics.areEqual(vodCards.getString(true), "vert");
                VodDialogAction verticalAction = new VodDialogAction(optionsMenu, 5);
                ActionPopup.addItem(actionPopup, verticalLabel, null, null, false, false, null, null, null, null, null, isVertical, false, null, null, null, false, verticalAction, 64510);
                actionPopup.show(optionsMenu.owner.getActivity());
                return Unit.INSTANCE;
            case 7:
                optionsMenu.owner.initialized ^= true;
                optionsMenu.owner.reload(true);
                return Unit.INSTANCE;
            default:
                // The refresh progress and a new result holder are handed to ActionTask3 with id
                // 12, which the hint popup carries.
                CatalogManager.LoadProgress newProgress = Scheduler.sorter.refreshAll(true);
                a5.k_2 resultHolder = new a5.k_2();
                Context appContext = NavigatorApplication.instance;
                new TimedHintPopup(appContext.getString(R.string.sort_key_number), new ActionTask3(newProgress, resultHolder, optionsMenu, 12)).show(optionsMenu.owner.getActivity());
                return Unit.INSTANCE;
        }
    }
}
