package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import kotlin.jvm.functions.Function0;
import vod.parser.CatalogItem;

/**
 * The description pane beside lists of channels, programmes and VOD items: title, a line of
 * details (time, channel, path), the description text and the poster of the item shown, with
 * room for the shows before and after it.
 */
public final class ShowDescriptionView extends FrameLayout {
    public final LinearLayout container;
    public final SimpleDraweeView posterView;
    public final TextView titleView;
    public final TextView detailsView;
    public final TextView descriptionView;
    public final LinearLayout pastEventsView;
    public final LinearLayout nextEventsView;
    /** Counts the items asked for; work for an older one is dropped. */
    public final AtomicInteger requestId = new AtomicInteger();
    public WeakReference<Object> lastItem;
    public WeakReference<Object> lastEvent;
    /** How many shows after the current one to list (and before it, while pastEventCount is -1). */
    public int eventCount = 3;
    /** How many shows before the current one to list; -1 follows eventCount. */
    public int pastEventCount = -1;
    public boolean posterAllowed = true;
    public boolean posterAllowedAlways;
    public boolean withHints = true;
    public boolean showVodPath;
    public boolean details = true;
    public boolean expanded = true;
    public boolean compact;
    public boolean videoPreviewAllowed = true;
    public boolean playerMode;
    public boolean vodMode;

    public ShowDescriptionView(Context context) {
        this(context, null);
    }

    public ShowDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        posterView = new SimpleDraweeView(context);
        posterView.setVisibility(View.GONE);
        container.addView(posterView, new LinearLayout.LayoutParams(dp(120), dp(180)));
        titleView = text(context, 20);
        detailsView = text(context, 14);
        detailsView.setAlpha(0.7f);
        descriptionView = text(context, 15);
        pastEventsView = new LinearLayout(context);
        pastEventsView.setOrientation(LinearLayout.VERTICAL);
        container.addView(pastEventsView);
        nextEventsView = new LinearLayout(context);
        nextEventsView.setOrientation(LinearLayout.VERTICAL);
        container.addView(nextEventsView);
        applyLayout();
    }

    private TextView text(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setEllipsize(TextUtils.TruncateAt.END);
        container.addView(view);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the item: a programme, channel, category or VOD item; null empties the pane. invalidate
     * runs once the pane shows the new item.
     */
    public final void bind(Object item, Function0 invalidate, boolean channelOSD, boolean cachedChange) {
        requestId.incrementAndGet();
        Object previous = lastItem == null ? null : lastItem.get();
        if (item != null && item.equals(previous) && !channelOSD && !cachedChange) {
            return;
        }
        lastItem = new WeakReference<>(item);
        String title = null;
        String line = null;
        String text = null;
        String poster = null;
        if (item instanceof Program) {
            Program program = (Program) item;
            title = program.getFullTitle();
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            line = format.format(new Date(program.getStartMillis())) + " \u2013 " + format.format(new Date(program.getEndMillis()));
            text = program.description;
        } else if (item instanceof Channel) {
            title = ((Channel) item).getDisplayName();
        } else if (item instanceof Category) {
            title = ((Category) item).name;
        } else if (item instanceof CatalogItem) {
            CatalogItem catalogItem = (CatalogItem) item;
            title = catalogItem.getName();
            line = showVodPath && catalogItem.path != null ? catalogItem.path : catalogItem.subtitle;
            text = catalogItem.config.description;
            poster = catalogItem.posterUrl;
        }
        if (title == null && line == null && text == null) {
            hide();
            return;
        }
        show(titleView, title);
        show(detailsView, line);
        show(descriptionView, details ? text : null);
        boolean withPoster = poster != null && posterAllowed && (posterAllowedAlways || vodMode || !compact);
        posterView.setVisibility(withPoster ? View.VISIBLE : View.GONE);
        if (withPoster) {
            posterView.setImageURI(Uri.parse(poster));
        }
        setVisibility(View.VISIBLE);
        if (invalidate != null) {
            invalidate.invoke();
        }
    }

    /** Shows a channel with its current event (if known). */
    public final void bind(Channel channel, Object event, Object unusedA, Object unusedB) {
        bind(event instanceof Program ? event : channel, null, true, true);
    }

    /** Kotlin-style call: the mask only marks which of the other arguments are defaults. */
    public static void bind(int mask, Function0 invalidate, Object item, ShowDescriptionView view, boolean channelOSD, boolean cachedChange) {
        view.bind(item, invalidate, channelOSD, cachedChange);
    }

    public static void showChannel(ShowDescriptionView view, Channel channel) {
        view.bind(channel, null, false, false);
    }

    /** playerMode: the pane sits over the player; vodMode: it describes VOD items (with posters). */
    public static void configure(ShowDescriptionView view, boolean playerMode, boolean vodMode, int mask) {
        view.playerMode = (mask & 1) == 0 && playerMode;
        view.vodMode = (mask & 2) == 0 && vodMode;
        view.applyLayout();
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void applyLayout() {
        descriptionView.setMaxLines(expanded ? (compact ? 4 : 12) : 2);
        titleView.setMaxLines(compact ? 1 : 2);
        container.setBackgroundColor(playerMode ? 0xB0000000 : Color.TRANSPARENT);
        pastEventsView.setVisibility(pastEventCount == 0 || pastEventsView.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        nextEventsView.setVisibility(eventCount == 0 || nextEventsView.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    public final void setPosterAllowed(boolean allowed) {
        posterAllowed = allowed;
        if (!allowed) {
            posterView.setVisibility(View.GONE);
        }
    }

    public final void setPosterAllowedAlways(boolean always) {
        posterAllowedAlways = always;
    }

    public final void setMaxPrevShows(int count) {
        pastEventCount = count;
        applyLayout();
    }

    public final void setMaxNextShows(int count) {
        eventCount = count;
        applyLayout();
    }

    public final void setWithHints(boolean hints) {
        withHints = hints;
    }

    public final void setShowVodPath(boolean show) {
        showVodPath = show;
    }

    /** Whether the description text shows under the title. */
    public final void showDetails(boolean show) {
        details = show;
        if (!show) {
            descriptionView.setVisibility(View.GONE);
        }
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyLayout();
    }

    public final void setCompactLayout(boolean compact) {
        this.compact = compact;
        applyLayout();
    }

    public final void setLargePreview(boolean large) {
        posterView.getLayoutParams().width = dp(large ? 200 : 120);
        posterView.getLayoutParams().height = dp(large ? 300 : 180);
        posterView.requestLayout();
    }

    /** An inactive pane is dimmed. */
    public final void setActive(boolean active) {
        setAlpha(active ? 1f : 0.6f);
    }

    /** While the items load the pane is dimmed. */
    public final void setLoading(boolean loading) {
        container.setAlpha(loading ? 0.4f : 1f);
    }

    public final void setVideoPreviewAllowed(boolean allowed) {
        videoPreviewAllowed = allowed;
    }

    /** Empties the pane and hides it; its space stays. */
    public final void hide() {
        reset();
        setVisibility(View.INVISIBLE);
    }

    /** Forgets the item shown, so the next bind shows it again even when it is the same. */
    public final void reset() {
        requestId.incrementAndGet();
        lastItem = null;
        lastEvent = null;
        titleView.setText(null);
        detailsView.setText(null);
        descriptionView.setText(null);
        posterView.setVisibility(View.GONE);
    }
}
