/*
 * Full-panel dialog that hosts a FavoritesPanel built from a shared BasePresenter. showDialog
 * shows the dialog, installs three callbacks on the presenter that point back to this dialog, and
 * then builds the panel inside the holder view.
 */
package app.dialogs;

import kotlin.Unit;
import android.app.Activity;
import android.view.ViewGroup;

import app.actions.ActionDispatcher2;
import app.actions.SwitchLambda;
import app.actions.TaskDispatcher;
import app.favorites.BasePresenter;
import app.favorites.FavoritesPanel;
import app.guide.Channel;
import app.guide.Program;

import studio.daldefen.ottnavigator.R;

public final class OptionsDialog extends BaseDialog {

    public final BasePresenter<androidx.leanback.widget.Presenter.ViewHolder, Object> listState;
    public final Z4.p_2<Channel, Program, Unit> onSelect;
    public final Z4.l_2<Channel, Unit> onChannelSelected;

    public OptionsDialog(BasePresenter<androidx.leanback.widget.Presenter.ViewHolder, Object> liststate, Z4.p_2<Channel, Program, Unit> onselect, Z4.l_2<Channel, Unit> oncancel, int i) {
        super(20);
        // Bit flags in i null out the optional callbacks: bit 2 drops onselect and bit 4 drops
        // oncancel, so i = 6 leaves both null and i = 0 keeps both.
        Z4.p_2<Channel, Program, Unit> onselect2 = (i & 2) != 0 ? null : onselect;
        Z4.l_2<Channel, Unit> oncancel2 = (i & 4) != 0 ? null : oncancel;
        this.listState = liststate;
        this.onSelect = onselect2;
        // The oncancel argument is stored under the name onChannelSelected.
        this.onChannelSelected = oncancel2;
    }

    @Override
    public int getLayoutId() { return R.layout.bfav_fullpanel; }

    @Override
    public int getContentViewId() { return R.id.bbfav_panel_holder; }

    @Override
    public void showDialog(Activity activity) {
        super.showDialog(activity);
        ViewGroup contentView = (ViewGroup) dialog.findViewById(R.id.bbfav_panel_holder);
        dialog.show();
        // All three callbacks are set on listState before FavoritesPanel is constructed with it.
        this.listState.onGroupSelected = new SwitchLambda(12, this);
        this.listState.onChannelSelected = new ActionDispatcher2(5, this);
        this.listState.onEmpty = new TaskDispatcher(13, this);
        new FavoritesPanel(contentView, activity, this.listState, true);
    }
}
