package app.settings2;

import app.live.player.ValueSupplier;

/**
 * The actions a player key can be bound to. A key setting (PlayBtn*) stores an action's key;
 * PlayerKeyHandler.performAction runs an action by its ordinal, so the order below is fixed.
 * premium actions are refused to users without premium; showsHud is the HUD state after the
 * action; an action with a condition that holds runs on key down (so it repeats while held)
 * instead of on key up.
 */
public enum PlayerAction {
    Unbind("", "Not assigned", false, false, null),
    Another("Another", "Channel list", false, false, null),
    Favorites("Favorites", "Favourite channels", false, false, null),
    AllChannels("AllChannels", "All channels", false, false, null),
    Categories("Categories", "Categories", false, false, null),
    Guide("Guide", "TV guide", false, false, null),
    Resize("Resize", "Next resize mode", false, false, null),
    SystemPiP("SystemPiP", "Picture in picture (system)", false, false, null),
    EnterPiP("EnterPiP", "Second player", true, false, null),
    EnterStudio("EnterStudio", "Multi-view", true, false, null),
    PipSwap("PipSwap", "Swap players", false, false, null),
    ExitPiP("ExitPiP", "Close second player", false, false, null),
    Options("Options", "Player options", false, false, null),
    TrackVideo("TrackVideo", "Video track", false, false, null),
    TrackAudio("TrackAudio", "Audio track", false, false, null),
    TrackSubtitle("TrackSubtitle", "Subtitles", false, false, null),
    DupChSource("DupChSource", "Channel sources", false, false, null),
    EditChannel("EditChannel", "Edit channel", false, false, null),
    EpgInfo("EpgInfo", "Programme information", false, false, null),
    ResizeMenu("ResizeMenu", "Resize menu", false, false, null),
    QuickSeekBack20("QuickSeekBack20", "Seek back", false, true, PlayerAction::always),
    QuickSeekForward20("QuickSeekForward20", "Seek forward", false, true, PlayerAction::always),
    VolumeDown("VolumeDown", "Volume down", false, false, PlayerAction::always),
    VolumeUp("VolumeUp", "Volume up", false, false, PlayerAction::always),
    VolumeBar("VolumeBar", "Volume", false, false, null),
    Mute("Mute", "Mute", false, false, null),
    Timetable("Timetable", "Channel programme", false, false, null),
    GoLive("GoLive", "Live / archive", false, true, null),
    FromStart("FromStart", "Watch from start", false, true, null),
    ArchiveBack("ArchiveBack", "Into the archive", false, true, null),
    Menu("Menu", "Player menu", false, false, null),
    Previous("Previous", "Previous channel", false, false, null),
    Next("Next", "Next channel", false, false, null),
    Last("Last", "Last channel", false, false, null),
    PlayPause("PlayPause", "Play / pause", false, true, null),
    VoiceSearch("VoiceSearch", "Voice search", false, false, null),
    ShowInfo("ShowInfo", "Show information", false, true, null),
    Brightness("Brightness", "Brightness", false, false, null),
    Find("Find", "Search", false, false, null),
    SleepTimer("SleepTimer", "Sleep timer", false, false, null),
    BlockScreen("BlockScreen", "Lock keys", false, false, null),
    NextCategory("NextCategory", "Next category", false, false, null),
    Favorite("Favorite", "Add to / remove from favourites", false, false, null),
    Screenshot("Screenshot", "Screenshot", false, false, null),
    ChannelInfo("ChannelInfo", "Channel information", false, false, null),
    Back("Back", "Close player", false, false, null),
    Logs("Logs", "Player log", false, false, null),
    StreamInfo("StreamInfo", "Stream information", false, false, null),
    Details("Details", "Programme details", false, false, null),
    DisplayMode("DisplayMode", "Screen mode", false, false, null),
    ChannelMenu("ChannelMenu", "Channel actions", false, false, null),
    FavoritesList("FavoritesList", "Favourites", false, false, null),
    Recent("Recent", "Recently watched", false, false, null),
    VideoEffect("VideoEffect", "Video effect", false, false, null),
    CategoryPicker("CategoryPicker", "Choose category", false, false, null),
    ManualSeek("ManualSeek", "Go to time", false, false, null),
    Reload("Reload", "Reload", false, false, null),
    Speed("Speed", "Playback speed", false, false, null),
    HomeScreen("HomeScreen", "Home screen", false, false, null),
    HomeSectionA("HomeSectionA", "Home screen section", false, false, null),
    HomeSectionB("HomeSectionB", "Home screen section (other)", false, false, null),
    ArchNext("ArchNext", "Back to live", false, true, null),
    ArchPrev("ArchPrev", "Programme from start", false, true, null),
    Restart("Restart", "Restart player", false, false, null);

    /** Every action, in declaration order. */
    public static final N4.f_2<PlayerAction[]> allValues = new N4.f_2<>(new ValueSupplier(28));

    /** The value stored in a key setting. */
    public final String key;
    private final String label;
    public final boolean premium;
    public final boolean showsHud;
    public final Z4.a_2<Boolean> condition;

    PlayerAction(String key, String label, boolean premium, boolean showsHud, Z4.a_2<Boolean> condition) {
        this.key = key;
        this.label = label;
        this.premium = premium;
        this.showsHud = showsHud;
        this.condition = condition;
    }

    private static Boolean always() {
        return Boolean.TRUE;
    }

    /** The name shown in key-binding lists and menus. */
    public final String label() {
        return label;
    }
}
