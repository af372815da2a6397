/*
 * Deferred action bound to a FavoritesPresenter and one item, whose mode picks what c runs: mode 0
 * adds the channel's category normalized name as a favorite, and any other mode hands the item to
 * the owner's current onLongClick.
 */
package app.favorites;

import kotlin.Unit;
import app.guide.Category;
import app.guide.Channel;

public final class ChannelAction implements Z4.a_2 {
    public final int mode;
    public final FavoritesPresenter owner;
    public final Object arg;

    public ChannelAction(FavoritesPresenter favoritesPresenter, Object arg, int i) {
        this.mode = i;
        this.owner = favoritesPresenter;
        this.arg = arg;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                Category category = ((Channel) this.arg).category;
                String str = category != null ? category.normalizedName : null;
                // The getClass call only forces a NullPointerException on a null owner, since
                // addFavorite is static.
                this.owner.getClass();
                FavoritesPresenter.addFavorite(str);
                return Unit.INSTANCE;
            default:
                this.owner.onLongClick.b(this.arg);
                return Unit.INSTANCE;
        }
    }
}
