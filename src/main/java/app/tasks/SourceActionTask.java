/*
 * Runs one of four actions for a SourcePickerDialog and returns Unit, except code 2, which returns
 * a popup. Code 0 marks every channel listed for the dialog's source as hidden; the default code
 * does the same for every category. Both then build a new picker dialog with the same callback.
 * Code 1 runs the dialog's onResult callback if one is set.
 */
package app.tasks;

import android.app.Activity;

import java.util.ArrayList;

import app.catalog.CategoryItem;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Scheduler;
import app.collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.guide.Channel;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class SourceActionTask implements Z4.a_2 {
    public final int action;
    public final SourcePickerDialog owner;

    public SourceActionTask(SourcePickerDialog sourcePickerDialog, int action) {
        this.action = action;
        this.owner = sourcePickerDialog;
    }

    @Override
    public final Object c() {
        SourcePickerDialog dialog = owner;
        switch (action) {
            case 0: {
                // Case 0 hides every channel in the dialog's source.
                Iterable channels = ChannelRepository.listChannels(Scheduler.loader, dialog.source, false, true, false, false, 50);
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(channels));
                // Each channel's EPG state is collected first and then updated in a second pass.
                for (Channel channel : (Iterable<Channel>) channels) {
                    arrayList.add(channel.getEpg());
                }
                for (ChannelState channelState : (ArrayList<ChannelState>) arrayList) {
                    // Only states not already hidden change, and each change triggers the save job
                    // once. For example, three channels with one already hidden trigger it twice;
                    // a null hidden value counts as not hidden.
                    if (!Intrinsics.areEqual(channelState.hidden, Boolean.TRUE)) {
                        channelState.hidden = Boolean.TRUE;
                        Scheduler.filter.saveJob.trigger();
                    }
                }
                Activity activity = dialog.activity;
                Category category = dialog.source;
                Z4.a_2<Unit> onResult = dialog.onResult;
                // The rebuilt dialog keeps the same category and callback, with true as its fifth
                // argument.
                new SourcePickerDialog(activity, category, null, onResult, true, null, 32);
                return Unit.INSTANCE;
            }
            case 1: {
                Z4.a_2<Unit> onResult = dialog.onResult;
                // With a null callback this case does nothing.
                if (onResult != null) {
                    onResult.c();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String title = NavigatorApplication.instance.getString(R.string.category);
                // The popup's callback is a case-1 task on the same dialog, so it ends up running
                // onResult.
                SourceActionTask sourceActionTask = new SourceActionTask(dialog, 1);
                ActionPopup popup = new ActionPopup(4, sourceActionTask, title, false);
                Category category2 = dialog.source;
                // The message is null when the dialog has no source category.
                ActionPopup.addMessage(popup, category2 != null ? category2.name : null, null, 2);
                return popup;
            }
            default: {
                Iterable categories = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(categories));
                for (Category category : (Iterable<Category>) categories) {
                    arrayList2.add(category.getCurrentPrograms());
                }
                for (CategoryItem categoryItem : (ArrayList<CategoryItem>) arrayList2) {
                    // Same rule as case 0, but each change calls filter.refresh instead of
                    // triggering the save job.
                    if (!Intrinsics.areEqual(categoryItem.hidden, Boolean.TRUE)) {
                        categoryItem.hidden = Boolean.TRUE;
                        Scheduler.filter.refresh();
                    }
                }
                Activity activity2 = dialog.activity;
                Z4.a_2<Unit> onResult = dialog.onResult;
                // Unlike case 0, this passes null for the category.
                new SourcePickerDialog(activity2, null, null, onResult, true, null, 32);
                return Unit.INSTANCE;
            }
        }
    }
}
