/*
 * Builds the settings entry for player button bindings as a fixed tree of PreferenceItem objects.
 * The constructor passes the static build() list to the superclass, so every child exists before
 * the parent is constructed. build() creates one item per key with its AppSettings key and label
 * providers, two DefaultSourceItem headers and a few items with no setting, then returns them in
 * one ordered list. Some providers are ButtonFactory instances, whose kind decides whether a slot
 * gets a fixed label, a ChoiceOption or the ScreenState player actions. The items share no mutable
 * state here; each setting is named once, except that some providers are repeated.
 */
package app.settings2;

import app.collections.Lists;

import java.util.List;

/**
 * The parent row of the button-binding tree; its children come from build().
 */
public final class PlayButtonLayout extends PreferenceItem {
    public PlayButtonLayout() {
        // build() must be static because it runs inside the super(...) argument list, where
        // instance members are not yet available. Its list is the fourteenth argument. This is the
        // only item here that fills the third slot, and its final int, 4181993, appears nowhere
        // else in this file. Like the two headers and the last two children, it names no
        // AppSettings key.
        super(false, new RemoteKeyLabelFunction(4), new RemoteKeyLabelFunction(5), null, new FunctionKeyFunction(17), null, null,
                null, null, null, null, null, new RemoteKeyLabelFunction(6), build(), null, null, false, null, false, false,
                false, 4181993);
    }

