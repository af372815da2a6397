package app.dialogs;

import kotlin.Unit;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.action.HostContext;
import app.cache.io.ConfigHolder;
import app.guide.Program;
import app.settings.DialogUtils;
import app.grid.GridRow;

import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

/**
 * The player's options panel for one session: the row of panel actions, and the menus it opens
 * (tracks, channels, speed, details), each a popup over the player.
 */
public final class PlaybackController {
    /** How each panel action ranks against others of the same order; higher comes first. */
    public static final N4.f_2<Map<String, Integer>> priorities = new N4.f_2<>(() -> {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("menu", 2);
        map.put("channels", 1);
        return map;
    });
    /** Keys of the panel actions the user took off the panel. */
    private static final Set<String> hiddenKeys = new LinkedHashSet<>();
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public final HostContext host;
    /** The panel action picked last (LAST_CHANNEL for a channel row). */
    public static Action lastAction;
    /** The panel, while it shows. */
    public TrackedDialog dialog;
    /** The row of the panel in focus. */
    public GridRow<Object> current;
    /** The panel stays until this time (offset clock) after the last d-pad key. */
    public long holdUntil;
    private ActionPopup popup;

    public PlaybackController(HostContext host) {
        this.host = host;
    }

    /** Keys of the panel actions taken off the panel. */
    public static Set<String> activeKeys() {
        return hiddenKeys;
    }

    private static String text(int resId) {
        NavigatorApplication app = NavigatorApplication.instance;
        return app != null ? app.getString(resId) : "";
    }

    private Activity activity() {
        return host.activity;
    }

    private void showPopup(ActionPopup menu) {
        hideOverlay();
        popup = menu;
        menu.show(activity());
    }

    /** Opens the panel on activity: one button per panel action not taken off it. */
    public void show(Activity activity) {
        hideOverlay();
        TrackedDialog panel = new TrackedDialog(activity, 0x504C4159, null);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        java.util.List<Action> actions = new java.util.ArrayList<>(java.util.Arrays.asList(Action.values()));
        Map<String, Integer> ranks = priorities.getValue();
        actions.sort((a, b) -> a.order != b.order ? Integer.compare(a.order, b.order)
                : Integer.compare(ranks.getOrDefault(b.id, 0), ranks.getOrDefault(a.id, 0)));
        for (Action action : actions) {
            if (hiddenKeys.contains(action.id)) {
                continue;
            }
            Button button = new Button(activity);
            button.setText(action.label);
            button.setOnClickListener(v -> {
                lastAction = action;
                action.onSelectWith.g(host, this);
            });
            button.setOnLongClickListener(v -> {
                action.action.g(host, this);
                return true;
            });
            row.addView(button);
        }
        panel.setContentView(row);
        dialog = panel;
        panel.show();
    }

    /** The channel's zoom changed: the panel shows it again. */
    public void updateScale() {
        refresh();
    }

    /** The channel's time offset changed: the panel shows it again. */
    public void updateOffset() {
        refresh();
    }

    /** Closes the panel and any menu it opened. */
    public void hideOverlay() {
        ActionPopup shown = popup;
        popup = null;
        if (shown != null) {
            shown.dismiss();
        }
        TrackedDialog panel = dialog;
        dialog = null;
        if (panel != null && panel.isShowing()) {
            panel.dismiss();
        }
    }

    /** Shows the panel again with what changed. */
    public void refresh() {
        if (dialog != null) {
            show(activity());
        }
    }

    /** The player menu; onClose runs when it is closed without a choice. */
    public void showMenu(Object onClose) {
        ActionPopup menu = new ActionPopup(6, null, text(R.string.player_menu), false);
        item(menu, text(R.string.video_track), new PlayerAction(this, 1));
        item(menu, text(R.string.audio_track), new PlayerCommand(this, 4));
        if (host.isArchive()) {
            item(menu, text(R.string.scale_presets), new PlayerCommand(this, 9));
        }
        item(menu, text(R.string.more_info), new PlayerAction(this, 4));
        item(menu, text(R.string.locked), new PlayerAction(this, 19));
        item(menu, text(R.string.retry), new PlayerCommand(this, 1));
        item(menu, text(R.string.close), new PlayerAction(this, 21));
        showPopup(menu);
    }

