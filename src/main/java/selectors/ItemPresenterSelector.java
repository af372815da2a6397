package selectors;

import androidx.leanback.widget.Presenter;

/**
 * Picks the presenter for each item of a grid whose items are of several kinds.
 */
public abstract class ItemPresenterSelector {
    public abstract Presenter getPresenter(Object item);
}
