/*
 * A non-dimmable dialog whose layout depends on selected and whose content view id depends on
 * DialogUtils.isCompact.
 */
package app.dialogs;

import android.app.Activity;

import kotlin.Unit;
import app.settings.DialogUtils;

public final class ToolbarItem extends BaseDialog {
    public final boolean selected;
    public final Z4.a_2<Unit> onClick;

    public ToolbarItem(boolean selected, Z4.a_2<Unit> onClick) {
        super(8);
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final boolean isDimmable() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return selected ? 2131623968 : 2131623966;
    }

    @Override
    public final int getContentViewId() {
        return DialogUtils.isCompact(null) ? 2131428531 : 2131428703;
    }

    @Override
    public final void showDialog(Activity activity) {
        super.showDialog(activity);
        // onClick runs after the base showDialog and before dialog.show(), so any work it does
        // happens before the dialog becomes visible.
        onClick.invoke();
        dialog.show();
    }

    @Override
    public final int getPreferredLayoutId() {
        return 2131623969;
    }
}