    private static void item(ActionPopup menu, String label, Z4.a_2 onClick) {
        ActionPopup.addItem(menu, label, null, null, false, false, null, null, null, null, null, null, false, null, null,
                null, false, onClick, 65534);
    }

    /** The track types, each opening its track list. */
    public void showTracks(Object onClose) {
        ActionPopup menu = new ActionPopup(6, null, text(R.string.player_menu), false);
        item(menu, text(R.string.video_track), new PlayerAction(this, 9));
        item(menu, text(R.string.audio_track), new PlayerAction(this, 10));
        item(menu, text(R.string.subtitle_track), new PlayerAction(this, 11));
        showPopup(menu);
    }

    /** The sources of the channel: its stream again, or the external player. */
    public void showSources(Object onClose) {
        ActionPopup menu = new ActionPopup(6, null, text(R.string.sources), false);
        item(menu, text(R.string.retry), new PlayerCommand(this, 1));
        item(menu, text(R.string.external_player_auto), new PlayerAction(this, 7));
        showPopup(menu);
    }

    /** The channel list over the player. */
    public void showChannels(Object onClose) {
        hideOverlay();
        new PlaybackStarter(host, 0, null, null, 30).start(activity());
    }

    /**
     * The tracks of one type (1 audio, 2 video, 3 subtitles) the engine offers under title, the one
     * played checked; picking one plays it. Without tracks a message says so.
     */
    public void showTrackDialog(int trackType, String title, boolean fromMenu) {
        java.util.List<app.tracks.Track> tracks = host.activity.player.getTracks(trackType);
        if (tracks.isEmpty()) {
            DialogUtils.showMessage(activity(), title + ": " + text(R.string.no_data), null);
            return;
        }
        ActionPopup menu = new ActionPopup(6, null, title, false);
        for (app.tracks.Track track : tracks) {
            ActionPopup.addItem(menu, track.name, null, null, false, false, null, null, null, null, null, track.selected,
                    false, null, null, null, false, new TrackingAction(this, trackType, track, fromMenu), 64510);
        }
        showPopup(menu);
    }

    public void showAudio() {
        showTrackDialog(1, text(R.string.audio_track), false);
    }

    /** The playback speeds; the choice goes to the engine and the session. */
    public void showSpeedMenu() {
        hideOverlay();
        String[] labels = new String[SPEEDS.length];
        for (int i = 0; i < SPEEDS.length; i++) {
            labels[i] = SPEEDS[i] + "x";
        }
        new android.app.AlertDialog.Builder(activity())
                .setItems(labels, (d, which) -> {
                    host.speed = SPEEDS[which];
                    host.activity.player.setSpeed(SPEEDS[which]);
                })
                .show();
    }

    /** The programme played: title, times and description. */
    public void showDetails() {
        hideOverlay();
        InfoDialogs.show(activity(), host.getConfig(false));
    }

    /** The channel's information panel. */
    public void showChannelInfo(HostContext session) {
        hideOverlay();
        new ChannelInfoDialog(80, session).show();
    }

    /**
     * The player options: the engine to play on (each choice kept for the channel), brightness,
     * speed in the archive, picture in picture, playing on another screen, the lock and close.
     */
    public void showOptions() {
        ActionPopup menu = new ActionPopup(6, null, text(R.string.cmn_options), false);
        item(menu, text(R.string.exoplayer1), new PlayerAction(this, 5));
        item(menu, text(R.string.setting_player_exo_mail_2), new PlayerCommand(this, 6));
        item(menu, text(R.string.setting_player_exo_mail_4), new PlayerCommand(this, 7));
        item(menu, text(R.string.system_engine), new PlayerAction(this, 6));
        item(menu, text(R.string.setting_player_exo_mail_3), new PlayerAction(this, 7));
        item(menu, text(R.string.brightness), new PlayerCommand(this, 5));
        if (host.isArchive()) {
            item(menu, text(R.string.scale_presets), new PlayerCommand(this, 9));
        }
        item(menu, text(R.string.picture_in_picture), new PlayerCommand(this, 11));
        // "Play on" another screen, with the channel's title and its stream's address.
        app.settings.PlayerUtils.showChromecastDialog(menu, activity(), new PlayerCommand(this, 3), new PlayerAction(this, 3));
        item(menu, text(R.string.locked), new PlayerCommand(this, 13));
        item(menu, text(R.string.close), new PlayerCommand(this, 12));
        showPopup(menu);
    }

