/*
 * Drives the programme guide, a grid of channel rows around one selected channel under a header of
 * half-hour time labels. The constructor wires click and key handlers, places the description
 * panel from settings and builds the header, then leaves every row hidden until a non-empty
 * channel list reaches setPrograms. Navigation either changes the selected channel
 * (selectPrevious, selectNext, pageUp, pageDown) or shifts the time window held in GuideState
 * (scrollBack, scrollForward), and both paths end in updateCells rebinding the rows.
 * refreshSelection turns the info row's channel and programme into a live, archived or
 * future-programme action.
 */
package app.actions2;

import app.actions.ActivityActionHandler;
import app.actions.ClickHandler;
import app.actions.DispatchAction;

import app.action.DelayedCallback;

import app.tasks.ActionClickListener;
import app.tasks.ActionDispatcher;
import app.tasks.ActionTask3;
import app.tasks.ClickHandler4;

import app.player.listeners.ViewPool;

import app.dialogs.ActionPopup;
import app.dialogs.DeviceInfoProvider;
import app.dialogs.KeyHandler;
import app.dialogs.ProgressDialogHelper;

import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings.TimeFormatter;

import app.settings2.AppSettings;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;

import app.defaults.ChannelCategory;

import app.cache.io.ConfigHolder;

import app.util.MathUtils;

import app.core.AppGlobals;
import app.store.Analytics;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;


import kotlin.collections.EmptyList;
import app.collections.ListUtils2;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

@SuppressLint("ClickableViewAccessibility")
public final class ProgramGuideController {
    public final Activity activity;
    public final GuideViews views;
    public final GuideState state;

    /**
     * Last channel whose description refreshSelection showed. When keyEnabled's value is true, the
     * first selection of a new channel only shows its description and the next one acts on it.
     */
    public Channel selectedProgram;
    public final N4.f_2 leftCellOffset;
    public final N4.f_2 visibleCount;
    public final N4.f_2 keyEnabled;

    public final Z4.p_2 loadStage;
    public final Z4.q_2 playbackLoader;
    public final Z4.l_2 programHandler;

    /**
     * Read once from settings. When true, the description panel is 220 dp tall and the timeline
     * reserves 220 dp for it instead of 120 dp.
     */
    public final boolean largePreview;
    /**
     * Set only by the constructor from the TvGuideDesc setting, so at most one of the two flags is
     * true. Both false means the panel is hidden.
     */
    public boolean descriptionAtTop;
    public boolean descriptionAtBottom;

