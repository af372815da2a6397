package app.actions2;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.guide.Category;
import app.guide.Channel;
import app.player.listeners.ViewPool;
import app.settings.DialogUtils;
import kotlin.collections.EmptyList;

/**
 * What the grid guide shows: the time window, the category and its channels, the selected
 * channel, and the pool of reusable header views. Two hours of the window fill the width right of
 * the channel column.
 */
public final class GuideState {
    public final Activity activity;
    public long startTime;
    public long endTime;
    public Category category;
    public List<Channel> channels = EmptyList.INSTANCE;
    public Channel selectedChannel;
    /** Bumped on every rebind, so late results of an earlier bind can be told apart. */
    public final AtomicInteger generation = new AtomicInteger();
    public final ViewPool viewPool = new ViewPool();
    public final N4.f_2<Long> pixelsPerMinute;
    /** Width of one 30-minute header label. */
    public final N4.f_2<Integer> timeHeaderWidth;

    public GuideState(Activity activity, long startTime, long endTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pixelsPerMinute = new N4.f_2<>((Z4.a_2<Long>) () -> {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            return Math.max(1L, (metrics.widthPixels - DialogUtils.dpToPx(CHANNEL_COLUMN_DP)) / 120L);
        });
        this.timeHeaderWidth = new N4.f_2<>((Z4.a_2<Integer>) () -> (int) (pixelsPerMinute.getValue() * 30));
    }

    /** Width of the channel name column left of the timeline, in dp. */
    public static final int CHANNEL_COLUMN_DP = 160;
}
