/*
 * Builds a channel's program list for a time window and posts a runnable carrying it to the
 * handler from AppGlobals.mainHandler. Mode 0 uses an EpgTimelineController's baseTime and endTime
 * and posts an AddItemsRunnable for a channel row. Mode 1 uses a GuideState's startTime and
 * endTime and posts a ProgramCellRunnable. The Object-typed fields target, extra and callback are
 * cast according to the mode, so each constructor fixes both the mode and what those fields hold.
 */
package app.tasks;

import android.os.Handler;

import app.actions2.GuideState;
import app.actions2.ProgramCellRunnable;
import app.actions2.ProgramCellView;
import app.actions2.ProgramListBuilder;
import kotlin.Unit;
import app.guide.Channel;
import app.core.AppGlobals;

import java.util.List;

public final class PageLoadTask implements Z4.a_2 {
public final Object target;
public final Object extra;
public final Object callback;
public final Channel scope;
/**
 * Passed on to the posted runnable; in mode 0, AddItemsRunnable compares it as a string against
 * the row view's tag.
 */
public final int index;
public final int mode;

/**
 * Mode 0: extra holds the ChannelHolder and callback the ProgramListAdapter.
 */
public PageLoadTask(Channel channel, EpgTimelineController epgTimelineController, int i, EpgTimelineController.ChannelHolder channelHolder, EpgTimelineController.ProgramListAdapter programListAdapter) {
        this.mode = 0;
        this.scope = channel;
        this.target = epgTimelineController;
        this.index = i;
        this.extra = channelHolder;
        this.callback = programListAdapter;
        }


@Override
public final Object c() {
    List list;
    Handler handler;
    Runnable runnable;
    int i;
    switch (this.mode) {
        case 0:
            EpgTimelineController epgTimelineController = (EpgTimelineController) this.target;
            // The list is built on the calling thread before posting, so the handler only receives
            // the finished list.
            list = ProgramListBuilder.buildProgramList(this.scope, epgTimelineController.baseTime, epgTimelineController.endTime);
            handler = (Handler) AppGlobals.mainHandler.getValue();
            // The delay is -1, so the test below takes handler.post and the runnable is queued
            // without delay; postDelayed runs only for a positive delay.
            long longValue = Integer.valueOf(-1).longValue();
            EpgTimelineController.ChannelHolder channelHolder = (EpgTimelineController.ChannelHolder) this.extra;
            i = this.index;
            runnable = new AddItemsRunnable(i, channelHolder, (EpgTimelineController.ProgramListAdapter) this.callback, list);
            if (longValue <= 0) {
                handler.post(runnable);
            } else {
                handler.postDelayed(runnable, longValue);
            }
            return Unit.INSTANCE;
        default:
            GuideState guideState = (GuideState) this.target;
            list = ProgramListBuilder.buildProgramList(this.scope, guideState.startTime, guideState.endTime);
            handler = (Handler) AppGlobals.mainHandler.getValue();
            long millis = Integer.valueOf(-1).longValue();
            i = this.index;
            ProgramCellView programCellView = (ProgramCellView) this.callback;
            // In mode 1, extra is a String and callback a ProgramCellView, matching the second
            // constructor.
            String str = (String) this.extra;
            runnable = new ProgramCellRunnable(guideState, str, list, i, programCellView);
            if (millis <= 0) {
                handler.post(runnable);
            } else {
                handler.postDelayed(runnable, millis);
            }
            return Unit.INSTANCE;
    }
}

/**
 * Mode 1: extra holds a String and callback the ProgramCellView.
 */
public PageLoadTask(Channel channel, GuideState guideState, String str, int i, ProgramCellView programCellView) {
        this.mode = 1;
        this.scope = channel;
        this.target = guideState;
        this.extra = str;
        this.index = i;
        this.callback = programCellView;
        }

}
