/*
 * Appends a prepared list of programs to a channel row's adapter and refreshes it, but only while
 * the row's view still carries the tag recorded when the work was set up. Exceptions are logged,
 * not thrown.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;

import java.util.List;

public final class AddItemsRunnable implements Runnable {
public final int tag;
public final EpgTimelineController.ChannelHolder view;
public final EpgTimelineController.ProgramListAdapter adapter;
public final List items;

public AddItemsRunnable(int i, EpgTimelineController.ChannelHolder channelHolder, EpgTimelineController.ProgramListAdapter programListAdapter, List list) {
        this.tag = i;
        this.view = channelHolder;
        this.adapter = programListAdapter;
        this.items = list;
        }


@Override
public final void run() {
    EpgTimelineController.ProgramListAdapter programListAdapter = this.adapter;
    try {
        // The tag is compared as a string, for example 7 against "7", so a view whose tag has
        // changed since then is left untouched.
        if (Intrinsics.areEqual(String.valueOf(this.tag), this.view.itemView.getTag())) {
            programListAdapter.programs.addAll(this.items);
            programListAdapter.notifyDataSetChanged();
        }
    } catch (Exception e) {
        AppGlobals.logError(e, null);
    }
}
}
