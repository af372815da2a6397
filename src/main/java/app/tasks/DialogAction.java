package app.tasks;

import android.app.Activity;
import android.content.Context;
import app.core.Unit;
import app.dialogs.SearchInputDialog;
import app.functions.Supplier;
import app.guide.Category;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class DialogAction implements Supplier {
    public final int id;
    public final Activity activity;
    public final Category group;
    public final Supplier onDone;

    public DialogAction(Category category, Activity activity, Supplier supplier, int id) {
        this.id = id;
        this.group = category;
        this.activity = activity;
        this.onDone = supplier;
    }

    @Override // Supplier
    public final Object invoke() {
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
