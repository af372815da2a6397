package app.actions;

import kotlin.Unit;
import app.favorites.FavoritesPresenter;
import app.guide.Channel;

/**
 * The channel entry of the "starting programmes" panel's channel menu (kind 27): the channel is
 * left out of the panel from now on (its name joins the stored exclusions) and the panel reloads.
 */
public final class ClickAction implements Z4.a_2 {
    public final FavoritesPresenter presenter;
    public final int kind;
    public final Object channel;

    public ClickAction(FavoritesPresenter presenter, int kind, Object channel) {
        this.presenter = presenter;
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object c() {
        FavoritesPresenter.addFavorite(((Channel) channel).name);
        presenter.refresh();
        return Unit.INSTANCE;
    }
}
