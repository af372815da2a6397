/*
 * Single-argument callback with three modes. Mode 0 updates a carousel's description panel for a
 * selected item, mode 1 collects Programs of one type into a TreeSet, and other modes offer them
 * to a bounded queue. In modes 1 and 2 each argument is a ConfigHolder turned into a Program, and
 * ordinal is the program type to keep; in mode 0 ordinal is the carousel position.
 */
package app.dialogs;

import java.util.TreeSet;
import java.util.concurrent.ArrayBlockingQueue;

import app.cache.io.ConfigHolder;
import kotlin.Unit;
import app.events.DescriptionUpdateTask;
import app.guide.Program;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class TaskDispatcher implements Z4.l_2 {
    public final int mode;
    public final Object target;
    public final int ordinal;

    public TaskDispatcher(int i, TreeSet<Program> treeSet) {
        this.mode = 1;
        this.ordinal = i;
        this.target = treeSet;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.mode) {
            case 0:
                CarouselPresenter carouselPresenter = (CarouselPresenter) this.target;
                if (carouselPresenter.isSbs) {
                    if (this.ordinal != carouselPresenter.selectedPosition) {
                        return Unit.INSTANCE;
                    }
                    N4.f_2 lazy2 = AppGlobals.mainHandler;
                    // Throttle: updates within 50 ms of lastUpdate are dropped, e.g. lastUpdate
                    // 1000 and a current time of 1040 give 1050 >= 1040, so the method returns.
                    if (carouselPresenter.lastUpdate + 50 >= System.currentTimeMillis() + AppGlobals.timeOffset) {
                        return Unit.INSTANCE;
                    }
                    // Each posted update carries a fresh counter value and runs after 100 ms; the
                    // immediate binding below still happens.
                    int incrementAndGet = carouselPresenter.requestCounter.incrementAndGet();
                    AppGlobals.postDelayed(Integer.valueOf(100).longValue(), new DescriptionUpdateTask(incrementAndGet, carouselPresenter, obj));
                }
                EpgController epgController = carouselPresenter.host;
                epgController.loaded = true;
                ShowDescriptionView showDescriptionView = epgController.descriptionView;
                if (obj == null) {
                    if (showDescriptionView != null) {
                        showDescriptionView.hide();
                    }
                } else if (showDescriptionView != null) {
                    // A null item hides the description and any other item is bound into the view;
                    // a missing view is skipped in both cases.
                    ShowDescriptionView.bind(14, null, obj, showDescriptionView, false, false);
                }
                return Unit.INSTANCE;
            case 1:
                Program program2 = new Program((ConfigHolder) obj);
                if (program2.programType == this.ordinal) {
                    ((TreeSet) this.target).add(program2);
                }
                return 1;
            default:
                Program program3 = new Program((ConfigHolder) obj);
                if (program3.programType != this.ordinal) {
                    program3 = null;
                }
                int result = 1;
                // Returns 2 only when a full queue refuses a matching Program; a non-matching or
                // accepted one gives 1.
                if (program3 != null && !((ArrayBlockingQueue) this.target).offer(program3)) {
                    N4.f_2 lazy22 = AppGlobals.mainHandler;
                    result = 2;
                }
                return result;
        }
    }

    public TaskDispatcher(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.ordinal = i;
    }
}
