/*
 * Runs one of four dialog actions for a channel category, picked by id: ids 0 and 2 open the main
 * menu, id 1 opens the difficulty menu, and any other id opens a rename prompt. The stored
 * activity, category and completion supplier are passed through to whichever menu or dialog is
 * opened.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import kotlin.Unit;
import app.dialogs.SearchInputDialog;
import app.guide.Category;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class DialogAction implements Z4.a_2 {
    public final int id;
    public final Activity activity;
    public final Category group;
    public final Z4.a_2 onDone;

    public DialogAction(Category category, Activity activity, Z4.a_2 supplier, int id) {
        this.id = id;
        this.group = category;
        this.activity = activity;
        this.onDone = supplier;
    }

    @Override // Supplier
    public final Object c() {
        switch (this.id) {
            case 0:
                ChannelMenus.showMainMenu(this.onDone, null, this.activity, this.group);
                return Unit.INSTANCE;
            case 1:
                ChannelMenus.showDifficultyMenu(this.onDone, this.activity, this.group);
                return Unit.INSTANCE;
            case 2:
                ChannelMenus.showMainMenu(this.onDone, null, this.activity, this.group);
                return Unit.INSTANCE;
            default:
                // The rename prompt is prefilled with the category's current name, and
                // ChannelRenameCallback receives the category and the completion supplier.
                Context context = NavigatorApplication.instance;
                SearchInputDialog searchInputDialog = new SearchInputDialog(context.getString(R.string.prompt_name), false, null, 14);
                Category category = this.group;
                SearchInputDialog.setTexts(searchInputDialog, category.name, null, 2);
                ChannelRenameCallback channelRenameCallback = new ChannelRenameCallback(category, this.onDone, 1);
                searchInputDialog.show(this.activity, null, channelRenameCallback);
                return Unit.INSTANCE;
        }
    }
}
