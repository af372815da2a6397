/*
 * Shows a dialog for picking a new position for one selected channel or category among the other
 * items. The selected item is removed from the list and index marks the gap where it would go.
 * refresh draws up to three neighbours on each side of that gap. The navigation and reset
 * listeners move index and call refresh until the confirm button reports the final index through
 * onSelected. showDialog must run before refresh or createItemView, because it sets the inflater
 * and both columns.
 */
package app.dialogs;

import kotlin.Unit;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.guide.Category;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.tasks.KeyActionListener;
import Z4.l_2;

public final class ItemListDialog extends BaseDialog {
    /**
     * Gap position in the list without the selected item: 0 is before the first item and
     * items.size() is after the last.
     */
    public int index;
    public final ArrayList<Object> items;
    public LayoutInflater inflater;
    public LinearLayout leftColumn;
    public final l_2<Integer, Unit> onSelected;
    public LinearLayout rightColumn;
    /**
     * Item being placed; showDialog removes it from items.
     */
    public final Object selected;

    public ItemListDialog(ArrayList arrayList, Object obj, Dispatcher onSelected) {
        super(10);
        this.items = arrayList;
        this.selected = obj;
        this.onSelected = onSelected;
        // indexOf gives -1 when obj is absent, and showDialog then does nothing.
        this.index = arrayList.indexOf(obj);
    }

    /**
     * Row label. With num, the prefix is built from the one-based position num + 1 and ". ";
     * without num there is no prefix. Channels show their title, categories their name, and
     * anything else "??".
     */
    public static String formatItem(Object obj, Integer num) {
        String str;
        if (num != null) {
            str = C5.b_2.g(num.intValue() + 1, ". ");
        } else {
            str = "";
        }
        String str2 = obj instanceof Channel ? ((Channel) obj).title : obj instanceof Category ? ((Category) obj).name : "??";
        return m2.b_2.g(str, str2);
    }

    @Override
    public final int getLayoutId() {
        return 2131624281;
    }

    @Override
    public final void showDialog(Activity activity) {
        // An empty list, or a selected item that is not in the list, leaves the dialog unshown.
        if (!this.items.isEmpty() && this.index != -1) {
            Object obj = this.selected;
            ArrayList<Object> arrayList = this.items;
            // The selected item leaves the list; index marks its place among the others.
            arrayList.remove(obj);
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            DialogUtils.setupWindow(activity.getWindow());
            super.showDialog(activity);
            this.inflater = LayoutInflater.from(activity);
            Dialog dialog = this.dialog;
            TrackedDialog alertDialogCompat = null;
            this.leftColumn = (LinearLayout) (dialog == null ? null : dialog).findViewById(2131430091);
            Dialog dialog2 = this.dialog;
            ((TextView) (dialog2 == null ? null : dialog2).findViewById(2131431002)).setText(formatItem(obj, null));
            Dialog dialog3 = this.dialog;
            this.rightColumn = (LinearLayout) (dialog3 == null ? null : dialog3).findViewById(2131430090);
            // The first draw needs both columns, which are found just above.
            refresh();
            Dialog dialog4 = this.dialog;
            (dialog4 == null ? null : dialog4).findViewById(2131428155).setOnClickListener(new ItemNavigationListener(this, 0));
            Dialog dialog5 = this.dialog;
            (dialog5 == null ? null : dialog5).findViewById(2131428154).setOnClickListener(new ResetClickListener(this, 0));
            Dialog dialog6 = this.dialog;
            (dialog6 == null ? null : dialog6).findViewById(2131428151).setOnClickListener(new ItemNavigationListener(this, 1));
            Dialog dialog7 = this.dialog;
            (dialog7 == null ? null : dialog7).findViewById(2131428152).setOnClickListener(new ResetClickListener(this, 1));
            Dialog dialog8 = this.dialog;
            View viewFindViewById = (dialog8 == null ? null : dialog8).findViewById(2131428153);
            viewFindViewById.setOnClickListener(new ItemNavigationListener(this, 2));
            viewFindViewById.setOnKeyListener(new KeyActionListener(1, this));
            viewFindViewById.requestFocus();
            TrackedDialog alertDialogCompat2 = this.dialog;
            (alertDialogCompat2 != null ? alertDialogCompat2 : alertDialogCompat).show();
        }
    }

    @Override
    public final int getPreferredLayoutId() {
        return 2131624282;
    }

    /**
     * Rebuilds both columns around index. Left holds items max(index - 3, 0) to index - 1; right
     * holds index to min(index + 3, size) - 1. Example: index 5 with 8 items gives left 2,3,4 and
     * right 5,6,7; index 0 leaves the left column empty.
     */
    public final void refresh() {
        ViewGroup viewGroup = this.leftColumn;
        if (viewGroup == null) {
            viewGroup = null;
        }
        viewGroup.removeAllViews();
        ViewGroup viewGroup2 = this.rightColumn;
        if (viewGroup2 == null) {
            viewGroup2 = null;
        }
        viewGroup2.removeAllViews();
        int iMax = Math.max(this.index - 3, 0);
        int i = this.index;
        while (iMax < i) {
            ViewGroup viewGroup3 = this.leftColumn;
            if (viewGroup3 == null) {
                viewGroup3 = null;
            }
            viewGroup3.addView(createItemView(iMax));
            iMax++;
        }
        int i2 = this.index;
        int iMin = Math.min(i2 + 3, this.items.size());
        while (i2 < iMin) {
            ViewGroup viewGroup4 = this.rightColumn;
            if (viewGroup4 == null) {
                viewGroup4 = null;
            }
            viewGroup4.addView(createItemView(i2));
            i2++;
        }
    }

    /**
     * Moves the gap one step forward. index may reach items.size(); the right column is then empty
     * and further calls change nothing.
     */
    public final void next() {
        if (this.index < this.items.size()) {
            this.index++;
            refresh();
        }
    }

    /**
     * Inflates one numbered row for items[i]. leftColumn only supplies layout parameters
     * (attachToRoot is false), so the caller can add the row to either column.
     */
    public final View createItemView(int i) {
        LayoutInflater layoutInflater = this.inflater;
        if (layoutInflater == null) {
            layoutInflater = null;
        }
        LinearLayout linearLayout = this.leftColumn;
        if (linearLayout == null) {
            linearLayout = null;
        }
        View viewInflate = layoutInflater.inflate(2131624280, (ViewGroup) linearLayout, false);
        ((TextView) viewInflate.findViewById(2131431001)).setText(formatItem(this.items.get(i), Integer.valueOf(i)));
        return viewInflate;
    }
}
