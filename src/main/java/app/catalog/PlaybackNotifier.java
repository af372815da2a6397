/*
 * Fans playback events out to registered listeners and keeps the recent-channel history. Each
 * notify method schedules one task per listener through Scheduler.scheduleDefault instead of
 * calling listeners directly. recordPlayback also updates the repository's recent-channel list,
 * stores it as a comma-joined string, and saves playback history before notifying listeners.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import app.actions.DispatchAction;
import app.actions2.DispatchTask;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.store.Analytics;
import app.settings.SwitchTask;
import app.settings2.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackNotifier {
    
    public interface PlaybackListener {
        void onAttach(android.app.Activity activity);
        void onBuffering();
        void onPlaybackStart();
        void onPlaybackEnd();
        void onItemChanged(app.guide.Program program);
        void onPlaybackPause();
        void onSeek();
        void onReady();
        void onCompleted();
        void onError();
        void onRelease();
        void onTrackChanged(app.actions.BaseActivity activity);
    }
    
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot even while listeners are added or
     * removed.
     */
    public static final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    
    public static void dispatch(Z4.l_2 callback) {
        for (Object listener : listeners) {
            PlaybackListener notifier = (PlaybackListener) listener;
            Scheduler.scheduleDefault(new DispatchTask(callback, 25, notifier));
        }
    }
    
    /**
     * Does nothing when program is null. Otherwise position must be non-null; it is in
     * milliseconds and saved to watch history as whole seconds, so 95500 becomes 95.
     */
    public static void notifyPlayback(Channel channel, Program program, Long position) {
        if (program != null) {
            Scheduler.scheduleDefault(new SwitchTask(program, 18, position));
            WatchHistory.saveProgress(null, program.toEvent(), null, (int) (position.longValue() / 1000L), 5);
        }
        
        if (program != null) {
            for (Object listener : listeners) {
                PlaybackListener notifier = (PlaybackListener) listener;
                Scheduler.scheduleDefault(new DispatchTask(notifier, channel, program, position));
            }
        }
    }
    
    public static void recordPlayback(Channel channel, Category category, Program program) {
        ChannelRepository repo = Scheduler.loader;
        // The recent list is left alone when the channel name equals the value O4.n_2.z gives for
        // the list. It is also left alone for adult-flagged channels unless
        // AppSettings.Companion.isEnabled() is true.
        if (!Intrinsics.areEqual(O4.n_2.z(repo.recentChannels), channel.name) 
            && (!channel.hasAdultFlag() || AppSettings.Companion.isEnabled())) {
            
            // Every existing copy of this name is removed before it is put at index 0, so the
            // channel moves to the front instead of being duplicated.
            List<String> withoutCurrent = new ArrayList<>();
            for (Object item : repo.recentChannels) {
                if (!Intrinsics.areEqual((String) item, channel.name)) {
                    withoutCurrent.add((String) item);
                }
            }
            List<String> updated = new ArrayList(O4.n_2.L(withoutCurrent, 20));
            updated.add(0, channel.name);
            repo.recentChannels = updated;
            
            String joined = O4.n_2.D(updated, ",", null, null, null, 62);
            Scheduler.scanner.getClass();
            Analytics.set("119", joined);
        }
        
        // Without a program the saved history entry is the channel and category pair; with a
        // program it also carries the program's event.
        if (program == null) {
            PlaybackHistory.save(new N4.d_2<>(channel, category), null, null, 6);
        } else {
            PlaybackHistory.save(null, new N4.g<>(channel, category, program.toEvent()), null, 5);
        }
        
        for (Object listener : listeners) {
            PlaybackListener notifier = (PlaybackListener) listener;
            Scheduler.scheduleDefault(new SwitchTask(notifier, channel, program));
        }
    }
    
    /**
     * Bit 2 of flags replaces the given category with the channel's own category.
     */
    public static void recordDefault(int flags, Category category, Channel channel) {
        if ((flags & 2) != 0) category = channel.category;
        recordPlayback(channel, category, null);
    }
    
    public static void notifyStopped(Channel channel) {
        for (Object listener : listeners) {
            PlaybackListener notifier = (PlaybackListener) listener;
            Scheduler.scheduleDefault(new DispatchAction(notifier, channel));
        }
    }
}
