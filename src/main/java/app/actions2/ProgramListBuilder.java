/*
 * Builds the programme list for one channel and time window. Unless the application reports
 * throttling, a start time more than four hours back or more than ten hours ahead yields a single
 * placeholder entry instead of schedule data. Otherwise entries come from the scheduler's parser,
 * and an empty result is replaced by a placeholder saying there is no data for that day. Both
 * placeholders span two hours from startTime, store times in seconds and carry programType 6.
 */
package app.actions2;

import app.core.AppGlobals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import app.catalog.Scheduler;
import app.guide.Channel;
import app.guide.Program;
import app.util.MathUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class ProgramListBuilder {
    public static List buildProgramList(Channel channel, long startTime, long endTime) {
        NavigatorApplication app = NavigatorApplication.instance;
        boolean isOverLimit = (app == null ? null : app).shouldThrottle();

        if (!isOverLimit) {
            N4.f_2 clockLazy = AppGlobals.mainHandler;
            long safeStart = System.currentTimeMillis() + AppGlobals.timeOffset - MathUtils.hoursToMillis(4);
            long currentTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            long futureLimit = currentTime + MathUtils.hoursToMillis(10);

            // Both bounds are inclusive: with now at 12:00, a start of 08:00 or 22:00 passes,
            // while 22:01 is too soon.
            boolean isTooSoon = (startTime > futureLimit);
            boolean isTooOld = (safeStart > startTime);

            // Outside the allowed range only a placeholder entry is shown
            if (isTooSoon || isTooOld) {
                Context context = NavigatorApplication.instance;
                Program popupError = new Program(
                    context.getString(R.string.no_epg_error),
                    (int) (startTime / 1000),
                    (int) ((startTime + MathUtils.hoursToMillis(2)) / 1000),
                    channel.name
                );
                popupError.programType = 6;
                return Collections.singletonList(popupError);
            }
        }

        ArrayList programList = new ArrayList();
        Scheduler.parser.fillEntries(programList, channel, startTime, endTime, false);

        if (programList.isEmpty()) {
            Context context2 = NavigatorApplication.instance;
            Program emptyProgram = new Program(
                context2.getString(R.string.no_epg_for_this_day),
                (int) (startTime / 1000),
                (int) ((startTime + MathUtils.hoursToMillis(2)) / 1000),
                channel.name
            );
            emptyProgram.programType = 6;
            programList.add(emptyProgram);
        }

        return programList;
    }
}
