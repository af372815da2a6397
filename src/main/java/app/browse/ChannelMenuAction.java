package app.browse;

import kotlin.Unit;
import app.favorites.FavoritesPresenter;
import app.guide.Category;
import app.guide.Channel;

/**
 * The category entry of the "starting programmes" panel's channel menu (kind 0): the channel's
 * category is left out of the panel from now on and the panel reloads.
 */
public final class ChannelMenuAction implements Z4.a_2 {
    public final FavoritesPresenter presenter;
    public final Object channel;
    public final int kind;

    public ChannelMenuAction(FavoritesPresenter presenter, Object channel, int kind) {
        this.presenter = presenter;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        Category category = ((Channel) channel).category;
        if (category != null) {
            FavoritesPresenter.addFavorite(category.name);
        }
        presenter.refresh();
        return Unit.INSTANCE;
    }
}