    /** Plays the stream again from where it is. */
    public void reload() {
        reload(null);
    }

    /** Plays the stream again from where it is, then runs onDone. */
    public void reload(Function0<?> onDone) {
        hideOverlay();
        PlayerActivity activity = host.activity;
        if (host.channel != null) {
            long position = host.isArchive() ? activity.getPosition() : 0L;
            activity.play(host.channel, host.program, host.bread, position, true);
        }
        if (onDone != null) {
            onDone.invoke();
        }
    }

    /** Runs next once the engine plays the stream (at once when it already does). */
    public void runWhenReady(Function0<?> next) {
        if (host.isReady || host.activity.player.isPlaying()) {
            next.invoke();
        } else {
            host.activity.rootLayout.postDelayed(() -> runWhenReady(next), 500L);
        }
    }

    /** Reloads the stream and runs callback after. */
    public void performWithCallback(Function0<?> callback) {
        reload(callback);
    }

    /** Brings the panel's scroll position on one axis back from the channel's state. */
    public void applyScroll(boolean horizontal) {
        TrackedDialog panel = dialog;
        if (panel == null || panel.getWindow() == null) {
            return;
        }
        View content = panel.getWindow().getDecorView();
        content.scrollTo(horizontal ? 0 : content.getScrollX(), horizontal ? content.getScrollY() : 0);
    }

    /** Locks or unlocks the screen: while locked only the unlock action gets through. */
    public void toggleLock(boolean fromMenu) {
        hideOverlay();
        host.blocked = !host.blocked;
        host.activity.overlayView.refresh();
        DialogUtils.showMessage(host.activity, host.blocked ? text(R.string.locked) : null, null);
    }

    /** Leaves the player. */
    public void finishPlayback(boolean immediately) {
        hideOverlay();
        host.activity.finish();
    }

    /** Resumes the stream. */
    public void play(Function0<?> onDone) {
        host.activity.player.setPaused(false);
        if (onDone != null) {
            onDone.invoke();
        }
    }

    /** Stops the stream. */
    public void stop(Function0<?> onDone) {
        host.activity.player.stop();
        if (onDone != null) {
            onDone.invoke();
        }
    }

    /**
     * The actions of the options panel, ordered by order, then priority, then declaration. A click
     * runs onSelect and onSelectWith; the panel stays open when checkEnabled says so. A long press
     * runs action.
     */
    public enum Action {
        Menu("menu", 0, "\u2630", (h, c) -> {
            c.showMenu(null);
            return Unit.INSTANCE;
        }),
        Channels("channels", 0, "\u2261", (h, c) -> {
            c.showChannels(null);
            return Unit.INSTANCE;
        }),
        /** Back to the channel played before; a plain channel row counts as this one. */
        LAST_CHANNEL("last_channel", 0, "\u21B6", (h, c) -> {
            N4.d_2<app.guide.Channel, app.actions.Bread> previous = h.previous;
            if (previous != null) {
                PlayerActivity.play(h.activity, HostContext.KIND_LIVE, null, previous.j, previous.k, 0, 0L, false, 112);
            }
            return Unit.INSTANCE;
        }),
        Tracks("tracks", 1, "\u266B", (h, c) -> {
            c.showTracks(null);
            return Unit.INSTANCE;
        }),
        Details("details", 1, "\u2139", (h, c) -> {
            c.showDetails();
            return Unit.INSTANCE;
        }),
        Reload("reload", 2, "\u21BB", (h, c) -> {
            c.reload();
            return Unit.INSTANCE;
        }),
        Lock("lock", 2, "\uD83D\uDD12", (h, c) -> {
            c.toggleLock(false);
            return Unit.INSTANCE;
        }),
        Close("close", 3, "\u2715", (h, c) -> {
            c.finishPlayback(false);
            return Unit.INSTANCE;
        });

