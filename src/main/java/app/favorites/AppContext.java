package app.favorites;

import kotlin.Unit;
import android.view.View;

/**
 * One-argument functions of the favourites screen, chosen by kind: 5 the holder of a channel row
 * view; 6 the default program callback, which does nothing.
 */
public final class AppContext implements Z4.l_2 {
    public final int kind;

    public AppContext(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object argument) {
        switch (kind) {
            case 5:
                return new FavoritesPresenter.ChannelViewHolder((View) argument);
            case 6:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
