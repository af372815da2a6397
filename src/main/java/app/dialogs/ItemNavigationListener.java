/*
 * Click handler for the item list dialog, with the action chosen by variant: step the gap back,
 * jump it to the end, or confirm the choice and close.
 */
package app.dialogs;

import android.view.View;

public final class ItemNavigationListener implements View.OnClickListener {
    public final ItemListDialog owner;
    public final int variant;

    public ItemNavigationListener(ItemListDialog itemListDialog, int i) {
        this.variant = i;
        this.owner = itemListDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ItemListDialog itemListDialog = this.owner;
                // Stops at 0, the gap before the first item.
                int i = itemListDialog.index;
                if (i > 0) {
                    itemListDialog.index = i - 1;
                    itemListDialog.refresh();
                    return;
                }
                return;
            case 1:
                ItemListDialog itemListDialog2 = this.owner;
                int i2 = itemListDialog2.index;
                // Setting index to items.size() puts the gap after the last item; if it is already
                // there, nothing is redrawn.
                if (i2 < itemListDialog2.items.size()) {
                    itemListDialog2.index = itemListDialog2.items.size();
                    itemListDialog2.refresh();
                    return;
                }
                return;
            default:
                ItemListDialog itemListDialog3 = this.owner;
                // onSelected runs only when index differs from what indexOf reports for the
                // selected item in the current list. The dialog is dismissed in either case.
                if (itemListDialog3.index != itemListDialog3.items.indexOf(itemListDialog3.selected)) {
                    itemListDialog3.onSelected.b(Integer.valueOf(itemListDialog3.index));
                }
                itemListDialog3.dismissIfShowing();
                return;
        }
    }
}
