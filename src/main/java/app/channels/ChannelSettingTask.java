package app.channels;

import kotlin.Unit;
import android.app.Activity;

import java.util.List;

import app.catalog.ChannelRepository;
import app.catalog.EpgLoader;
import app.catalog.Scheduler;
import app.guide.Category;
import app.tasks.ChannelMenus;
import app.ui.InterruptUtils;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * Category settings from its menu. Kind 1 asks for a time shift and applies it to the guide of all
 * the category's channels, then goes back. Kind 2 stores the chosen guide refresh frequency of a
 * virtual category (null: none) and reopens the category menu.
 */
public final class ChannelSettingTask implements Z4.a_2 {
    public final Activity activity;
    public final Category category;
    public final Z4.a_2 onDone;
    public final Object value;
    public final int kind;

    /** Kind 1: value is the lazy list of the category's channels. */
    public ChannelSettingTask(Activity activity, Category category, Z4.a_2 onDone, N4.f_2 channels, int kind) {
        this.activity = activity;
        this.category = category;
        this.onDone = onDone;
        this.value = channels;
        this.kind = kind;
    }

    /** Kind 2: value is the frequency key. */
    public ChannelSettingTask(Category category, Activity activity, Z4.a_2 onDone, Integer frequency, int kind) {
        this.activity = activity;
        this.category = category;
        this.onDone = onDone;
        this.value = frequency;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        if (this.kind == 2) {
            this.category.getCurrentPrograms().updateFrequency = (Integer) this.value;
            ChannelRepository.update(Scheduler.loader, this.category, null, false, 2);
            ChannelMenus.showItemMenu(this.onDone, null, this.activity, this.category);
            return Unit.INSTANCE;
        }
        String title = NavigatorApplication.instance.getString(2131951890) + " (TZ)";
        InterruptUtils.show(this.activity, null, title, this.onDone, (Z4.p_2) (hours, minutes) -> {
            int h = ((Number) hours).intValue();
            int m = ((Number) minutes).intValue();
            Integer offset = h == 0 && m == 0 ? null
                    : (int) ((MathUtils.toMillis(h) + (h < 0 ? -1 : 1) * MathUtils.minutesToMillis(m)) / 1000L);
            EpgLoader.applyMarks(offset, (List) ((N4.f_2) this.value).getValue());
            if (this.onDone != null) {
                this.onDone.c();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
