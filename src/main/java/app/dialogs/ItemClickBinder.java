/*
 * Callback bound to an EpgController with two behaviours by type: 0 treats the argument as a
 * category and hands it to playOrShow, and any other type builds a group holder for a view,
 * created as an inner instance of that controller.
 */
package app.dialogs;

import kotlin.Unit;
import android.view.View;

import app.guide.Category;

public final class ItemClickBinder implements Z4.l_2 {
    public final int type;
    public final EpgController controller;

    public ItemClickBinder(EpgController epgController, int i) {
        this.type = i;
        this.controller = epgController;
    }

    @Override
    public final Object b(Object obj) {
        EpgController epgController = this.controller;
        switch (this.type) {
            case 0:
                EpgController.playOrShow(epgController, (Category) obj, null, null, null, 30);
                return Unit.INSTANCE;
            default:
                return epgController.new GroupHolder((View) obj);
        }
    }
}
