package app.settings2;

import app.collections.Lists;

import java.util.List;

/**
 * Settings entry whose children are the rows from build(), passed as the fourteenth constructor
 * argument.
 */
public final class PlayButtonLayout extends PreferenceItem {
    public PlayButtonLayout() {
        super(false, new KeyLabelFunctions(4), new KeyLabelFunctions(5), null, new KeyActionFunctions(17), null, null,
                null, null, null, null, null, new KeyLabelFunctions(6), build(), null, null, false, null, false, false,
                false, 4181993);
    }

    // One entry per bindable player button, in display order
    private static List build() {
        // Every row passes its AppSettings key in the eighth argument. The trailing int changes
        // together with which later arguments a row supplies. Rows of the same shape share one
        // value, so copy it from a row of the same shape when adding one.
        PreferenceItem ok = new PreferenceItem(false, new PlayKeyFunctions(22), null, null, new KeyLabelFunctions(9),
                null, null, AppSettings.PlayBtnOk, null, new KeyLabelFunctions(15), null, null, null, null, null, null,
                false, null, false, false, false, 4193645);
        // ButtonFactory kinds 3, 0, 4 and 7 return the fixed labels used on the left, volume-down,
        // search and mute rows. These numbers must stay in step with the cases in ButtonFactory.
        PreferenceItem left = new PreferenceItem(false, new ButtonFactory(3), null, null, new PlayKeyFunctions(23),
                null, null, AppSettings.PlayBtnLeft, null, new PlayKeyFunctions(29), null, null, null, null, null, null,
                false, null, false, false, false, 4193645);
        // leftArrow and rightArrow supply a thirteenth argument that plain rows leave null. They
        // use 4189549 instead of 4193645.
        PreferenceItem leftArrow = new PreferenceItem(false, new RemoteKeyFunctions(5), null, null,
                new RemoteKeyFunctions(11), null, null, AppSettings.PlayBtnLeftAr, null, new HotkeyFunctions(4), null,
                null, new HotkeyFunctions(9), null, null, null, false, null, false, false, false, 4189549);
        PreferenceItem right = new PreferenceItem(false, new RemoteKeyFunctions(3), null, null, new HotkeyFunctions(14),
                null, null, AppSettings.PlayBtnRight, null, new HotkeyFunctions(20), null, null, null, null, null, null,
                false, null, false, false, false, 4193645);
        PreferenceItem rightArrow = new PreferenceItem(false, new HotkeyFunctions(26), null, null,
                new KeyLabelFunctions(2), null, null, AppSettings.PlayBtnRightAr, null, new KeyActionFunctions(18),
                null, null, new KeyLabelFunctions(7), null, null, null, false, null, false, false, false, 4189549);
        PreferenceItem up = new PreferenceItem(false, new KeyActionFunctions(19), null, null, new KeyLabelFunctions(8),
                null, null, AppSettings.PlayBtnUp, null, new KeyActionFunctions(20), null, null, null, null, null, null,
                false, null, false, false, false, 4193645);
        PreferenceItem down = new PreferenceItem(false, new KeyActionFunctions(21), null, null,
                new KeyActionFunctions(22), null, null, AppSettings.PlayBtnDown, null, new KeyLabelFunctions(11), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        // From red through menu, and on pageUp, pageDown and back, the twentieth argument is true
        // with trailing int 3669357. Rows that leave it false use 4193645.
        PreferenceItem red = new PreferenceItem(false, new KeyActionFunctions(23), null, null,
                new KeyLabelFunctions(12), null, null, AppSettings.PlayBtnPRed, null, new KeyActionFunctions(24), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem green = new PreferenceItem(false, new KeyLabelFunctions(13), null, null,
                new KeyActionFunctions(25), null, null, AppSettings.PlayBtnPGreen, null, new KeyLabelFunctions(14),
                null, null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem yellow = new PreferenceItem(false, new KeyActionFunctions(26), null, null,
                new KeyLabelFunctions(16), null, null, AppSettings.PlayBtnPYellow, null, new KeyActionFunctions(28),
                null, null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem blue = new PreferenceItem(false, new KeyLabelFunctions(17), null, null,
                new KeyActionFunctions(29), null, null, AppSettings.PlayBtnPBlue, null, new KeyLabelFunctions(18), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        // ButtonFactory kind 1 here, kind 5 on search and kind 8 on f3 all return the player
        // actions for the screen state. Kinds 2 and 6 on volumeUp and backspace both return
        // ChoiceOption(47).
        PreferenceItem volumeDown = new PreferenceItem(false, new ButtonFactory(0), null, null,
                new KeyLabelFunctions(19), null, null, AppSettings.PlayBtnVolD, null, new ButtonFactory(1), null, null,
                null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem volumeUp = new PreferenceItem(false, new KeyLabelFunctions(20), null, null, new ButtonFactory(2),
                null, null, AppSettings.PlayBtnVolU, null, new KeyLabelFunctions(22), null, null, null, null, null, null,
                false, null, false, true, false, 3669357);
        PreferenceItem search = new PreferenceItem(false, new ButtonFactory(4), null, null, new KeyLabelFunctions(23),
                null, null, AppSettings.PlayBtnSearch, null, new ButtonFactory(5), null, null, null, null, null, null,
                false, null, false, true, false, 3669357);
        PreferenceItem backspace = new PreferenceItem(false, new KeyLabelFunctions(24), null, null,
                new ButtonFactory(6), null, null, AppSettings.PlayBtnBackspace, null, new KeyLabelFunctions(25), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem mute = new PreferenceItem(false, new ButtonFactory(7), null, null, new KeyLabelFunctions(26),
                null, null, AppSettings.PlayBtnMute, null, new PlayButtonFunctions(10), null, null, null, null, null,
                null, false, null, false, true, false, 3669357);
        PreferenceItem menu = new PreferenceItem(false, new PlayButtonFunctions(11), null, null,
                new PlayKeyFunctions(24), null, null, AppSettings.PlayBtnMenu, null, new PlayButtonFunctions(12), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        // Channel up/down, pause and the seek rows keep the twentieth argument false, like ok and
        // the arrow rows.
        PreferenceItem channelUp = new PreferenceItem(false, new PlayKeyFunctions(25), null, null,
                new PlayButtonFunctions(13), null, null, AppSettings.PlayBtnChUp, null, new PlayKeyFunctions(26), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem channelDown = new PreferenceItem(false, new PlayButtonFunctions(14), null, null,
                new PlayKeyFunctions(27), null, null, AppSettings.PlayBtnChDown, null, new PlayKeyFunctions(28), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem pageUp = new PreferenceItem(false, new PlayButtonFunctions(16), null, null,
                new PlayButtonFunctions(17), null, null, AppSettings.PlayBtnPgUp, null, new RemoteKeyFunctions(0), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem pageDown = new PreferenceItem(false, new PlayButtonFunctions(18), null, null,
                new RemoteKeyFunctions(1), null, null, AppSettings.PlayBtnPgDown, null, new PlayButtonFunctions(19),
                null, null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem pause = new PreferenceItem(false, new RemoteKeyFunctions(2), null, null,
                new PlayButtonFunctions(20), null, null, AppSettings.PlayBtnPause, null, new PlayButtonFunctions(21),
                null, null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem back = new PreferenceItem(false, new RemoteKeyFunctions(4), null, null,
                new PlayButtonFunctions(22), null, null, AppSettings.PlayBtnBack, null, new PlayButtonFunctions(23),
                null, null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem seekLeft = new PreferenceItem(false, new RemoteKeyFunctions(6), null, null,
                new PlayButtonFunctions(24), null, null, AppSettings.PlayBtnSeekL, null, new RemoteKeyFunctions(7),
                null, null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem seekRight = new PreferenceItem(false, new PlayButtonFunctions(25), null, null,
                new RemoteKeyFunctions(8), null, null, AppSettings.PlayBtnSeekR, null, new RemoteKeyFunctions(9), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        // Headers sit in the same list as the rows. Every row after this one, up to
        // extraKeysHeader, belongs to the long-press group.
        SectionHeader longPressHeader = new SectionHeader(new PlayButtonFunctions(27));
        PreferenceItem okLong = new PreferenceItem(false, new RemoteKeyFunctions(10), null, null,
                new PlayButtonFunctions(28), null, null, AppSettings.PlayBtnOkLong, null, new PlayButtonFunctions(29),
                null, null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem leftLong = new PreferenceItem(false, new RemoteKeyFunctions(12), null, null,
                new HotkeyFunctions(0), null, null, AppSettings.PlayBtnLeftLong, null, new RemoteKeyFunctions(13), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem rightLong = new PreferenceItem(false, new HotkeyFunctions(1), null, null,
                new HotkeyFunctions(2), null, null, AppSettings.PlayBtnRightLong, null, new RemoteKeyFunctions(15),
                null, null, null, null, null, null, false, null, false, false, false, 4193645);
        // upLong and downLong reuse the first-argument function of up and down (KeyActionFunctions
        // 19 and 21). menuLong reuses menu's PlayButtonFunctions(11), so changing that kind
        // changes both rows.
        PreferenceItem upLong = new PreferenceItem(false, new KeyActionFunctions(19), null, null,
                new HotkeyFunctions(3), null, null, AppSettings.PlayBtnUpLong, null, new RemoteKeyFunctions(16), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem downLong = new PreferenceItem(false, new KeyActionFunctions(21), null, null,
                new RemoteKeyFunctions(17), null, null, AppSettings.PlayBtnDownLong, null, new HotkeyFunctions(5), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem menuLong = new PreferenceItem(false, new PlayButtonFunctions(11), null, null,
                new RemoteKeyFunctions(18), null, null, AppSettings.PlayBtnMenuLong, null, new HotkeyFunctions(6), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        // Starts the group holding the digit row and the F1 to F12 rows.
        SectionHeader extraKeysHeader = new SectionHeader(new RemoteKeyFunctions(19));
        // The digit row supplies only its first function and its setting. It sets the last boolean
        // true and has its own trailing int, 3145597.
        PreferenceItem digits = new PreferenceItem(false, new RemoteKeyFunctions(20), null, null, null, null, null,
                AppSettings.ButtonsNo09, null, null, null, null, null, null, null, null, false, null, false, false,
                true, 3145597);
        // F1 to F12 share one shape: a thirteenth argument, the last boolean true, and trailing
        // int 3140973.
        PreferenceItem f1 = new PreferenceItem(false, new HotkeyFunctions(8), null, null, new RemoteKeyFunctions(21),
                null, null, AppSettings.PlayBtnF1, null, new RemoteKeyFunctions(24), null, null,
                new HotkeyFunctions(18), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f2 = new PreferenceItem(false, new KeyActionFunctions(5), null, null, new HotkeyFunctions(29),
                null, null, AppSettings.PlayBtnF2, null, new KeyActionFunctions(16), null, null,
                new KeyLabelFunctions(10), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f3 = new PreferenceItem(false, new KeyActionFunctions(27), null, null,
                new KeyLabelFunctions(21), null, null, AppSettings.PlayBtnF3, null, new ButtonFactory(8), null, null,
                new PlayButtonFunctions(15), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f4 = new PreferenceItem(false, new PlayButtonFunctions(26), null, null,
                new RemoteKeyFunctions(14), null, null, AppSettings.PlayBtnF4, null, new HotkeyFunctions(7), null,
                null, new HotkeyFunctions(10), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f5 = new PreferenceItem(false, new RemoteKeyFunctions(22), null, null, new HotkeyFunctions(11),
                null, null, AppSettings.PlayBtnF5, null, new RemoteKeyFunctions(23), null, null,
                new HotkeyFunctions(12), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f6 = new PreferenceItem(false, new HotkeyFunctions(13), null, null, new RemoteKeyFunctions(25),
                null, null, AppSettings.PlayBtnF6, null, new RemoteKeyFunctions(26), null, null,
                new HotkeyFunctions(15), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f7 = new PreferenceItem(false, new RemoteKeyFunctions(27), null, null, new HotkeyFunctions(16),
                null, null, AppSettings.PlayBtnF7, null, new RemoteKeyFunctions(28), null, null,
                new HotkeyFunctions(17), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f8 = new PreferenceItem(false, new RemoteKeyFunctions(29), null, null, new KeyActionFunctions(0),
                null, null, AppSettings.PlayBtnF8, null, new HotkeyFunctions(19), null, null,
                new KeyActionFunctions(1), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f9 = new PreferenceItem(false, new KeyActionFunctions(2), null, null, new HotkeyFunctions(21),
                null, null, AppSettings.PlayBtnF9, null, new KeyActionFunctions(3), null, null,
                new HotkeyFunctions(22), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f10 = new PreferenceItem(false, new KeyActionFunctions(4), null, null, new HotkeyFunctions(23),
                null, null, AppSettings.PlayBtnF10, null, new HotkeyFunctions(24), null, null,
                new KeyActionFunctions(6), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f11 = new PreferenceItem(false, new HotkeyFunctions(25), null, null, new KeyActionFunctions(7),
                null, null, AppSettings.PlayBtnF11, null, new KeyActionFunctions(8), null, null,
                new HotkeyFunctions(27), null, null, null, false, null, false, false, true, 3140973);
        // List position is display position, and headers group by position only. Moving a row
        // across a header moves it into the other group. The last two rows have no AppSettings key
        // and pass a sixteenth argument instead.
        return Lists.of(new PreferenceItem[]{ok, left, leftArrow, right, rightArrow, up, down, red, green, yellow,
                blue, volumeDown, volumeUp, search, backspace, mute, menu, channelUp, channelDown, pageUp, pageDown,
                pause, back, seekLeft, seekRight, longPressHeader, okLong, leftLong, rightLong, upLong, downLong,
                menuLong, extraKeysHeader, digits, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11,
                new PreferenceItem(false, new KeyActionFunctions(9), null, null, new HotkeyFunctions(28), null, null,
                        AppSettings.PlayBtnF12, null, new KeyActionFunctions(10), null, null,
                        new KeyActionFunctions(11), null, null, null, false, null, false, false, true, 3140973),
                new PreferenceItem(false, new KeyLabelFunctions(0), null, null, new KeyActionFunctions(12), null, null,
                        null, null, null, null, null, null, null, null, new KeyLabelFunctions(1), false, null, false,
                        true, false, 3637229),
                new PreferenceItem(false, new KeyActionFunctions(13), null, null, new KeyActionFunctions(14), null,
                        null, null, null, null, null, null, new KeyLabelFunctions(3), null, null,
                        new KeyActionFunctions(15), false, null, false, true, false, 3633133)});
    }
}