        public final String id;
        public final int order;
        public final String label;
        /** Whether the panel stays open after a click. */
        public final Z4.l_2<HostContext, Boolean> checkEnabled = h -> Boolean.FALSE;
        /** Run on a click with the session alone; none of the panel actions needs it. */
        public final Z4.l_2<HostContext, Unit> onSelect = null;
        /** Run on a click. */
        public final Z4.p_2<HostContext, PlaybackController, Unit> onSelectWith;
        /** Run on a long press: the same as a click. */
        public final Z4.p_2<HostContext, PlaybackController, Unit> action;

        Action(String id, int order, String label, Z4.p_2<HostContext, PlaybackController, Unit> action) {
            this.id = id;
            this.order = order;
            this.label = label;
            this.onSelectWith = action;
            this.action = action;
        }

    }

    /** One channel row of the panel: when its last long press was, so the click ending it is ignored. */
    public static final class ChannelEntry {
        public long lastTime;
    }

    /** How often each panel action was picked, kept under pref "125" as "key:count,...". */
    public static final class Stats {
        private Stats() {
        }

        public static java.util.LinkedHashMap<String, Integer> usageCounts() {
            java.util.LinkedHashMap<String, Integer> counts = new java.util.LinkedHashMap<>();
            String stored = app.store.Analytics.get("125");
            if (stored == null || stored.isEmpty()) {
                return counts;
            }
            for (String part : stored.split(",")) {
                int colon = part.lastIndexOf(':');
                if (colon <= 0) {
                    continue;
                }
                try {
                    counts.put(part.substring(0, colon), Integer.parseInt(part.substring(colon + 1)));
                } catch (NumberFormatException e) {
                    // a damaged entry is left out
                }
            }
            return counts;
        }
    }

    /** Plays programmes of the session, and tells which panel action is in use. */
    public static final class Actions {
        private Actions() {
        }

        /** The panel action the user picked last, or the menu. */
        public static Action current() {
            return lastAction != null ? lastAction : Action.Menu;
        }

        /** Plays config (a programme of the session's channel) from the archive. */
        public static void play(HostContext host, ConfigHolder config) {
            if (config == null || host.channel == null) {
                return;
            }
            PlayerActivity.play(host.activity, HostContext.KIND_ARCHIVE, new Program(config), host.channel, host.bread, 0,
                    0L, false, 0);
        }
    }

    public static final Companion Companion = new Companion();

    /** The static side of the controller, as Kotlin callers reach it. */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Plays a programme (a Program or its guide entry) from the archive: in place on a player
     * screen, else by opening one.
     */
    public static final class Starter {
        private Starter() {
        }

        public static void start(Activity activity, Object item) {
            Program program = item instanceof Program ? (Program) item
                    : item instanceof ConfigHolder ? new Program((ConfigHolder) item) : null;
            if (program == null) {
                return;
            }
            app.guide.Channel channel = app.catalog.ChannelRepository.findChannel(app.catalog.Scheduler.loader,
                    program.channelName);
            if (channel == null) {
                return;
            }
            app.guide.Category category = channel.category;
            app.actions.Bread bread = new app.actions.Bread(category != null ? category.normalizedName : null, channel.name);
            if (activity instanceof PlayerActivity) {
                PlayerActivity.play((PlayerActivity) activity, HostContext.KIND_ARCHIVE, program, channel, bread, 0, 0L,
                        false, 0);
            } else {
                HostContext.Launcher.launch(activity, HostContext.KIND_ARCHIVE, channel, program, bread, 0L, null, false,
                        false, 0, 0);
            }
        }
    }

    /** One entry of the list of panel actions the user can take off the panel. */
    public static final class MenuAction {
        public final String key;
        public final TextView label;

        public MenuAction(String key, TextView label) {
            this.key = key;
            this.label = label;
        }
    }

    /** The programme information popup. */
    public static final class InfoDialogs {
        private InfoDialogs() {
        }

        public static void show(Activity activity, ConfigHolder config) {
            if (config == null) {
                return;
            }
            ActionPopup info = new ActionPopup(6, null, config.getTitle(), false);
            ActionPopup.addMessage(info, config.getDescription(), null, 2);
            info.show(activity);
        }
    }
}
