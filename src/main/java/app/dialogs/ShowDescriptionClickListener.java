/*
 * Handles a click on a channel in the guide list. Clicks within 1000 ms of the controller's
 * lastOpenTime are ignored; otherwise the click time goes into lastDataTime. With listWidth true,
 * a channel different from lastProgram only updates the description view. A repeat click, or any
 * click with listWidth false, clears the cache, resets the view and starts playback, either
 * time-shifted into the held program when catch-up applies or live.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.store.Analytics;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionClickListener implements View.OnClickListener {
    public final EpgController controller;
    public final Channel channel;
    public final a5.m_2 bestProgram;
    public final Category group;

    public ShowDescriptionClickListener(EpgController epgController, a5.m_2 holder, Category category, Channel channel) {
        this.controller = epgController;
        this.channel = channel;
        this.bestProgram = holder;
        this.group = category;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpgController epgController = this.controller;
        if (epgController.lastOpenTime + 1000 < System.currentTimeMillis() + AppGlobals.timeOffset) {
            epgController.lastDataTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            boolean booleanValue = (Boolean) epgController.listWidth.getValue();
            Channel channel = this.channel;
            ShowDescriptionView descriptionView = epgController.descriptionView;
            // The first click on another channel only shows its description
            if (booleanValue && !Intrinsics.areEqual(epgController.lastProgram, channel)) {
                // lastProgram holds the channel whose description is shown, so the next click on
                // the same channel plays it.
                epgController.lastProgram = channel;
                if (descriptionView != null) {
                    ShowDescriptionView.showChannel(descriptionView, channel);
                }
            } else {
                EpgController.CacheClearer.clearCache();
                if (descriptionView != null) {
                    descriptionView.reset();
                }
                N4.f_2 timeShiftHours = epgController.timeShiftHours;
                int intValue = ((Number) timeShiftHours.getValue()).intValue();
                Category group = this.group;
                // Time shift needs a nonzero shift, a catch-up channel and a program in the
                // holder; otherwise the channel plays live.
                if (intValue != 0 && channel.catchupEnabled) {
                    a5.m_2 bestProgram = this.bestProgram;
                    if (bestProgram.k != null) {
                        Analytics.logEvent("live_warp", channel.title);
                        long shift = (long) (((Number) timeShiftHours.getValue()).doubleValue() * 3600000L);
                        // The result is the offset into the program: a 1.5 h shift (5,400,000 ms)
                        // at 20:00 with a program that began at 18:00 starts playback 30 min
                        // (1,800,000 ms) in.
                        long offset = System.currentTimeMillis() + AppGlobals.timeOffset - shift - ((Program) bestProgram.k).getStartMillis();
                        Object program = bestProgram.k;
                        Long startOffset = offset;
                        epgController.onProgramListener.m(group, channel, program, startOffset);
                        return;
                    }
                }
                Analytics.logEvent("live_channel", channel.title);
                epgController.onSelectListener.g(group, channel);
            }
        }
    }
}
