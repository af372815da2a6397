package studio.daldefen.ottnavigator;

import kotlin.Unit;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.action.DispatchTask;
import app.actions.BaseActivity;
import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.dialogs.SearchDialog;
import app.guide.Channel;
import app.live.player.PlaybackStartAction;
import app.live.player.StudioAction;
import app.live.player.StudioChannelListAction;
import app.live.player.StudioMaximizeAction;
import app.live.player.StudioRestoreAction;
import app.player.listeners.PlayerSlot;
import app.settings.SwitchTask;
import app.settings2.AppSettings;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;

/**
 * The studio screen: up to MAX_ENTRIES channels playing side by side, one of them (the active
 * player) heard. The players sit in a grid (screenMode 0) or one large beside the others (1); one
 * can be maximized. Sets of channels are kept in the studio memory (StoreGroup.StudioMem, by
 * number) and opened again from the extra menu. Started with the extras "channel" and "channel2"
 * (channel names).
 */
public final class StudioActivity extends BaseActivity {
    /** Read by the studio actions before they act (the companion's start-up mark). */
    public static final int INIT_MARKER = 0;
    /** How many channels the studio plays at most. */
    public static final int MAX_ENTRIES = 4;
    /** Layout of the player slots: 0 grid, 1 one large and the others small. */
    public static int screenMode;
    /** 0 while the studio plays, 1 while its menu is open (picks the key help text). */
    public static int mode;

