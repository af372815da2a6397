/*
 * Fills column 3 with a program list and selects the program airing now. Unlike the tasks holding
 * a view reference, it checks neither view nor requestCounter, so it applies its list whenever it
 * runs; exceptions are logged.
 */
package app.dialogs;

import app.grid.GridRow;
import app.core.AppGlobals;
import app.guide.Program;

import java.util.Iterator;
import java.util.List;

public final class SelectCurrentTask implements Runnable {
    public final CarouselPresenter presenter;
    public final List list;

    public SelectCurrentTask(CarouselPresenter presenter, List list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public final void run() {
        try {
            GridRow<Object> gridRow = this.presenter.presenters.get(Integer.valueOf(3));
            if (gridRow != null) {
                gridRow.setItems(this.list);
                Iterator it = this.list.iterator();
                Object current;
                while (true) {
                    if (!it.hasNext()) {
                        current = null;
                        break;
                    }
                    current = it.next();
                    if (!(current instanceof Program)) {
                        continue;
                    }
                    // Now is the clock plus AppGlobals.timeOffset, and both bounds are inclusive:
                    // a program from 1000 to 2000 matches at now 1000 and at 2000. Non-Program
                    // entries are skipped, and with no match null is selected.
                    long startMillis = ((Program) current).getStartMillis();
                    long endMillis = ((Program) current).getEndMillis();
                    N4.f_2 lazy2 = AppGlobals.mainHandler;
                    long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                    if (startMillis <= now && now <= endMillis) {
                        break;
                    }
                }
                gridRow.select(current, null);
            }
        } catch (Exception x) {
            AppGlobals.logError(x, null);
        }
    }
}
