/*
 * Picks a card presenter for each item: VirtualCategory items get group cards, Program items get
 * episode cards, and every other item gets channel cards. Each presenter comes from an N4.f_2
 * created in the constructor, from a PresenterFactory or a DispatchTask. getPresenter returns that
 * object's getValue cast to Presenter.
 */
package app.favorites;

import app.actions.DispatchTask;
import app.guide.Program;
import app.guide.VirtualCategory;

import android.view.LayoutInflater;

import androidx.leanback.widget.Presenter;


import selectors.ItemPresenterSelector;

public final class ContentPresenterSelector extends ItemPresenterSelector {
    public final N4.f_2 groupPresenter;
    public final N4.f_2 episodePresenter;
    public final N4.f_2 channelPresenter;

    public ContentPresenterSelector(final LayoutInflater inflater, final ContentRowPresenter rowsPresenter) {
        this.episodePresenter = new N4.f_2<>(new PresenterFactory(inflater, rowsPresenter, 0));
        this.groupPresenter = new N4.f_2<>(new DispatchTask(inflater, 28, rowsPresenter));
        this.channelPresenter = new N4.f_2<>(new PresenterFactory(inflater, rowsPresenter, 1));
    }

    @Override
    public final Presenter getPresenter(Object item) {
        // Order matters: VirtualCategory is tested first, and anything that is not a Program, such
        // as a Category or a Channel, falls through to channelPresenter.
        return item instanceof VirtualCategory ? (Presenter) this.groupPresenter.getValue() : item instanceof Program ? (Presenter)this.episodePresenter.getValue() : (Presenter)this.channelPresenter.getValue();
    }
}