    public ProgramGuideController(Activity activity, GuideViews views, boolean expanded, Channel channel, Category category,
                                  ActionDispatcher loadStage, ClickHandler playbackLoader, ActivityActionHandler programHandler) {
        this.activity = activity;
        this.views = views;
        this.loadStage = loadStage;
        this.playbackLoader = playbackLoader;
        this.programHandler = programHandler;
        EmptyList plus = EmptyList.INSTANCE;
        // The guide window starts at the current half-hour slot and spans six hours
        long currentTimeMillis = (System.currentTimeMillis() + AppGlobals.timeOffset) / MathUtils.minutesToMillis(30) * MathUtils.minutesToMillis(30);
        // Integer division drops the elapsed part of the current half hour. At 10:47 guide time
        // (device clock plus AppGlobals.timeOffset), slotStart is 10:30, so endTime is 16:30 and
        // the window spans six hours.
        long slotIndex = (System.currentTimeMillis() + AppGlobals.timeOffset) / MathUtils.minutesToMillis(30);
        long slotStart = MathUtils.minutesToMillis(30) * slotIndex;
        long endTime = MathUtils.minutesToMillis(360) + slotStart;
        this.state = new GuideState(activity, currentTimeMillis, endTime);
        this.leftCellOffset = new N4.f_2(new SourceFactoryJ(this, 0));
        this.largePreview = AppSettings.TvGuideLargePreview.getBoolean(true);
        this.visibleCount = new N4.f_2(new SourceFactoryJ(this, 1));
        this.keyEnabled = new N4.f_2(new DeviceInfoProvider(17));
        views.dialog.setOnKeyListener(new KeyHandler(2, this));
        views.rewindButton.setOnClickListener(new SourceFactoryF(this, 0));
        views.backButton.setOnClickListener(new ProgramClickHandler(this, 0));
        views.channelNameView.setOnClickListener(new SourceFactoryF(this, 1));
        views.forwardButton.setOnClickListener(new ProgramClickHandler(this, 1));
        views.fastForwardButton.setOnClickListener(new SourceFactoryF(this, 2));
        // Every row, the info row included, gets a resolver; the cast requires InfoView to be a
        // ProgramCellView.
        Iterator it = ListUtils2.plus(ListUtils2.plus(views.leftCells, views.infoView), views.rightCells).iterator();
        while (it.hasNext()) {
            ((ProgramCellView) it.next()).resolver = new MediaResolver(this, 0);
        }
        N4.f_2 networkFlags = NetworkFlags.featureA;
        if (NetworkFlags.isFeatureG()) {
            views.rewindButton.setAlpha(0.8f);
            views.backButton.setAlpha(0.8f);
            views.forwardButton.setAlpha(0.8f);
            views.fastForwardButton.setAlpha(0.8f);
        }
        views.infoView.root.setOnClickListener(new SourceFactoryF(this, 3));
        views.infoView.root.setFocusable(false);
        Iterator it2 = views.leftCells.iterator();
        while (it2.hasNext()) {
            ProgramCellView programCellView = (ProgramCellView) it2.next();
            programCellView.root.setOnClickListener(new ClickHandler4(programCellView, 7, this));
            programCellView.root.setFocusable(false);
        }
        Iterator it3 = views.rightCells.iterator();
        while (it3.hasNext()) {
            ProgramCellView programCellView2 = (ProgramCellView) it3.next();
            programCellView2.root.setOnClickListener(new ActionClickListener(programCellView2, 14, this));
            programCellView2.root.setFocusable(false);
        }
        ViewGroup.LayoutParams layoutParams = views.timeline.getLayoutParams();
        String p = AppSettings.TvGuideDesc.getString(true);
        // "top" pins the panel to the top (gravity 48 is Gravity.TOP) and pushes the timeline down
        // by the reserved height. "bottom" mirrors this with Gravity.BOTTOM (80). Any other value,
        // null included, hides the panel (8 is View.GONE) and clears both margins.
        if (Intrinsics.areEqual(p, "top")) {
            this.descriptionAtTop = true;
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = DialogUtils.dpToPx(this.largePreview ? 220 : 120);
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = 0;
            ViewGroup.LayoutParams layoutParams2 = views.descriptionView.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams2).gravity = 48;
            views.descriptionView.setLayoutParams(layoutParams2);
        } else if (Intrinsics.areEqual(p, "bottom")) {
            this.descriptionAtBottom = true;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = 0;
            DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = DialogUtils.dpToPx(this.largePreview ? 220 : 120);
            ViewGroup.LayoutParams layoutParams3 = views.descriptionView.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams3).gravity = 80;
            views.descriptionView.setLayoutParams(layoutParams3);
        } else {
            views.descriptionView.setVisibility(8);
            ((FrameLayout.LayoutParams) layoutParams).topMargin = 0;
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = 0;
        }
        views.timeline.setLayoutParams(layoutParams);
        if (this.largePreview) {
            ViewGroup.LayoutParams layoutParams4 = views.descriptionView.getLayoutParams();
            DialogUtils dialogUtils3 = DialogUtils.INSTANCE;
            layoutParams4.height = DialogUtils.dpToPx(220);
            views.descriptionView.setLayoutParams(layoutParams4);
            views.descriptionView.setLargePreview(true);
        }
        if (this.descriptionAtTop || this.descriptionAtBottom) {
            ShowDescriptionView.configure(views.descriptionView, expanded, false, 2);
            views.descriptionView.setActive(false);
        }
        views.infoView.listener = new MediaResolver(this, 1);
        // The header is built before any row is bound. setPrograms with the empty list then hides
        // every row and returns without touching the state, so the rows stay hidden until a later
        // call brings channels.
        rebuildTimeline();
        this.state.category = category;
        views.channelNameView.setText(category != null ? category.name : null);
        setPrograms(channel, plus);
        ProgressDialogHelper helper = new ProgressDialogHelper(activity);
        AppGlobals.post(new ActionTask3(this, helper, channel, 18));
    }

    /**
     * Acts on the channel and programme shown in the info row, and does nothing when that row has
     * no channel. With no programme, or one airing now (both ends inclusive), loadStage gets the
     * channel and the guide's category, falling back to the channel's own. An ended programme is
     * looked up with StreamSwitcher.openStream; on a match playbackLoader gets a Program built
     * from the returned config plus the returned channel, and on no match nothing happens. A
     * programme not yet started goes to programHandler.
     */
    public final void refreshSelection() {
        GuideState a = this.state;
        Channel channel = this.views.infoView.channel;
        if (channel == null) {
            return;
        }
        // The first call for a new channel only shows its description and returns; a second call
        // for the same channel falls through to the playback branches.
        if (((Boolean) this.keyEnabled.getValue()).booleanValue() && !Intrinsics.areEqual(this.selectedProgram, channel)) {
            this.selectedProgram = channel;
            ShowDescriptionView.showChannel(this.views.descriptionView, channel);
            return;
        }
        Program program = this.views.infoView.program;
        Z4.p_2 function2 = this.loadStage;
        if (program == null) {
            Category category = a.category;
            function2.invoke(channel, category == null ? channel.category : category);
        } else {
            long startMillis = program.getStartMillis();
            long endMillis = program.getEndMillis();
            // Uses the same time offset as the guide window, so programmes are compared against
            // guide time, not the raw device clock.
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            if (startMillis <= now && now <= endMillis) {
                Category category4 = a.category;
                function2.invoke(channel, category4 == null ? channel.category : category4);
            } else if (System.currentTimeMillis() + AppGlobals.timeOffset > program.getEndMillis()) {
                // Past programme: try to open it from the archive
                N4.d_2 pair = StreamSwitcher.openStream(this.activity, channel, program.toEvent());
                if (pair != null) {
                    ConfigHolder config = (ConfigHolder) pair.j;
                    Channel streamChannel = (Channel) pair.k;
                    Program archived = new Program(config);
                    Category category2 = a.category;
                    Category category3 = category2 == null ? streamChannel.category : category2;
                    this.playbackLoader.invoke(archived, streamChannel, category3);
                    return;
                }
            } else {
                this.programHandler.invoke(program);
            }
        }
    }

    /**
     * Opens a popup of all categories from the repository, titled with the current category's
     * name. An item is checked when its normalized name equals the current category's; with no
     * current category, only an item whose normalized name is null would match. Choosing an item
     * runs a DispatchTask holding this controller and that category.
     */
    public final void showChannelList() {
        GuideState a = this.state;
        Category category = a.category;
        String str = category != null ? category.name : null;
        ActionPopup actionPopup = new ActionPopup(6, null, str, false);
        for (Category next : (List<Category>) ChannelRepository.getCategories(Scheduler.loader, false, false, false, 7)) {
            String str2 = next.name;
            Category category2 = a.category;
            String str3 = category2 != null ? category2.normalizedName : null;
            String str4 = next.normalizedName;
            boolean equal = Intrinsics.areEqual(str4, str3);
            Category category3 = a.category;
            Boolean checked = Intrinsics.areEqual(str4, category3 != null ? category3.normalizedName : null) ? Boolean.TRUE : null;
            ChannelCategory channelCategory = next.type;
            ActionPopup.addItem(actionPopup, str2, null, null, false, false, channelCategory.icon, channelCategory.labelRes, null, null, null, checked, equal, null, null, null, false, new DispatchTask(this, 0, next), 62366);
        }
        actionPopup.show(this.activity);
    }

    /**
     * Rebinds the rows around state.selectedChannel and does nothing when there is none. Up to
     * visibleCount channels before it go to the left cells, nearest first. With the selection at
     * index 5 and a count of 4, channels 4, 3, 2 and 1 land in leftCells 0 to 3, and negative
     * indices are skipped. The info row gets the selection itself. Cells with no channel are not
     * rebound here.
     */
    public final void updateCells() {
        GuideState a = this.state;
        a.generation.incrementAndGet();
        Channel a2 = a.selectedChannel;
        if (a2 != null) {
            int indexOf = a.channels.indexOf(a2);
            for (int intValue = indexOf - ((Number) this.visibleCount.getValue()).intValue(); intValue < indexOf; intValue++) {
                if (intValue >= 0) {
                    ((ProgramCellView) this.views.leftCells.get((indexOf - intValue) - 1)).bind(a.channels.get(intValue), a);
                }
            }
            this.views.infoView.bind(a2, a);
            int i = indexOf + 1;
            // Nine slots follow the selection, matching the nine right cells, because i - indexOf
            // - 1 runs from 0 to 8. The size check stops at the end of the list.
            int i2 = indexOf + 9;
            if (i <= i2) {
                do {
                    if (a.channels.size() > i) {
                        ((ProgramCellView) this.views.rightCells.get((i - indexOf) - 1)).bind(a.channels.get(i), a);
                    }
                    if (i != i2) {
                        i++;
                    } else {
                        return;
                    }
                } while (true);
            }
        }
    }

    /**
     * Redraws the time header, the current-time label and the now marker for the state's window.
     * Old header labels go into the state's view pool under "time_head" and are polled back before
     * new ones are made, so scrolling reuses the same TextViews. Thirteen labels 30 minutes apart
     * cover the six-hour window end to end: a start of 10:30 yields 10:30 through 16:30.
     */
    public final void rebuildTimeline() {
        ViewPool viewPool = this.state.viewPool;
        ViewGroup viewGroup = this.views.timeHeader;
        // Return the current header views to the pool for reuse
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            HashMap cache = viewPool.cache;
            Object collection = cache.get("time_head");
            if (collection == null) {
                collection = new LinkedList();
                cache.put("time_head", collection);
            }
            ((LinkedList) collection).addLast(childAt);
        }
        viewGroup.removeAllViews();
        for (int i2 = 0; i2 < 13; i2++) {
            ViewPool viewPool2 = this.state.viewPool;
            DispatchAction action = new DispatchAction(16, this);
            LinkedList linkedList = (LinkedList) viewPool2.cache.get("time_head");
            // A new label is created through action.c() only when the pool has no entry or is
            // empty.
            TextView textView = (TextView) (linkedList != null && !linkedList.isEmpty() ? (View) linkedList.poll() : (View) action.c());
            long slotStart = this.state.startTime;
            textView.setText(TimeFormatter.formatClock(MathUtils.minutesToMillis(Integer.valueOf(30)) * i2 + slotStart, TimeFormatter.twelveHour));
            this.views.timeHeader.addView(textView, new FrameLayout.LayoutParams(((Number) this.state.timeHeaderWidth.getValue()).intValue(), -2));
        }
        TextView textView2 = this.views.currentTimeView;
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        long startTime = this.state.startTime;
        // While now lies within the first hour of the window, the label shows weekday and clock.
        // Otherwise, for example after scrolling ahead, it shows only the weekday of the window
        // start.
        textView2.setText(now <= MathUtils.hoursToMillis(Integer.valueOf(1)) + startTime && startTime <= now
                ? StringUtils.concat(TimeFormatter.formatWeekdayShort(System.currentTimeMillis() + AppGlobals.timeOffset), " ",
                TimeFormatter.formatClock(System.currentTimeMillis() + AppGlobals.timeOffset, TimeFormatter.twelveHour))
                : TimeFormatter.formatWeekdayShort(this.state.startTime));
        // Whole minutes from the window start to now. The value turns negative once the window has
        // been scrolled past now.
        long currentTimeMillis = ((System.currentTimeMillis() + AppGlobals.timeOffset) - this.state.startTime) / MathUtils.minutesToMillis(1);
        // The marker shows only from 1 to 120 minutes into the window. The head sits at
        // leftCellOffset plus pixelsPerMinute times minutes, and the bar spans that product from
        // leftCellOffset; at 45 minutes and 4 px per minute the bar is 180 px wide. Outside that
        // range both views are hidden.
        if (1 <= currentTimeMillis && currentTimeMillis < 121) {
            this.views.progressHead.setVisibility(0);
            this.views.progressBar.setVisibility(0);
            ViewGroup.LayoutParams layoutParams = this.views.progressHead.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams).setMarginStart((int) (((Number) this.leftCellOffset.getValue()).floatValue() + ((float) (((Number) this.state.pixelsPerMinute.getValue()).longValue() * currentTimeMillis))));
            this.views.progressHead.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = this.views.progressBar.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams2).setMarginStart((int) ((Number) this.leftCellOffset.getValue()).floatValue());
            ((FrameLayout.LayoutParams) layoutParams2).width = (int) (((Number) this.state.pixelsPerMinute.getValue()).longValue() * currentTimeMillis);
            this.views.progressBar.setLayoutParams(layoutParams2);
            return;
        }
        this.views.progressHead.setVisibility(8);
        this.views.progressBar.setVisibility(8);
    }

    /**
     * Shifts both ends of the window 30 minutes earlier, keeping its length, then redraws the
     * header and rebinds the rows. The selected channel stays the same.
     */
    public final void scrollBack() {
        GuideState a = this.state;
        a.startTime = a.startTime - MathUtils.minutesToMillis(30);
        GuideState a2 = this.state;
        a2.endTime = a2.endTime - MathUtils.minutesToMillis(30);
        rebuildTimeline();
        updateCells();
    }

    /**
     * Mirror of scrollBack: it moves the window 30 minutes later before redrawing and rebinding.
     */
    public final void scrollForward() {
        GuideState a = this.state;
        a.startTime = MathUtils.minutesToMillis(30) + a.startTime;
        GuideState a2 = this.state;
        a2.endTime = MathUtils.minutesToMillis(30) + a2.endTime;
        rebuildTimeline();
        updateCells();
    }

    /**
     * Replaces the channel list and the selection. Every row is hidden first, so only rows bound
     * again can reappear. The selection is the first entry equal to channel, or else the first
     * entry, so a channel missing from the list selects index 0. An empty list leaves the rows
     * hidden and keeps the previous list and selection.
     */
    public final void setPrograms(Channel channel, List channelList) {
        GuideState a = this.state;
        a.generation.incrementAndGet();
        Object obj = null;
        for (Object cell : this.views.leftCells) {
            ((ProgramCellView) cell).root.setVisibility(8);
        }
        this.views.infoView.root.setVisibility(8);
        for (Object cell : this.views.rightCells) {
            ((ProgramCellView) cell).root.setVisibility(8);
        }
        Iterator it = channelList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual((Channel) next, channel)) {
                obj = next;
                break;
            }
        }
        Channel channel2 = (Channel) obj;
        if (channel2 == null) {
            channel2 = (Channel) ListUtils2.firstOrNull(channelList);
            if (channel2 == null) {
                return;
            }
        }
        a.channels = channelList;
        a.selectedChannel = channel2;
        updateCells();
    }

    /**
     * Posts a DelayedCallback carrying the category, a new progress helper for the activity, this
     * controller and the channel.
     */
    public final void loadProgram(Category category, Channel channel) {
        AppGlobals.post(new DelayedCallback(category, new ProgressDialogHelper(this.activity), this, channel));
    }

    /**
     * Selects the channel one above; nothing happens when the selection is first or is not in the
     * list.
     */
    public final void selectPrevious() {
        GuideState a = this.state;
        Number number = null;
        Integer valueOf = Integer.valueOf(a.channels.indexOf(a.selectedChannel));
        if (!(valueOf.intValue() == -1)) {
            number = valueOf;
        }
        if (number != null && number.intValue() > 0) {
            setPrograms(a.channels.get(number.intValue() - 1), a.channels);
        }
    }

    /**
     * Jumps forward by the number of visible left and right cells, not counting the info row,
     * clamped to the last channel. At index 3 with 12 visible cells and 10 channels it lands on
     * index 9. Nothing happens at the last channel or for a selection not in the list.
     */
    public final void pageDown() {
        GuideState a = this.state;
        Number number = null;
        Integer valueOf = Integer.valueOf(a.channels.indexOf(a.selectedChannel));
        if (!(valueOf.intValue() == -1)) {
            number = valueOf;
        }
        if (number != null && number.intValue() < a.channels.size() - 1) {
            // Move by the number of cells currently shown
            int visibleCells = 0;
            for (Object cell : this.views.leftCells) {
                if (DialogUtils.isVisible(((ProgramCellView) cell).root)) {
                    visibleCells++;
                }
            }
            for (Object cell : this.views.rightCells) {
                if (DialogUtils.isVisible(((ProgramCellView) cell).root)) {
                    visibleCells++;
                }
            }
            setPrograms(a.channels.get(Math.min(a.channels.size() - 1, number.intValue() + visibleCells)), a.channels);
        }
    }

    /**
     * Selects the channel one below; nothing happens at the last entry or for a selection not in
     * the list.
     */
    public final void selectNext() {
        GuideState a = this.state;
        Number number = null;
        Integer valueOf = Integer.valueOf(a.channels.indexOf(a.selectedChannel));
        if (!(valueOf.intValue() == -1)) {
            number = valueOf;
        }
        if (number != null && number.intValue() < a.channels.size() - 1) {
            setPrograms(a.channels.get(number.intValue() + 1), a.channels);
        }
    }

    /**
     * Jumps back by the visible cell count, clamped to index 0. An index of 0, or -1 for a
     * selection not in the list, becomes null, so nothing happens.
     */
    public final void pageUp() {
        GuideState a = this.state;
        Number valueOf = Integer.valueOf(a.channels.indexOf(a.selectedChannel));
        if (valueOf.intValue() <= 0) {
            valueOf = null;
        }
        if (valueOf != null) {
            // Move by the number of cells currently shown
            int visibleCells = 0;
            for (Object cell : this.views.leftCells) {
                if (DialogUtils.isVisible(((ProgramCellView) cell).root)) {
                    visibleCells++;
                }
            }
            for (Object cell : this.views.rightCells) {
                if (DialogUtils.isVisible(((ProgramCellView) cell).root)) {
                    visibleCells++;
                }
            }
            setPrograms(a.channels.get(Math.max(0, valueOf.intValue() - visibleCells)), a.channels);
        }
    }

    /**
     * Applies a channel list loaded for a chosen category. It cancels the progress dialog, records
     * the category name under analytics key "117", stores the category, shows its name and hands
     * the list to setPrograms with the requested channel. The dialog is cancelled first, so it
     * closes even if a later step throws; any exception is logged and the remaining steps are
     * skipped.
     */
    public static final class ProgramSelectRunnable implements Runnable {
        public final ProgressDialogHelper progressDialog;
        public final Category category;
        public final ProgramGuideController controller;
        public final List programs;
        public final Channel channel;

        public ProgramSelectRunnable(ProgressDialogHelper progressDialog, Category category, ProgramGuideController controller, List programs, Channel channel) {
            this.progressDialog = progressDialog;
            this.category = category;
            this.controller = controller;
            this.programs = programs;
            this.channel = channel;
        }

        @Override
        public final void run() {
            try {
                this.progressDialog.cancel();
                Scheduler.scanner.getClass();
                Analytics.set("117", this.category.name);
                this.controller.state.category = this.category;
                this.controller.views.channelNameView.setText(this.category.name);
                List list = this.programs;
                this.controller.setPrograms(this.channel, list);
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }
    }
}
