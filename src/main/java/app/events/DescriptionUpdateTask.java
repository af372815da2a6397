package app.events;

import kotlin.Unit;
import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import app.actions.DispatchTask;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.dialogs.CarouselPresenter;
import app.dialogs.NowTask;
import app.dialogs.SelectChannelTask;
import app.dialogs.SelectProgramTask;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Once the carousel has stayed on an item, shows its description and moves the next column along:
 * a category's channels, a channel's programmes, a programme's day, a day's first programme. A
 * newer selection since (another request id) makes it do nothing. A null item hides the
 * description.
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
            WeakReference<View> ref = new WeakReference<>(this.presenter.listView);
            if (this.item instanceof Category) {
                Category category = (Category) this.item;
                AppGlobals.post(() -> {
                    List<Channel> channels = ChannelRepository.listChannels(Scheduler.loader, category, false, false,
                            false, false, 62);
                    ((Handler) AppGlobals.mainHandler.getValue()).post(new NowTask(ref, requestId, presenter, category,
                            channels, category));
                    return Unit.INSTANCE;
                });
            } else if (this.item instanceof Channel) {
                AppGlobals.post(new DispatchTask(this.presenter, 24, this.item));
            } else if (this.item instanceof Program) {
                new SelectProgramTask(ref, requestId, presenter, item).run();
            } else if (this.item instanceof N4.d_2) {
                new SelectChannelTask(ref, requestId, presenter, item).run();
            }
        }
        return Unit.INSTANCE;
    }
}
