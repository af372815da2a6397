package app.favorites;

import android.view.View;

/**
 * Forwards a long press on a card to the owner's open, with the item captured when the card was
 * bound.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object item;
    public final ContentRowPresenter owner;

    public final int kind;

    public ItemLongClickListener(ContentRowPresenter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View item) {
        switch (kind) {
            default: owner.open(this.item); break;
        }
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