    /** The players, in their order on screen. */
    public final CopyOnWriteArrayList<PlayerSlot> players = new CopyOnWriteArrayList<>();
    /** The player heard; the others play muted. */
    public PlayerSlot activePlayer;
    /** The player shown large; null when all share the screen. */
    public PlayerSlot maximizedPlayer;
    public FrameLayout playersContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playersContainer = new FrameLayout(this);
        playersContainer.setBackgroundColor(0xFF000000);
        setContentView(playersContainer);
        Intent intent = getIntent();
        for (String extra : new String[]{"channel", "channel2"}) {
            String name = intent != null ? intent.getStringExtra(extra) : null;
            Channel channel = name != null ? ChannelRepository.findChannel(Scheduler.loader, name) : null;
            if (channel != null) {
                openChannel(this, channel, null, 6);
            }
        }
        if (players.isEmpty()) {
            chooseChannel(null);
        }
    }

    /**
     * Plays channel (the programme event names from the archive) in a new player while there is
     * room, else in the active one. mask is the Kotlin default-argument mask; the defaults are
     * the nulls passed.
     */
    public static void openChannel(StudioActivity activity, Channel channel, ConfigHolder event, int mask) {
        PlayerSlot slot = activity.players.size() < MAX_ENTRIES ? null : activity.activePlayer;
        playChannel(activity, slot, channel, event, mask);
    }

    /**
     * Plays channel (the programme event names from the archive) in slot, or in a new player
     * when slot is null; a new player is heard only when no other is. mask as in openChannel.
     */
    public static void playChannel(StudioActivity activity, PlayerSlot slot, Channel channel, ConfigHolder event,
            int mask) {
        // While a delayed start is pending, every new request is dropped, as offerPlayback does.
        if (channel == null || Scheduler.delayScheduled) {
            return;
        }
        PlayerSlot target = slot;
        if (target == null) {
            target = new PlayerSlot(activity);
            activity.players.add(target);
        }
        target.play(channel, event);
        new PlaybackStartAction(0, activity, target, true).c();
        activity.rebuildPlayers();
        activity.refreshUi();
    }

    /** Opens the studio memory number key: its channels play, replacing the players there were. */
    public static void openSection(StudioActivity activity, String key) {
        StoreEntry entry = Analytics.find(StoreGroup.StudioMem, null);
        String names = entry != null && entry.params != null ? entry.params.get(key) : null;
        if (names == null || names.isEmpty()) {
            return;
        }
        for (PlayerSlot slot : activity.players) {
            slot.release();
        }
        activity.players.clear();
        activity.activePlayer = null;
        activity.maximizedPlayer = null;
        for (String name : names.split(",")) {
            Channel channel = ChannelRepository.findChannel(Scheduler.loader, name);
            if (channel != null && activity.players.size() < MAX_ENTRIES) {
                playChannel(activity, null, channel, null, 6);
            }
        }
    }

    /** Makes slot the player heard; the one heard before is muted. */
    public void focusPlayer(PlayerSlot slot) {
        if (slot == null) {
            return;
        }
        PlayerSlot previous = activePlayer;
        activePlayer = null;
        new PlaybackStartAction(0, this, slot, false).c();
        if (previous != null && previous != slot) {
            new PlaybackStartAction(0, this, previous, true).c();
        }
    }

    /** Puts slot at index in the players' order. */
    public void placePlayer(int index, PlayerSlot slot) {
        if (slot == null || !players.remove(slot)) {
            return;
        }
        players.add(Math.max(0, Math.min(index, players.size())), slot);
        rebuildPlayers();
        refreshUi();
    }

    /** Lets the user search a channel for slot, or for a new player when slot is null. */
    public void chooseChannel(PlayerSlot slot) {
        new SearchDialog(this, null, false, true, false, null, new DispatchTask(this, 13, slot), 54);
    }

    /**
     * Lays the players out: the maximized one over the whole screen (or, without the
     * StudioMaximizeSize setting, three quarters of it with the others down the side); else a grid
     * of two columns (screenMode 0) or the first one large with the others beside it (1).
     */
    public void rebuildPlayers() {
        int width = playersContainer.getWidth();
        int height = playersContainer.getHeight();
        if (width <= 0 || height <= 0) {
            android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        playersContainer.removeAllViews();
        int count = players.size();
        if (count == 0) {
            return;
        }
        PlayerSlot large = maximizedPlayer != null && players.contains(maximizedPlayer) ? maximizedPlayer : null;
        if (large == null && screenMode == 1 && count > 1) {
            large = players.get(0);
        }
        if (large != null) {
            boolean full = maximizedPlayer != null && AppSettings.StudioMaximizeSize.getBoolean(true);
            int largeWidth = full || count == 1 ? width : width * 3 / 4;
            place(large, 0, 0, largeWidth, height);
            int others = count - 1;
            int index = 0;
            for (PlayerSlot slot : players) {
                if (slot == large) {
                    continue;
                }
                if (full) {
                    slot.view.setVisibility(View.GONE);
                    playersContainer.addView(slot.view, new FrameLayout.LayoutParams(0, 0));
                } else {
                    place(slot, largeWidth, height * index / others, width - largeWidth, height / others);
                }
                index++;
            }
            return;
        }
        int columns = count == 1 ? 1 : 2;
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            place(players.get(i), width * (i % columns) / columns, height * (i / columns) / rows, width / columns,
                    height / rows);
        }
    }

    private void place(PlayerSlot slot, int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        slot.view.setVisibility(View.VISIBLE);
        playersContainer.addView(slot.view, params);
    }

    /** Shows which player is heard and gives it the focus. */
    public void refreshUi() {
        for (PlayerSlot slot : players) {
            slot.setActive(slot == activePlayer);
        }
        if (activePlayer != null) {
            activePlayer.view.requestFocus();
        }
    }

    /** Builds the screen again from the current settings. */
    public final void restartUi() {
        recreate();
    }

    /** Leaves the studio for the main screen. */
    public final void showMain() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /** The studio menu: add a channel, restore the layout, layout, memory, search, settings, main screen. */
    public void showMenu() {
        mode = 1;
        ActionPopup popup = new ActionPopup(6, null, getString(R.string.studio_title), false);
        if (players.size() < MAX_ENTRIES) {
            addItem(popup, getString(R.string.studio_add_channel), new StudioRestoreAction(this, 1));
        }
        if (maximizedPlayer != null) {
            addItem(popup, getString(R.string.studio_restore), new StudioRestoreAction(this, 0));
        }
        addItem(popup, getString(R.string.studio_layout), new StudioRestoreAction(this, 2));
        addItem(popup, getString(R.string.studio_memory), new StudioRestoreAction(this, 3));
        addItem(popup, getString(R.string.search), new StudioAction(this, 2));
        addItem(popup, getString(R.string.settings), new StudioAction(this, 3));
        addItem(popup, getString(R.string.studio_main_screen), () -> {
            showMain();
            return Unit.INSTANCE;
        });
        popup.show(this);
        mode = 0;
    }

    /** The layouts: grid, or one large beside the others. */
    public void showLayoutMenu() {
        ActionPopup popup = new ActionPopup(6, null, getString(R.string.studio_layout), false);
        int[] labels = {R.string.studio_layout_grid, R.string.studio_layout_large};
        for (int i = 0; i < labels.length; i++) {
            int layout = i;
            addItem(popup, getString(labels[i]), () -> {
                screenMode = layout;
                rebuildPlayers();
                refreshUi();
                return Unit.INSTANCE;
            });
        }
        popup.show(this);
    }

    /** The studio memory: save the channels playing under a number, or open a saved set. */
    public void showExtraMenu() {
        StoreEntry entry = Analytics.find(StoreGroup.StudioMem, null);
        Map<String, String> saved = entry != null && entry.params != null ? entry.params : new HashMap<>();
        ActionPopup popup = new ActionPopup(6, null, getString(R.string.studio_memory), false);
        addItem(popup, getString(R.string.studio_memory_save), new SwitchTask(this, 3, saved));
        for (int number = 1; number < 10; number++) {
            String key = String.valueOf(number);
            String names = saved.get(key);
            if (names != null && !names.isEmpty()) {
                addItem(popup, key + ": " + names.replace(",", ", "),
                        new app.actions2.DispatchTask(this, 14, key));
            }
        }
        popup.show(this);
    }

    /** The menu of one player: make it heard and large, change or replay its channel, move it, close it. */
    public void openPlayerMenu(PlayerSlot slot, boolean focusFirst) {
        if (slot == null) {
            return;
        }
        if (focusFirst) {
            focusPlayer(slot);
        }
        ActionPopup popup = new ActionPopup(6, null, slot.channel != null ? slot.channel.getDisplayName() : "", false);
        addItem(popup, getString(R.string.maximize), new StudioMaximizeAction(this, slot, 0));
        addItem(popup, getString(R.string.studio_change_channel), new StudioMaximizeAction(this, slot, 1));
        addItem(popup, getString(R.string.studio_replay), new StudioMaximizeAction(this, slot, 2));
        if (players.size() > 1) {
            addItem(popup, getString(R.string.studio_position),
                    new StudioChannelListAction(this, players.indexOf(slot), slot, 0));
        }
        addItem(popup, getString(R.string.close), () -> {
            removePlayer(slot);
            return Unit.INSTANCE;
        });
        popup.show(this);
    }

    private void removePlayer(PlayerSlot slot) {
        slot.release();
        players.remove(slot);
        if (maximizedPlayer == slot) {
            maximizedPlayer = null;
        }
        if (activePlayer == slot) {
            activePlayer = null;
            if (!players.isEmpty()) {
                new PlaybackStartAction(0, this, players.get(0), true).c();
            }
        }
        rebuildPlayers();
        refreshUi();
    }

    private static void addItem(ActionPopup popup, String text, Z4.a_2 onClick) {
        ActionPopup.addItem(popup, text, null, null, false, false, null, null, null, null, null, null, false, null,
                null, null, false, onClick, 65534);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                showMenu();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (activePlayer != null) {
                    openPlayerMenu(activePlayer, false);
                    return true;
                }
                showMenu();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        if (maximizedPlayer != null) {
            new StudioRestoreAction(this, 0).c();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (PlayerSlot slot : players) {
            slot.getPlayer().setPaused(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (PlayerSlot slot : players) {
            slot.getPlayer().setPaused(false);
        }
    }

    @Override
    public void onDestroy() {
        for (PlayerSlot slot : players) {
            slot.release();
        }
        players.clear();
        super.onDestroy();
    }

    @Override
    public final String getScreenName() {
        return "studio";
    }
}
