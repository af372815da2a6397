/*
 * Drives a program guide grid: a vertical RecyclerView of channel rows, each holding a horizontal
 * RecyclerView of program cells whose widths scale with time, under a ruler of hour markers drawn
 * into timelineLayout. The visible window starts at baseTime, which is the current time plus
 * AppGlobals.timeOffset rounded down to the hour, and ends at endTime six hours later.
 * rebuildTimeline moves that window, redraws the ruler and empties the channel list. Channel lists
 * then arrive through channelAdapter.channels, which ChannelUpdateTask sets. Each channel row,
 * when bound, gets a fresh ProgramListAdapter stamped with the baseTime of that moment and a
 * PageLoadTask scheduled to fill it.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import Z4.p_2;
import app.actions.DispatchTask2;
import Z4.l_2;
import app.actions.SettingsSupplier;
import app.core.AppGlobals;
import app.catalog.Scheduler;
import Z4.q_2;
import app.dialogs.ProgressDialogHelper;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.settings.TimeFormatter;
import app.action.BackgroundJob;
import app.util.MathUtils;
import app.util.MiscUtils;
import studio.daldefen.ottnavigator.ui.LinearHorLMNoScroll;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;

public final class EpgTimelineController {

    /**
     * Start of the window in epoch milliseconds. It stays on whole hours: the constructor sets it
     * rounded down, and rebuildTimeline only shifts it by whole hours.
     */
    public long baseTime;
    /**
     * End of the window. It stays six hours after baseTime because rebuildTimeline shifts both by
     * the same amount.
     */
    public long endTime;

    public Category currentChannel;
    public final Activity activity;
    public final LayoutInflater inflater;
    public final TextView titleView;
    public final FrameLayout timelineLayout;
    public final Z4.p_2<Channel, Category, Unit> onChannelSelected;
    public final Z4.q_2<Program, Channel, Category, Unit> onProgramSelected;
    public final Z4.l_2<Program, Unit> onTimeChanged;
    public final ChannelListAdapter channelAdapter;

    /**
     * These values are read through getValue() at each use. pixelsPerUnit is the width of one hour
     * in pixels, since every width below is a millisecond span times it divided by
     * hoursToMillis(1). leftOffset is the pixel position of hour 0 on the ruler.
     */
    public final N4.f_2 leftOffset;
    public final N4.f_2 pixelsPerUnit;
    public final N4.f_2 markerColor;

    public final class ChannelListAdapter extends RecyclerView.Adapter {

        /**
         * Starts as Kotlin's empty list. ChannelUpdateTask and rebuildTimeline replace it as a
         * whole, and each replacement is followed by notifyDataSetChanged.
         */
        public List<Channel> channels = EmptyList.INSTANCE;

        @Override
        public final int getItemCount() {
            return this.channels.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChannelHolder channelHolder = (ChannelHolder) holder;
            Channel t = this.channels.get(position);
            View view = channelHolder.itemView;
            Object tag = view.getTag();
            String tagText;
            Integer parsed;
            int tagValue;
            // The row's tag text is passed to i5.g.W with 10. A missing tag, or a null result from
            // that call, gives 0. The value is written back as a string, so the next bind of this
            // row reads the same form.
            if (tag != null && (tagText = tag.toString()) != null && (parsed = i5.g.W(10, tagText)) != null) {
                tagValue = parsed;
            } else {
                tagValue = 0;
            }
            view.setTag(String.valueOf(tagValue));
            // The click listener is rebuilt on every bind, because a recycled row may now show a
            // different channel.
            ActionClickListener actionClickListener = new ActionClickListener(t, 1, EpgTimelineController.this);
            channelHolder.root.setOnClickListener(actionClickListener);
            channelHolder.iconView.showChannel(t);
            String displayName = t.getDisplayName();
            channelHolder.nameView.setText(displayName);
            MiscUtils.updateIcons(channelHolder.stackedIcon, t, activity);
            // A new program adapter is made for every bind, and it captures the baseTime of this
            // moment. A row bound before a rebuildTimeline keeps the old window until it is bound
            // again.
            EpgTimelineController.ProgramListAdapter adapter = new EpgTimelineController.ProgramListAdapter(
                    activity, baseTime, EpgTimelineController.this.onChannelSelected,
                    EpgTimelineController.this.onProgramSelected,
                    EpgTimelineController.this.onTimeChanged, inflater);
            RecyclerView recyclerView = channelHolder.programList;
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearHorLMNoScroll(0));
            // PageLoadTask receives the channel, this controller, the tag value, the holder and
            // the still-empty adapter. It runs through Scheduler.scheduleDefault, not inside this
            // call.
            Scheduler.scheduleDefault(new PageLoadTask(t, EpgTimelineController.this, tagValue, channelHolder, adapter));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = inflater.inflate(2131624302, parent, false);
            return new ChannelHolder(inflate);
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so binds do not repeat findViewById.
     */
    public static final class ChannelHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ChannelIconView iconView;
        public final TextView nameView;
        public final RecyclerView programList;
        public final StackedIconView stackedIcon;

        public ChannelHolder(View view) {
            super(view);
            this.root = view.findViewById(2131431794);
            this.iconView = view.findViewById(2131431792);
            this.nameView = view.findViewById(2131431795);
            this.programList = view.findViewById(2131431793);
            this.stackedIcon = view.findViewById(2131429863);
            MiscUtils.setupIconView(this.stackedIcon);
        }
    }

    public final class ProgramListAdapter extends RecyclerView.Adapter {

        public final Activity activity;
        /**
         * The window start is copied at construction, so later changes to the controller's
         * baseTime do not reach this adapter.
         */
        public final long baseTime;
        public final Z4.p_2<Channel, Category, Unit> onProgramSelected;
        public final Z4.q_2<Program, Channel, Category, Unit> onProgramFocused;
        public final Z4.l_2<Program, Unit> onTimeChanged;
        public final LayoutInflater inflater;
        public final ArrayList<Program> programs;

        @Override
        public final int getItemCount() {
            return this.programs.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProgramHolder programHolder = (ProgramHolder) holder;
            Program c = this.programs.get(position);
            View view = programHolder.root;
            // The cast relies on the root having been inflated against the RecyclerView parent.
            // Its width is overwritten on every bind.
            ViewGroup.MarginLayoutParams marginParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            long displayDuration;
            // First cell, program started before the window: only the part after baseTime is
            // drawn. At 300 px per hour, with baseTime 20:00 and a 19:30–20:45 program, the 45
            // visible minutes give 225 px.
            if (position == 0 && baseTime > c.getStartMillis()) {
                displayDuration = c.getEndMillis() - baseTime;
                marginParams.width = (int) ((displayDuration * ((Number) pixelsPerUnit.getValue()).longValue()) / MathUtils.hoursToMillis(1));
            } else if (position == 0 && baseTime < c.getStartMillis()) {
                // First cell, program starts after the window: the gap from baseTime is added to
                // the cell, so it begins at the row's left edge. With baseTime 20:00 and a
                // 30-minute program at 20:15, that is 45 minutes, or 225 px at 300 px per hour.
                displayDuration = (c.getDurationMillis() + c.getStartMillis()) - baseTime;
                marginParams.width = (int) ((displayDuration * ((Number) pixelsPerUnit.getValue()).longValue()) / MathUtils.hoursToMillis(1));
            } else {
                // Every later cell, and a first cell starting exactly at baseTime, uses its full
                // duration.
                marginParams.width = (int) ((c.getDurationMillis() * ((Number) pixelsPerUnit.getValue()).longValue()) / MathUtils.hoursToMillis(1));
            }
            view.setLayoutParams(marginParams);
            boolean isSelected = false;
            // isSelected is true only for a program that has already ended while the current time
            // lies in [baseTime, baseTime + 1 h]. Such a cell gets a blank title, and this bind
            // attaches no listeners to it.
            if (c.getEndMillis() < System.currentTimeMillis() + AppGlobals.timeOffset) {
                long nextHour = baseTime + MathUtils.hoursToMillis(1);
                long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                isSelected = baseTime <= now && now <= nextHour;
            }
            if (isSelected) {
                programHolder.titleText.setText("");
            } else {
                programHolder.titleText.setText(c.getDisplayTitle());
            }
            // A cell that contains the current time shows progressView sized to the elapsed part:
            // cell width minus the remaining time in pixels. For example, a 20:00–20:30 cell at
            // 300 px per hour is 150 px wide; at 20:10, 20 minutes (100 px) remain, so 50 px is
            // filled.
            long currentTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            if (currentTime <= c.getEndMillis() && c.getStartMillis() <= currentTime) {
                // 0 and 8 are View.VISIBLE and View.GONE.
                programHolder.progressView.setVisibility(0);
                ViewGroup.LayoutParams progLp = programHolder.progressView.getLayoutParams();
                int width = (int) (marginParams.width -
                        ((c.getEndMillis() - (System.currentTimeMillis() + AppGlobals.timeOffset)) *
                                ((Number) pixelsPerUnit.getValue()).longValue() / MathUtils.hoursToMillis(1)));
                progLp.width = width;
                programHolder.progressView.setLayoutParams(progLp);
            } else {
                programHolder.progressView.setVisibility(8);
            }
            if (!isSelected) {
                // The click and key listeners receive the program and this adapter.
                programHolder.root.setOnClickListener(new ActionClickListener2(c, this, EpgTimelineController.this, 1));
                programHolder.root.setOnKeyListener(new LongPressKeyListener(c, this));
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = this.inflater.inflate(2131624303, parent, false);
            return new ProgramHolder(inflate);
        }

        /**
         * The callbacks are stored in the fields in the order they are passed.
         */
        public ProgramListAdapter(Activity activity, long baseTime,
                                  p_2 onProgramSelected,
                                  q_2 onProgramFocused,
                                  l_2 onTimeChanged,
                                  LayoutInflater inflater) {
            this.activity = activity;
            this.baseTime = baseTime;
            this.onProgramSelected = onProgramSelected;
            this.onProgramFocused = onProgramFocused;
            this.onTimeChanged = onTimeChanged;
            this.inflater = inflater;
            this.programs = new ArrayList<>();
        }
    }

    /**
     * The root view is the cell itself, so its layout params set the cell width.
     */
    public static final class ProgramHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final View progressView;
        public final TextView titleText;

        public ProgramHolder(View view) {
            super(view);
            this.root = view;
            this.progressView = view.findViewById(2131431790);
            this.titleText = view.findViewById(2131431791);
        }
    }

    /**
     * channelAdapter must be assigned before rebuildTimeline is called, because rebuildTimeline
     * clears that adapter's list.
     */
    public EpgTimelineController(Activity activity, RecyclerView recyclerView, TextView titleView,
                                 FrameLayout timelineLayout, View view,
                                 Category currentChannel,
                                 p_2 onChannelSelected,
                                 q_2 onProgramSelected,
                                 l_2 onTimeChanged) {
        this.activity = activity;
        this.titleView = titleView;
        this.timelineLayout = timelineLayout;
        this.onChannelSelected = onChannelSelected;
        this.onProgramSelected = onProgramSelected;
        this.onTimeChanged = onTimeChanged;
        // Round the current time down to a full hour
        this.baseTime = ((System.currentTimeMillis() + AppGlobals.timeOffset) / MathUtils.hoursToMillis(1)) * MathUtils.hoursToMillis(1);
        // For example, at 14:37 UTC with no offset, baseTime is 14:00 and endTime is 20:00.
        this.endTime = this.baseTime + MathUtils.hoursToMillis(6);
        LayoutInflater from = LayoutInflater.from(activity);
        this.inflater = from;

        this.leftOffset = new N4.f_2<>(new SettingsSupplier(23));
        this.pixelsPerUnit = new N4.f_2<>(new SettingsSupplier(24));
        this.markerColor = new N4.f_2<>(new SettingsProvider(this, 1));

        view.findViewById(2131431798).setOnClickListener(new ClickHandler(0, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.channelAdapter = new ChannelListAdapter();
        recyclerView.setAdapter(channelAdapter);

        ProgressDialogHelper progDialog = new ProgressDialogHelper(activity);
        // The initial load for the given category is posted with its own progress dialog.
        // rebuildTimeline is called below with silent set, so this is the only load the
        // constructor starts.
        AppGlobals.post(new BackgroundJob(currentChannel, progDialog, this, true));

        titleView.requestFocus();
        titleView.setOnClickListener(new ClickHandler2(1, this));

        // A zero shift: this draws the ruler for the initial window and empties the channel list.
        rebuildTimeline(0, true);
    }

    /**
     * day is counted in hours, since hoursToMillis(day) is added. A value of 6 moves 14:00–20:00
     * to 20:00–02:00, and -6 moves it back. When silent is false, a DispatchTask2 with a new
     * progress dialog is posted.
     */
    public final void rebuildTimeline(int day, boolean silent) {
        // Remove old dynamic views
        ArrayList<View> toRemove = new ArrayList<>();
        // Tagged views are collected first and removed afterwards. Removing them while indexing up
        // to childCount would shift later children and skip some.
        int childCount = this.timelineLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.timelineLayout.getChildAt(i);
            if (Intrinsics.areEqual(child.getTag(), "dynamic")) {
                toRemove.add(child);
            }
        }
        for (View view : toRemove) {
            this.timelineLayout.removeView(view);
        }

        // Advance time
        this.baseTime += MathUtils.hoursToMillis(day);
        this.endTime += MathUtils.hoursToMillis(day);

        // Draw hour markers
        for (int hour = 0; hour < 7; hour++) {
            // Seven markers, hours 0 through 6, cover both edges of the six-hour window. Marker i
            // sits at leftOffset + i × pixelsPerUnit, for example 200 + 2 × 300 = 800 px.
            View marker = new View(this.activity);
            // Width 1 px, and height -1, which is MATCH_PARENT.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1, -1);
            lp.setMarginStart(((Number) this.leftOffset.getValue()).intValue()
                    + ((Number) this.pixelsPerUnit.getValue()).intValue() * hour);
            marker.setBackgroundColor(((Number) this.markerColor.getValue()).intValue());
            marker.setAlpha(0.2f);
            // The removal loop matches this "dynamic" tag on the next rebuild.
            marker.setTag("dynamic");
            this.timelineLayout.addView(marker, lp);

            // Label
            TextView label = new TextView(this.activity);
            // Labels use WRAP_CONTENT (-2) and sit 10 px to the right of their marker.
            FrameLayout.LayoutParams labelLp = new FrameLayout.LayoutParams(-2, -2);
            labelLp.setMarginStart(((Number) this.leftOffset.getValue()).intValue()
                    + ((Number) this.pixelsPerUnit.getValue()).intValue() * hour + 10);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setTextScaleX(0.8f);
            long hourTime = this.baseTime + MathUtils.hoursToMillis(hour);
            // TimeFormatter.twelveHour chooses the clock style for the label.
            label.setText(TimeFormatter.formatClock(hourTime, TimeFormatter.twelveHour));
            label.setSingleLine(true);
            label.setTag("dynamic");
            this.timelineLayout.addView(label, labelLp);
        }

        // "Now" marker
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        // The now marker is drawn only when the current time falls inside the window, inclusive at
        // both ends.
        if (this.baseTime <= now && now <= this.endTime) {
            View nowMarker = new View(this.activity);
            FrameLayout.LayoutParams nowLp = new FrameLayout.LayoutParams(3, -1);
            long offset = ((Number) this.leftOffset.getValue()).longValue();
            long elapsed = System.currentTimeMillis() + AppGlobals.timeOffset - this.baseTime;
            // The position is leftOffset plus elapsed time in pixels. With leftOffset 200, 300 px
            // per hour and 37 minutes after baseTime, that is 200 + 185 = 385 px.
            nowLp.setMarginStart((int) (offset + elapsed * ((Number) this.pixelsPerUnit.getValue()).longValue() / MathUtils.hoursToMillis(1)));
            nowMarker.setBackgroundColor(((Number) this.markerColor.getValue()).intValue());
            nowMarker.setAlpha(0.8f);
            nowMarker.setTag("dynamic");
            this.timelineLayout.addView(nowMarker, nowLp);
        }

        ChannelListAdapter adapter = this.channelAdapter;
        // Rows are dropped so that none keeps a program adapter built for the previous baseTime.
        adapter.channels = EmptyList.INSTANCE;
        adapter.notifyDataSetChanged();

        if (!silent) {
            ProgressDialogHelper progDialog = new ProgressDialogHelper(this.activity);
            AppGlobals.post(new DispatchTask2(this, 11, progDialog));
        }
    }
}
