package app.action;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.actions.Bread;
import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.ChannelList;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.guide.Channel;
import app.guide.Program;
import app.settings2.PlayerAction;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The playback session of one player screen: what plays (a channel live, one of its programmes
 * from the archive, or a VOD item), where it was picked from, and the state the keys, the HUD and
 * the menus share while it plays. A new stream on the same screen keeps the session and gets a new
 * id.
 */
public final class HostContext {
    /** Kinds of stream. */
    public static final int KIND_LIVE = 0;
    public static final int KIND_ARCHIVE = 1;
    public static final int KIND_VOD = 2;

    private static long lastId;

    public final PlayerActivity activity;
    /** The engine the session plays on (the screen's player). */
    public ChannelList player;
    /** Changes with every stream started, so late results of an earlier stream can be told apart. */
    public long id;
    public int kind;
    public Channel channel;
    /** The archive programme played; null live. */
    public Program program;
    /** Where the channel was picked from. */
    public Bread bread;
    /** The position the stream was started at, in ms into the programme. */
    public long positionOffset;
    /** When the stream started playing (offset clock); 0 until the first tick sees it. */
    public long playStart;
    /** Bit 2: this stream's plays are counted. */
    public int flags;
    /** Minutes before the idle stop for this session; null uses the setting. */
    public Integer stopAfterMinutes;
    /** The channel played before this one, with its breadcrumb. */
    public N4.d_2<Channel, Bread> previous;
    /** The screen lock: only the unlock action gets through. */
    public boolean blocked;
    public double speed = 1.0;
    public int videoWidth;
    /** Other airings of the programme played. */
    public List<Program> programs = new ArrayList<>();
    /** Channels picked in the channel list. */
    public final Set<Channel> selection = new LinkedHashSet<>();
    /** True once the engine plays the stream. */
    public boolean isReady;

    public HostContext(PlayerActivity activity) {
        this.activity = activity;
    }

    /** Makes this session play the given stream from now on; the screen starts the engine. */
    public void start(int kind, Channel channel, Program program, Bread bread, long positionOffset) {
        if (this.channel != null && !this.channel.equals(channel)) {
            previous = new N4.d_2<>(this.channel, this.bread);
        }
        synchronized (HostContext.class) {
            id = ++lastId;
        }
        this.kind = kind;
        this.channel = channel;
        this.program = program;
        this.bread = bread;
        this.positionOffset = positionOffset;
        this.playStart = 0L;
        this.flags = 0;
        this.isReady = false;
        this.programs = new ArrayList<>();
    }

    public boolean isLive() {
        return kind == KIND_LIVE;
    }

    public boolean isArchive() {
        return kind == KIND_ARCHIVE;
    }

    /** An archive programme that is still on air: live TV watched behind. */
    public boolean isTimeshift() {
        return kind == KIND_ARCHIVE && program != null
                && program.getEndMillis() > System.currentTimeMillis() + AppGlobals.timeOffset;
    }

    public boolean hasChannel() {
        return channel != null;
    }

    /** Whether going back to the channel live means a new stream (it plays from the archive). */
    public boolean canPlay() {
        return channel != null && !isLive();
    }

    /** Watching from the start needs the premium licence; without it the content stays locked. */
    public boolean isLocked() {
        studio.daldefen.ottnavigator.NavigatorApplication app = studio.daldefen.ottnavigator.NavigatorApplication.instance;
        return app == null || !app.shouldThrottle();
    }

    /** Whether there is a programme the stream can be started from the beginning of. */
    public boolean hasFilter() {
        return getConfig(false) != null;
    }

    /**
     * The programme played as its guide entry: the archive programme, else the channel's current
     * one; with orPlaceholder a channel with no guide gets an entry spanning the next hour.
     */
    public ConfigHolder getConfig(boolean orPlaceholder) {
        if (program != null) {
            return program.toEvent();
        }
        if (channel == null) {
            return null;
        }
        Program current = ChannelRepository.currentProgram(Scheduler.loader, channel, false, 0L, 4);
        if (current == null && orPlaceholder) {
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            current = new Program(channel.getDisplayName(), (int) (now / 1000), (int) (now / 1000) + 3600,
                    channel.name);
        }
        return current != null ? current.toEvent() : null;
    }

    /** The URL of the stream this session plays, for the stream with id; null for another one. */
    public String getContext(long id) {
        return id == this.id ? resolveUrl(getConfig(false)) : null;
    }

    /**
     * The stream URL the channel's provider gives: the live stream, or the archive stream of the
     * programme played; null without a provider.
     */
    public String resolveUrl(ConfigHolder item) {
        Program archived = kind == KIND_ARCHIVE && program != null ? (item != null ? new Program(item) : program) : null;
        return streamUrl(channel, archived);
    }

    /**
     * The URL the channel's provider gives: the archive stream of program, or (program null) the
     * live stream; the channel's own URL without a provider.
     */
    public static String streamUrl(Channel channel, Program program) {
        if (channel == null) {
            return null;
        }
        ProviderBase provider = Catalog.providerFor(channel);
        if (provider == null) {
            return channel.streamUrl;
        }
        if (program != null) {
            return provider.getPlayerHeaders(channel, program, 0);
        }
        return provider.getStreamUrl(channel);
    }

    /** Runs a player action as if its key was pressed. */
    public void perform(PlayerAction action) {
        PlayerKeyHandler handler = activity.keyHandler;
        if (handler != null) {
            handler.performAction(action, null);
        }
    }

    /** The session id at one moment. */
    public static final class Snapshot {
        public final long id;

        public Snapshot(long id) {
            this.id = id;
        }
    }

    /** Opens the player screen on a stream. */
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Opens the player on channel (program from the archive), starting shift ms in; extras go
         * into the launch intent as strings. finishAfter closes activity once the player is
         * started; useMode is kept for the callers and does not change the launch. mask is the
         * Kotlin default-argument mask: every defaulted argument already holds its default here.
         */
        public static void launch(Activity activity, int mode, Channel channel, Program program, Bread bread,
                long shift, Map extras, boolean useMode, boolean finishAfter, int flags, int mask) {
            if (activity == null || channel == null) {
                return;
            }
            PlayerLaunchTask task = new PlayerLaunchTask(activity, mode, channel, program, bread, shift, flags,
                    extras, finishAfter);
            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
        }
    }
}
