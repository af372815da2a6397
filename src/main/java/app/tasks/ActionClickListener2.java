/*
 * Handles one click in whichever way its mode selects, and casts the three Object fields back to
 * the types that branch expects. Mode 0 opens a source menu. Mode 1 reacts to a tapped guide
 * program according to whether it is airing, past or upcoming. Mode 2 hands on a timer value, and
 * mode 3 finishes a search dialog. Any other mode, including the 4 set by the search-dialog
 * constructor, refills and reopens a search dialog. Objects that do not match the mode only fail,
 * with a ClassCastException, when the view is clicked.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.dialogs.TimerDialog;
import app.dialogs.SearchInputDialog;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ActionClickListener2 implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    /**
     * Stores the activity in second and the text holder in third, the slots the default branch of
     * onClick reads them from; mode 4 has no case of its own, so it lands in that default branch.
     */
    public ActionClickListener2(SearchInputDialog dialog, a5.m_2 textRef, Activity activity) {
        this.mode = 4;
        this.first = dialog;
        this.third = textRef;
        this.second = activity;
    }

    /**
     * Here index becomes the mode and the three objects are kept in order as first, second and
     * third, so callers must pass them in the positions their mode's branch casts.
     */
    public ActionClickListener2(Object ctx, Object cfg, Object ctx2, int index) {
        this.mode = index;
        this.first = ctx;
        this.second = cfg;
        this.third = ctx2;
    }

    @Override
    public final void onClick(View view) {
        Object context2 = this.third;
        Object extra = this.second;
        Object dialog = this.first;
        final int mode = this.mode;
        switch (mode) {
            // Copies the text from holder into the dialog's input field, shows the dialog on the
            // activity, then moves focus to the search button; the text is set before showDialog
            // is called.
            default:
                {
                    SearchInputDialog searchInputDialog =
                            (SearchInputDialog) dialog;
                    a5.m_2 holder =
                            (a5.m_2) context2;
                    Activity activity = (Activity) extra;
                    CharSequence text = (CharSequence) holder.k;
                    TextView inputField = searchInputDialog.inputField;
                    inputField.setText(text);
                    searchInputDialog.showDialog(activity);
                    View searchButton = searchInputDialog.searchButton;
                    searchButton.requestFocus();
                    return;
                }
            case 3:
                {
                    Z4.a_2 action = (Z4.a_2) dialog;
                    SearchInputDialog searchInputDialog =
                            (SearchInputDialog) extra;
                    // A non-null action takes precedence: the pending text is passed on only when
                    // no action was supplied and the text is not null, and the dialog is dismissed
                    // in every case.
                    if (action != null) {
                        action.c();
                    } else {
                        String s = searchInputDialog.pendingText;
                        if (s != null) {
                            Z4.l_2 function = (Z4.l_2) context2;
                            function.b(s);
                        }
                    }
                    searchInputDialog.dismissIfShowing();
                    return;
                }
            case 2:
                {
                    TimerDialog playbackTimer =
                            (TimerDialog) dialog;
                    int b = playbackTimer.seconds;
                    // A zero seconds value is not passed on, so the function only receives
                    // non-zero timers, while the dialog held in third is dismissed either way.
                    if (b != 0) {
                        Integer intObj = Integer.valueOf(b);
                        Z4.l_2 function = (Z4.l_2) extra;
                        function.b(intObj);
                    }
                    ((f.n_2) context2).dismiss();
                    return;
                }
            case 1:
                {
                    Program programSource = (Program) dialog;
                    Channel channel = ChannelRepository.findChannel(Scheduler.loader, programSource.channelName);
                    // Nothing happens when no channel in Scheduler.loader matches the program's
                    // channel name.
                    if (channel != null) {
                        long startTimeMs = programSource.getStartMillis();
                        long endTimeMs = programSource.getEndMillis();
                        N4.f_2 handlerLazy = AppGlobals.mainHandler;
                        // The clock is shifted by AppGlobals.timeOffset before it is compared with
                        // program times. With start 1000 and end 2000, now 1500 selects the
                        // channel, now 2500 goes to the past-program checks and now 500 goes to
                        // onTimeChanged; both bounds count as airing.
                        long nowMs = System.currentTimeMillis() + AppGlobals.timeOffset;
                        EpgTimelineController.ProgramListAdapter callbacks =
                                (EpgTimelineController.ProgramListAdapter) extra;
                        EpgTimelineController adapter = (EpgTimelineController) context2;
                        if (startTimeMs <= nowMs && nowMs <= endTimeMs) {
                            Z4.p_2 onSelected = callbacks.onProgramSelected;
                            Category category = adapter.currentChannel;
                            onSelected.g(channel, category);
                        } else if (System.currentTimeMillis() + AppGlobals.timeOffset > programSource.getEndMillis()) {
                            if (!channel.catchupEnabled) {
                                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                                Activity activity = callbacks.activity;
                                Context app = NavigatorApplication.instance;
                                DialogUtils.showMessage(activity, app.getString(2131951992), null);
                            } else if (channel.getExpiry() > programSource.getStartMillis()) {
                                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                                Activity activity = callbacks.activity;
                                Context app = NavigatorApplication.instance;
                                DialogUtils.showMessage(activity, app.getString(2131951986), null);
                            } else {
                                Z4.q_2 onFocused = callbacks.onProgramFocused;
                                Category category = adapter.currentChannel;
                                onFocused.f(programSource, channel, category);
                            }
                        } else {
                            // Reached when the program starts after the shifted current time.
                            callbacks.onTimeChanged.b(programSource);
                        }
                    }
                    return;
                }
            case 0:
                ((Navigator) dialog).showSourceMenu((Activity) extra, (String) context2);
                return;
        }
    }
}
