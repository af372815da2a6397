package app.events;

import app.dialogs.CarouselPresenter;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Shows the item's description once the carousel has stayed on it; a newer selection since
 * (another request id) makes it do nothing. A null item hides the description.
 */
public final class DescriptionUpdateTask implements Z4.a_2 {
    public final int requestId;
    public final CarouselPresenter presenter;
    public final Object item;

    public DescriptionUpdateTask(int requestId, CarouselPresenter presenter, Object item) {
        this.requestId = requestId;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final Object c() {
        if (this.presenter.requestCounter.get() == this.requestId) {
            ShowDescriptionView view = this.presenter.host.descriptionView;
            if (view != null) {
                if (this.item == null) {
                    view.hide();
                } else {
                    ShowDescriptionView.bind(14, null, this.item, view, false, false);
                }
            }
        }
        return N4.j_2.a;
    }
}
