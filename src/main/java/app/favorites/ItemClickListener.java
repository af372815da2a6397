package app.favorites;

import android.view.View;

/**
 * Forwards a click on a card to the owner's handleItemLongClick, with the item captured when the
 * card was bound, so each bind needs a fresh listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final ContentRowPresenter owner;

    public final int kind;

    public ItemClickListener(ContentRowPresenter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View item) {
        switch (kind) {
            default: owner.handleItemLongClick(this.item); break;
        }
    }
}
