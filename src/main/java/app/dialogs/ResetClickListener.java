/*
 * Click handler for the item list dialog: variant 0 jumps the gap to the start, and any other
 * variant steps it forward one place through next.
 */
package app.dialogs;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final ItemListDialog owner;
    public final int variant;

    public ResetClickListener(ItemListDialog itemListDialog, int i) {
        this.variant = i;
        this.owner = itemListDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ItemListDialog itemListDialog = this.owner;
                // When the gap is already at 0, nothing is redrawn.
                if (itemListDialog.index > 0) {
                    itemListDialog.index = 0;
                    itemListDialog.refresh();
                    return;
                }
                return;
            default:
                this.owner.next();
                return;
        }
    }
}
