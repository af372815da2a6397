/*
 * Dialog that previews channels from a list. The constructor splits the list into filtered
 * channels and the remaining channels grouped by category. showDialog builds the views, adds a
 * SurfaceView for PlayItemTask to play on, holds a wake lock and keeps the screen on, and posts a
 * menu of groups or channels. playPreview can crossfade a background image and repost itself every
 * ten seconds while the views are alive. onDialogReady undoes this: it stops playback, releases
 * the lock, clears the screen flag and refreshes the current browse fragment.
 */
package app.dialogs;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.actions.ActionTask;
import app.actions.ChannelNumberPicker;
import app.actions.DispatchTask;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.guide.Category;
import app.guide.Channel;
import app.defaults.ChannelList;
import app.settings.CrossfadeListener;
import app.settings.NetworkFlags;
import app.tasks.ClickHandler2;
import app.text.StringBuilderUtils;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class PlaybackPreviewDialog extends BaseDialog {
    /**
     * Set by PlayItemTask when preview playback starts. It is null when nothing is playing.
     */
    public ChannelList player;
    /**
     * Null until showDialog runs. showMenu, playPreview and onDialogReady all dereference it.
     */
    public PreviewViews views;
    /**
     * Keyed by category name, with groups kept in the order each category first appears.
     */
    public final LinkedHashMap<String, List<Channel>> groups;
    /**
     * Holds channels without a category and channels whose category name passes the i5.k_2.g0
     * check against their provider's name.
     */
    public final ArrayList<Channel> filtered;

    public PlaybackPreviewDialog(List<Channel> list) {
        super(25);
        ArrayList<Channel> filtered = new ArrayList<>();
        for (Channel it : list) {
            Category category = it.category;
            if (category != null) {
                // Keep only channels whose category matches their provider.
                ProviderBase provider = Catalog.providerFor(it);
                Catalog.ProviderEntry source = provider != null ? provider.config : null;
                // "???" stands in when the channel has no provider, no provider config or no name.
                String providerName = source != null && source.name != null ? source.name : "???";
                if (!i5.k_2.g0(category.name, providerName, false)) {
                    continue;
                }
            }
            filtered.add(it);
        }
        this.filtered = filtered;
        ArrayList lst = new ArrayList();
        for (Channel item : list) {
            // Membership uses contains, so a channel equal to one in filtered is left out of the
            // groups even if it appears again in the list.
            if (!filtered.contains(item)) lst.add(item);
        }
        LinkedHashMap groups = new LinkedHashMap();
        for (Object element : lst) {
            Channel it = (Channel) element;
            // Every channel here has a category, because channels without one were always kept in
            // filtered. For example, channels in categories A, B, A give A with the first and
            // third channels and B with the second.
            String key = it.category != null ? it.category.name : null;
            Object value = groups.get(key);
            if (value == null) {
                value = new ArrayList();
                groups.put(key, value);
            }
            ((List) value).add(element);
        }
        this.groups = groups;
    }

    @Override
    public int getLayoutId() { return 2131624278; }

    @Override
    public int getPreferredLayoutId() { return 2131624279; }

    /** Stops the preview playback; the dialog stays open. */
    public void release() {
        // Nulling the player makes the next PlayItemTask build a new one.
        if (player != null) player.stop();
        player = null;
    }

    @Override
    public void onDialogReady() {
        if (player != null) player.stop();
        player = null;
        PowerManager.WakeLock lock = wakeLock;
        if (lock != null) {
            // The activity is taken from the dialog before the lock is released, so the
            // keep-screen-on flag can be cleared from its window afterward.
            Activity activity = (dialog != null ? dialog : null).activity;
            try {
                lock.release();
            } catch (Exception ex) {
                AppGlobals.logError(ex, null);
            }
            wakeLock = null;
            // Clears the same window flag that showDialog adds.
            activity.getWindow().clearFlags(128);
        }
        // MainActivity is the only case that triggers a refresh. Any other activity ends the
        // cleanup here.
        Activity activity2 = (views != null ? views : null).activity;
        MainActivity mainActivity = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
        if (mainActivity != null) {
            BrowseFragment fragment = mainActivity.currentFragment();
            if (fragment != null) BrowseFragment.refresh(fragment, false, true, false, 5);
        }
    }

    @Override
    public void showDialog(Activity activity) {
        super.showDialog(activity);
        long delay = Integer.valueOf(50).longValue();
        // The menu is posted 50 ms later rather than shown at once. showMenu reads views, and
        // views are assigned further down in this method.
        Runnable showMenuTask = () -> {
            try {
                PlaybackPreviewDialog.this.showMenu();
            } catch (Exception ex) {
                AppGlobals.logError(ex, null);
            }
        };
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(showMenuTask);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(showMenuTask, delay);
        }
        views = new PreviewViews(
                (FragmentActivity) activity,
                dialog != null ? dialog : null);
        // The background image cycle starts only when ChannelNumberPicker.enabled is true at show
        // time.
        if (ChannelNumberPicker.enabled) playPreview();
        (views != null ? views : null).prevButton.setOnClickListener(new ModeClickListener(this, 0));
        View prevButton = (views != null ? views : null).prevButton;
        // The previous button stays visible when either feature flag is true. Otherwise it is
        // INVISIBLE, which keeps its layout space.
        int visibility = NetworkFlags.isFeatureG()
                || ((Boolean) NetworkFlags.featureH.getValue()).booleanValue()
                ? 0 : 4;
        prevButton.setVisibility(visibility);
        (views != null ? views : null).closeButton.setOnClickListener(new ClickHandler2(9, this));
        (views != null ? views : null).nextButton.setOnClickListener(new ModeClickListener(this, 1));
        ViewGroup container = (views != null ? views : null).container;
        // The surface is created here and fills the container at full width and height.
        // PlayItemTask later binds its player to it.
        SurfaceView surfaceView = new SurfaceView(activity);
        (views != null ? views : null).surfaceView = surfaceView;
        container.addView(surfaceView, new FrameLayout.LayoutParams(-1, -1, 17));
        // A wake lock is taken only when none is held and the activity is not finishing. If
        // acquiring it throws, the error is logged and the screen flag is still added.
        if (wakeLock == null) {
            Activity activity2 = (dialog != null ? dialog : null).activity;
            if ((!activity2.isFinishing() ? activity2 : null) != null) {
                PowerManager pm = (PowerManager) activity2.getSystemService("power");
                try {
                    PowerManager.WakeLock wakeLock2 = pm.newWakeLock(1, "app::dialog::lock");
                    wakeLock = wakeLock2;
                    if (wakeLock2 != null) wakeLock2.acquire();
                } catch (Exception ex2) {
                    AppGlobals.logError(ex2, null);
                }
                // Keep the screen on while the preview is shown.
                activity2.getWindow().addFlags(128);
            }
        }
        (dialog != null ? dialog : null).show();
    }

    public void showMenu() {
        // With no category groups, the channel menu opens directly. Otherwise a group menu comes
        // first.
        if (groups.isEmpty()) {
            showItemMenu((FragmentActivity) (views != null ? views : null).activity, filtered);
            return;
        }
        showGroupMenu((FragmentActivity) (views != null ? views : null).activity);
    }

    public void playPreview() {
        // With no URI there is no image and no rescheduling, so the cycle stops.
        Uri uri = ChannelNumberPicker.defaultUri();
        if (uri == null) return;
        PreviewViews current = views;
        SimpleDraweeView front = current.imageA;
        View back = current.imageB;
        AtomicInteger flipCounter = current.flipCounter;
        Uri localId = uri;
        // The crossfade lasts 5000 ms.
        long fadeMs = (long) (Integer.valueOf(5).doubleValue() * 1000.0d);
        // The counter is 0 only on the first call. Then the front image is shown directly and the
        // counter is set to 1. After that, odd counts fade from front to back and even counts fade
        // from back to front. For example, count 1 goes front to back and becomes 2, then count 2
        // goes back to front.
        int count = flipCounter.get();
        if (count != 0) {
            // Alternate the image that fades in on each switch.
            N4.d_2<SimpleDraweeView, SimpleDraweeView> dir = (count % 2 == 1)
                    ? new N4.d_2<>(front, (SimpleDraweeView) back)
                    : new N4.d_2<>((SimpleDraweeView) back, front);
            SimpleDraweeView from = (SimpleDraweeView) dir.j;
            SimpleDraweeView to = (SimpleDraweeView) dir.k;
            flipCounter.incrementAndGet();
            s1.b_2 request2 = s1.c_2.d(localId).a();
            CrossfadeListener listener = new CrossfadeListener(from, to, fadeMs);
            V0.b_2 builder = R0.c_2.a.get();
            builder.d = request2;
            builder.f = listener;
            // The target view's current controller is passed to the builder along with the new
            // request and the crossfade listener.
            builder.g = to.getController();
            to.setController(builder.a());
        } else {
            front.setAlpha(1.0f);
            back.setAlpha(0.0f);
            front.setImageURI(localId);
            flipCounter.set(1);
        }
        // Schedule the next image while the title view is attached and the activity is alive.
        long nextMs = (long) (Integer.valueOf(10).doubleValue() * 1000.0d);
        PreviewViews latest = views;
        TextView titleView = latest.titleView;
        Activity activity = latest.activity;
        // Weak references keep the pending task from holding the view and activity alive. The
        // chain ends once the title view is collected or detached, or the activity is gone or
        // finishing.
        WeakReference<View> titleRef = titleView != null ? new WeakReference<>(titleView) : null;
        WeakReference<Activity> activityRef = activity != null ? new WeakReference<>(activity) : null;
        Runnable next = () -> {
            try {
                if (titleRef != null) {
                    View view = titleRef.get();
                    if (view == null) {
                        return;
                    }
                    if (!view.isAttachedToWindow()) {
                        return;
                    }
                }
                if (activityRef != null) {
                    Activity owner = activityRef.get();
                    if (owner == null || owner.isFinishing()) {
                        return;
                    }
                }
                // Each run calls playPreview again, which posts the next run, so one chain
                // continues while the checks pass.
                playPreview();
            } catch (Exception ex) {
                AppGlobals.logError(ex, null);
            }
        };
        if (nextMs <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(next);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(next, nextMs);
        }
    }

    /**
     * Builds a popup with one entry per channel, using the channel's title. Picking an entry runs
     * a DispatchTask that carries the channel.
     */
    public void showItemMenu(FragmentActivity activity, List items) {
        ActionPopup popup = new ActionPopup(
                NavigatorApplication.instance.getString(2131952468), new ActionTask3(this, activity, 0), true);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Channel item = (Channel) iterator.next();
            String displayTitle = item.title;
            ActionPopup.addItem(
                    popup, displayTitle, null, null, false, false, null,
                    null, null, null, null, null, false, null,
                    null, null, false,
                    new DispatchTask(this, 21, item),
                    65534);
        }
        popup.show(activity);
    }

    public void showGroupMenu(FragmentActivity activity) {
        ActionPopup popup = new ActionPopup(2, null,
                NavigatorApplication.instance.getString(2131952468), true);
        // The filtered channels get a leading entry labelled with their count between "? [" and
        // "]". This entry appears only when there are filtered channels.
        if (!filtered.isEmpty()) {
            String label = StringBuilderUtils.wrap(filtered.size(), "? [", "]");
            ActionPopup.addItem(
                    popup, label, null, null, false, false, null,
                    null, null, null, null, null, false, null,
                    null, null, false,
                    new ActionTask3(this, activity, 1),
                    65534);
        }
        Iterator iterator = groups.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each group is listed as "name [size]", for example "News [4]", and the entry passes
            // that group's channel list to ActionTask.
            String groupName = (String) entry.getKey();
            List channels = (List) entry.getValue();
            ActionPopup.addItem(
                    popup,
                    groupName + " [" + channels.size() + "]", null, null, false, false, null,
                    null, null, null, null, null, false, null,
                    null, null, false,
                    new ActionTask(this, activity, channels, 16),
                    65534);
        }
        popup.show(activity);
    }

    /**
     * Holds the preview dialog's views, which are looked up once by resource id.
     */
    public static final class PreviewViews {
        public final Activity activity;
        public final SimpleDraweeView imageA;
        public final SimpleDraweeView imageB;
        public final View nextButton;
        public final View prevButton;
        public final View closeButton;
        public final TextView titleView;
        public final TextView subtitleView;
        public final FrameLayout container;
        /**
         * Not final, because showDialog creates and assigns the surface after this holder is
         * built.
         */
        public SurfaceView surfaceView;
        /**
         * Counts image switches for playPreview. 0 means no image has been shown yet.
         */
        public final AtomicInteger flipCounter;

        public PreviewViews(FragmentActivity activity, TrackedDialog dialog) {
            this.activity = activity;
            this.imageA = (SimpleDraweeView) dialog.findViewById(2131427837);
            this.imageB = (SimpleDraweeView) dialog.findViewById(2131427838);
            this.nextButton = dialog.findViewById(2131431163);
            this.prevButton = dialog.findViewById(2131429564);
            this.closeButton = dialog.findViewById(2131428531);
            this.titleView = (TextView) dialog.findViewById(2131431676);
            this.subtitleView = (TextView) dialog.findViewById(2131431674);
            this.container = (FrameLayout) dialog.findViewById(2131430236);
            this.flipCounter = new AtomicInteger();
        }
    }
}