    // One entry per bindable player button, in display order
    private static List build() {
        // Child items follow a common layout: a label provider in slot two, providers in slots
        // five and ten, the AppSettings key in slot eight, and flags in slots twenty and
        // twenty-one. Entries with no thirteenth provider and no twenty-first flag end in 4193645
        // when slot twenty is false and in 3669357 when it is true, as this entry and the colour
        // keys show.
        PreferenceItem ok = new PreferenceItem(false, new SettingLabelProvider(22), null, null, new RemoteKeyLabelFunction(9),
                null, null, AppSettings.PlayBtnOk, null, new RemoteKeyLabelFunction(15), null, null, null, null, null, null,
                false, null, false, false, false, 4193645);
        // Its label comes from ButtonFactory kind 3, whose b returns the fixed text "← Left"
        // whatever argument it is given, instead of a looked-up string.
        PreferenceItem left = new PreferenceItem(false, new ButtonFactory(3), null, null, new SettingLabelProvider(23),
                null, null, AppSettings.PlayBtnLeft, null, new SettingLabelProvider(29), null, null, null, null, null, null,
                false, null, false, false, false, 4193645);
        // Of the entries before the long-press header, this one and rightArrow alone fill the
        // thirteenth slot, and only these two end in 4189549.
        PreferenceItem leftArrow = new PreferenceItem(false, new RemoteKeyLabels(5), null, null,
                new RemoteKeyLabels(11), null, null, AppSettings.PlayBtnLeftAr, null, new RemoteKeyHintFunction(4), null,
                null, new RemoteKeyHintFunction(9), null, null, null, false, null, false, false, false, 4189549);
        PreferenceItem right = new PreferenceItem(false, new RemoteKeyLabels(3), null, null, new RemoteKeyHintFunction(14),
                null, null, AppSettings.PlayBtnRight, null, new RemoteKeyHintFunction(20), null, null, null, null, null, null,
                false, null, false, false, false, 4193645);
        PreferenceItem rightArrow = new PreferenceItem(false, new RemoteKeyHintFunction(26), null, null,
                new RemoteKeyLabelFunction(2), null, null, AppSettings.PlayBtnRightAr, null, new FunctionKeyFunction(18),
                null, null, new RemoteKeyLabelFunction(7), null, null, null, false, null, false, false, false, 4189549);
        PreferenceItem up = new PreferenceItem(false, new FunctionKeyFunction(19), null, null, new RemoteKeyLabelFunction(8),
                null, null, AppSettings.PlayBtnUp, null, new FunctionKeyFunction(20), null, null, null, null, null, null,
                false, null, false, false, false, 4193645);
        PreferenceItem down = new PreferenceItem(false, new FunctionKeyFunction(21), null, null,
                new FunctionKeyFunction(22), null, null, AppSettings.PlayBtnDown, null, new RemoteKeyLabelFunction(11), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        // The four colour keys set the twentieth flag to true and end in 3669357. Volume, search,
        // backspace, mute, menu, page up/down and back share the same pair.
        PreferenceItem red = new PreferenceItem(false, new FunctionKeyFunction(23), null, null,
                new RemoteKeyLabelFunction(12), null, null, AppSettings.PlayBtnPRed, null, new FunctionKeyFunction(24), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem green = new PreferenceItem(false, new RemoteKeyLabelFunction(13), null, null,
                new FunctionKeyFunction(25), null, null, AppSettings.PlayBtnPGreen, null, new RemoteKeyLabelFunction(14),
                null, null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem yellow = new PreferenceItem(false, new FunctionKeyFunction(26), null, null,
                new RemoteKeyLabelFunction(16), null, null, AppSettings.PlayBtnPYellow, null, new FunctionKeyFunction(28),
                null, null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem blue = new PreferenceItem(false, new RemoteKeyLabelFunction(17), null, null,
                new FunctionKeyFunction(29), null, null, AppSettings.PlayBtnPBlue, null, new RemoteKeyLabelFunction(18), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        // Uses ButtonFactory kind 0 for the fixed "🔉 VOL-" label and kind 1 in slot ten. Given a
        // ScreenState, kind 1 returns ActionMenuBuilder.getPlayerActions for it.
        PreferenceItem volumeDown = new PreferenceItem(false, new ButtonFactory(0), null, null,
                new RemoteKeyLabelFunction(19), null, null, AppSettings.PlayBtnVolD, null, new ButtonFactory(1), null, null,
                null, null, null, null, false, null, false, true, false, 3669357);
        // Slot five uses ButtonFactory kind 2, which builds a new ChoiceOption(47) on each call;
        // backspace uses kind 6, which returns the same kind of value.
        PreferenceItem volumeUp = new PreferenceItem(false, new RemoteKeyLabelFunction(20), null, null, new ButtonFactory(2),
                null, null, AppSettings.PlayBtnVolU, null, new RemoteKeyLabelFunction(22), null, null, null, null, null, null,
                false, null, false, true, false, 3669357);
        // Same arrangement as volume down: kind 4 gives the fixed "🔎 Search" label and kind 5
        // returns the player action list for a ScreenState.
        PreferenceItem search = new PreferenceItem(false, new ButtonFactory(4), null, null, new RemoteKeyLabelFunction(23),
                null, null, AppSettings.PlayBtnSearch, null, new ButtonFactory(5), null, null, null, null, null, null,
                false, null, false, true, false, 3669357);
        PreferenceItem backspace = new PreferenceItem(false, new RemoteKeyLabelFunction(24), null, null,
                new ButtonFactory(6), null, null, AppSettings.PlayBtnBackspace, null, new RemoteKeyLabelFunction(25), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        // ButtonFactory kind 7 returns the fixed "🔇 Mute" label; the other providers come from
        // KeyLabelSource and RemoteKeyLabelFunction.
        PreferenceItem mute = new PreferenceItem(false, new ButtonFactory(7), null, null, new RemoteKeyLabelFunction(26),
                null, null, AppSettings.PlayBtnMute, null, new KeyLabelSource(10), null, null, null, null, null,
                null, false, null, false, true, false, 3669357);
        PreferenceItem menu = new PreferenceItem(false, new KeyLabelSource(11), null, null,
                new SettingLabelProvider(24), null, null, AppSettings.PlayBtnMenu, null, new KeyLabelSource(12), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        // Channel up/down, pause and seek keep the twentieth flag false and so end in 4193645,
        // like the directional keys above.
        PreferenceItem channelUp = new PreferenceItem(false, new SettingLabelProvider(25), null, null,
                new KeyLabelSource(13), null, null, AppSettings.PlayBtnChUp, null, new SettingLabelProvider(26), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem channelDown = new PreferenceItem(false, new KeyLabelSource(14), null, null,
                new SettingLabelProvider(27), null, null, AppSettings.PlayBtnChDown, null, new SettingLabelProvider(28), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem pageUp = new PreferenceItem(false, new KeyLabelSource(16), null, null,
                new KeyLabelSource(17), null, null, AppSettings.PlayBtnPgUp, null, new RemoteKeyLabels(0), null,
                null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem pageDown = new PreferenceItem(false, new KeyLabelSource(18), null, null,
                new RemoteKeyLabels(1), null, null, AppSettings.PlayBtnPgDown, null, new KeyLabelSource(19),
                null, null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem pause = new PreferenceItem(false, new RemoteKeyLabels(2), null, null,
                new KeyLabelSource(20), null, null, AppSettings.PlayBtnPause, null, new KeyLabelSource(21),
                null, null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem back = new PreferenceItem(false, new RemoteKeyLabels(4), null, null,
                new KeyLabelSource(22), null, null, AppSettings.PlayBtnBack, null, new KeyLabelSource(23),
                null, null, null, null, null, null, false, null, false, true, false, 3669357);
        PreferenceItem seekLeft = new PreferenceItem(false, new RemoteKeyLabels(6), null, null,
                new KeyLabelSource(24), null, null, AppSettings.PlayBtnSeekL, null, new RemoteKeyLabels(7),
                null, null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem seekRight = new PreferenceItem(false, new KeyLabelSource(25), null, null,
                new RemoteKeyLabels(8), null, null, AppSettings.PlayBtnSeekR, null, new RemoteKeyLabels(9), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        // A header with one provider and no setting separates the short-press bindings above from
        // the long-press ones below, whose keys all end in Long.
        DefaultSourceItem longPressHeader = new DefaultSourceItem(new KeyLabelSource(27));
        PreferenceItem okLong = new PreferenceItem(false, new RemoteKeyLabels(10), null, null,
                new KeyLabelSource(28), null, null, AppSettings.PlayBtnOkLong, null, new KeyLabelSource(29),
                null, null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem leftLong = new PreferenceItem(false, new RemoteKeyLabels(12), null, null,
                new RemoteKeyHintFunction(0), null, null, AppSettings.PlayBtnLeftLong, null, new RemoteKeyLabels(13), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem rightLong = new PreferenceItem(false, new RemoteKeyHintFunction(1), null, null,
                new RemoteKeyHintFunction(2), null, null, AppSettings.PlayBtnRightLong, null, new RemoteKeyLabels(15),
                null, null, null, null, null, null, false, null, false, false, false, 4193645);
        // Built from the same class and index, FunctionKeyFunction(19), as the short-press up
        // entry, while the other providers differ. downLong repeats down's FunctionKeyFunction(21)
        // and menuLong repeats menu's KeyLabelSource(11).
        PreferenceItem upLong = new PreferenceItem(false, new FunctionKeyFunction(19), null, null,
                new RemoteKeyHintFunction(3), null, null, AppSettings.PlayBtnUpLong, null, new RemoteKeyLabels(16), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem downLong = new PreferenceItem(false, new FunctionKeyFunction(21), null, null,
                new RemoteKeyLabels(17), null, null, AppSettings.PlayBtnDownLong, null, new RemoteKeyHintFunction(5), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        PreferenceItem menuLong = new PreferenceItem(false, new KeyLabelSource(11), null, null,
                new RemoteKeyLabels(18), null, null, AppSettings.PlayBtnMenuLong, null, new RemoteKeyHintFunction(6), null,
                null, null, null, null, null, false, null, false, false, false, 4193645);
        // A second header with a single provider opens the last group: the digit setting, the
        // function keys and two items with no setting.
        DefaultSourceItem extraKeysHeader = new DefaultSourceItem(new RemoteKeyLabels(19));
        // Only the label provider and the ButtonsNo09 key are set; slots five and ten stay null.
        // Its twenty-first flag is true, and its final int, 3145597, is unique in this file.
        PreferenceItem digits = new PreferenceItem(false, new RemoteKeyLabels(20), null, null, null, null, null,
                AppSettings.ButtonsNo09, null, null, null, null, null, null, null, null, false, null, false, false,
                true, 3145597);
        // F1 through F12 all fill the thirteenth slot, set the twenty-first flag to true and end
        // in 3140973. F3 is the one that takes ButtonFactory kind 8, another player-action
        // provider, in slot ten.
        PreferenceItem f1 = new PreferenceItem(false, new RemoteKeyHintFunction(8), null, null, new RemoteKeyLabels(21),
                null, null, AppSettings.PlayBtnF1, null, new RemoteKeyLabels(24), null, null,
                new RemoteKeyHintFunction(18), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f2 = new PreferenceItem(false, new FunctionKeyFunction(5), null, null, new RemoteKeyHintFunction(29),
                null, null, AppSettings.PlayBtnF2, null, new FunctionKeyFunction(16), null, null,
                new RemoteKeyLabelFunction(10), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f3 = new PreferenceItem(false, new FunctionKeyFunction(27), null, null,
                new RemoteKeyLabelFunction(21), null, null, AppSettings.PlayBtnF3, null, new ButtonFactory(8), null, null,
                new KeyLabelSource(15), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f4 = new PreferenceItem(false, new KeyLabelSource(26), null, null,
                new RemoteKeyLabels(14), null, null, AppSettings.PlayBtnF4, null, new RemoteKeyHintFunction(7), null,
                null, new RemoteKeyHintFunction(10), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f5 = new PreferenceItem(false, new RemoteKeyLabels(22), null, null, new RemoteKeyHintFunction(11),
                null, null, AppSettings.PlayBtnF5, null, new RemoteKeyLabels(23), null, null,
                new RemoteKeyHintFunction(12), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f6 = new PreferenceItem(false, new RemoteKeyHintFunction(13), null, null, new RemoteKeyLabels(25),
                null, null, AppSettings.PlayBtnF6, null, new RemoteKeyLabels(26), null, null,
                new RemoteKeyHintFunction(15), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f7 = new PreferenceItem(false, new RemoteKeyLabels(27), null, null, new RemoteKeyHintFunction(16),
                null, null, AppSettings.PlayBtnF7, null, new RemoteKeyLabels(28), null, null,
                new RemoteKeyHintFunction(17), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f8 = new PreferenceItem(false, new RemoteKeyLabels(29), null, null, new FunctionKeyFunction(0),
                null, null, AppSettings.PlayBtnF8, null, new RemoteKeyHintFunction(19), null, null,
                new FunctionKeyFunction(1), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f9 = new PreferenceItem(false, new FunctionKeyFunction(2), null, null, new RemoteKeyHintFunction(21),
                null, null, AppSettings.PlayBtnF9, null, new FunctionKeyFunction(3), null, null,
                new RemoteKeyHintFunction(22), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f10 = new PreferenceItem(false, new FunctionKeyFunction(4), null, null, new RemoteKeyHintFunction(23),
                null, null, AppSettings.PlayBtnF10, null, new RemoteKeyHintFunction(24), null, null,
                new FunctionKeyFunction(6), null, null, null, false, null, false, false, true, 3140973);
        PreferenceItem f11 = new PreferenceItem(false, new RemoteKeyHintFunction(25), null, null, new FunctionKeyFunction(7),
                null, null, AppSettings.PlayBtnF11, null, new FunctionKeyFunction(8), null, null,
                new RemoteKeyHintFunction(27), null, null, null, false, null, false, false, true, 3140973);
        // The list holds 48 elements in the order written: 25 short-press bindings, a header, six
        // long-press bindings, a header, the digit entry and F1 to F12. Two final items with a
        // null eighth slot follow; they take a provider in slot sixteen, leave slot ten empty and
        // set the twentieth flag to true. The last one also fills slot thirteen, and the two end
        // in different final ints.
        return Lists.of(new PreferenceItem[]{ok, left, leftArrow, right, rightArrow, up, down, red, green, yellow,
                blue, volumeDown, volumeUp, search, backspace, mute, menu, channelUp, channelDown, pageUp, pageDown,
                pause, back, seekLeft, seekRight, longPressHeader, okLong, leftLong, rightLong, upLong, downLong,
                menuLong, extraKeysHeader, digits, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11,
                new PreferenceItem(false, new FunctionKeyFunction(9), null, null, new RemoteKeyHintFunction(28), null, null,
                        AppSettings.PlayBtnF12, null, new FunctionKeyFunction(10), null, null,
                        new FunctionKeyFunction(11), null, null, null, false, null, false, false, true, 3140973),
                new PreferenceItem(false, new RemoteKeyLabelFunction(0), null, null, new FunctionKeyFunction(12), null, null,
                        null, null, null, null, null, null, null, null, new RemoteKeyLabelFunction(1), false, null, false,
                        true, false, 3637229),
                new PreferenceItem(false, new FunctionKeyFunction(13), null, null, new FunctionKeyFunction(14), null,
                        null, null, null, null, null, null, new RemoteKeyLabelFunction(3), null, null,
                        new FunctionKeyFunction(15), false, null, false, true, false, 3633133)});
    }
}
