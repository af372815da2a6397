/*
 * Reports a loaded favorites list through the presenter's current onResult. It passes the
 * localized favorites title, the list and a value the helper derives from the list as the third
 * argument.
 */
package app.favorites;

import app.core.AppGlobals;

import java.util.List;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class FavoritesLoader implements Runnable {
    public final List list;
    public final FavoritesPresenter presenter;

    public FavoritesLoader(FavoritesPresenter favoritesPresenter, List list) {
        this.presenter = favoritesPresenter;
        this.list = list;
    }

    @Override
    public final void run() {
        // Any exception is logged rather than thrown out of run, including a NullPointerException
        // when NavigatorApplication.instance is null.
        try {
            Z4.q_2 configListener = this.presenter.onResult;
            NavigatorApplication navigatorApplication = NavigatorApplication.instance;
            if (navigatorApplication == null) {
                navigatorApplication = null;
            }
            String string = navigatorApplication.getString(R.string.action_favorites);
            List list = this.list;
            configListener.f(string, list, O4.n_2.z(list));
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
