/*
 * Pushes a prepared category list into grid row 1 and a channel list into grid row 2 of the
 * presenter, then selects the given category and channel in them. A row missing from the
 * presenter's map is skipped, and any exception thrown while updating is logged rather than
 * propagated.
 */
package app.dialogs;

import app.grid.GridRow;
import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;

import java.util.ArrayList;
import java.util.List;

public final class ApplyListsTask implements Runnable {
    public final CarouselPresenter presenter;
    public final List channelRows;
    public final Category category;
    public final List channels;
    public final Channel channel;

    public ApplyListsTask(CarouselPresenter presenter, ArrayList channelRows, Category category, List channels, Channel channel) {
        this.presenter = presenter;
        this.channelRows = channelRows;
        this.category = category;
        this.channels = channels;
        this.channel = channel;
    }

    @Override
    public final void run() {
        // There is no view or request-id check here, unlike the tasks holding a WeakReference, so
        // the lists are applied whenever this runs.
        try {
            GridRow gridRow = this.presenter.presenters.get(Integer.valueOf(1));
            if (gridRow != null) {
                gridRow.setItems(this.channelRows);
                gridRow.select(this.category, null);
            }
            GridRow gridRow2 = this.presenter.presenters.get(Integer.valueOf(2));
            if (gridRow2 != null) {
                gridRow2.setItems(this.channels);
                gridRow2.select(this.channel, null);
            }
        } catch (Exception x) {
            AppGlobals.logError(x, null);
        }
    }
}
