/*
 * Describes one settings row as an immutable bundle of flags, a setting, a ChannelSource, child
 * rows and functions that take a ScreenState and yield the row's title, summary, subtitle, value,
 * icon, color, extras, entries, values and checked state, or run its click, long-click and switch
 * actions. The full constructor stores every argument. The mask constructor resets selected
 * arguments to their defaults and forwards to the full one. The no-argument constructor uses the
 * mask form with every bit set. launch wraps an activity in a new ScreenState and hands this row
 * to ActionMenuBuilder.
 */
package app.settings2;

import kotlin.Unit;
import android.app.Activity;

import java.util.List;
import java.util.Map;

import app.prefs.ChannelSource;
import app.options.ChoiceOption;

public class PreferenceItem {
    public final boolean visible;
    public final Z4.l_2<ScreenState, String> titleProvider;
    public final Z4.l_2<ScreenState, CharSequence> summaryProvider;
    public final Z4.l_2<ScreenState, CharSequence> subtitleProvider;
    public final Z4.l_2<ScreenState, Object> valueProvider;
    public final Z4.l_2<ScreenState, Integer> iconProvider;
    public final Z4.l_2<ScreenState, ChoiceOption> colorProvider;
    public final AppSettings settingKey;
    public final ChannelSource listener;
    public final Z4.l_2<ScreenState, Map<String, String>> extrasProvider;
    public final Z4.l_2<ScreenState, List<String>> entriesProvider;
    public final Z4.l_2<ScreenState, List<String>> valuesProvider;
    /**
     * Under the mask constructor this is the one provider whose default is not null: bit 0x1000
     * puts a new StateFunction(28) here.
     */
    public final Z4.l_2<ScreenState, Boolean> checkedProvider;
    /**
     * Stored as the caller passed it, with no copy, so later changes to that list show up here;
     * null when left at its default.
     */
    public final List<PreferenceItem> children;
    public final Z4.l_2<ScreenState, Unit> onClickAction;
    public final Z4.l_2<ScreenState, Unit> onLongClickAction;
    public final boolean hidden;
    public final Z4.l_2<ScreenState, Unit> onSwitchAction;
    public final boolean sticky;
    public final boolean singleLine;
    public final boolean expandable;
    /**
     * The mask constructor takes no argument for this flag; it is true exactly when bit 0x200000
     * of the mask is set.
     */
    public final boolean reserved;

    public PreferenceItem() {
        // 4194303 is 0x3FFFFF, all 22 mask bits, so every argument here is replaced. Booleans end
        // up false except reserved, which bit 0x200000 turns true. References end up null, except
        // checkedProvider, which gets a new StateFunction(28).
        this(false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194303);
    }

    public PreferenceItem(boolean visible, Z4.l_2<? super ScreenState, String> titleProvider,
            Z4.l_2<? super ScreenState, ? extends CharSequence> summaryProvider,
            Z4.l_2<? super ScreenState, ? extends CharSequence> subtitleProvider,
            Z4.l_2<? super ScreenState, ? extends Object> valueProvider,
            Z4.l_2<? super ScreenState, Integer> iconProvider,
            Z4.l_2<? super ScreenState, ChoiceOption> colorProvider,
            AppSettings settingKey, ChannelSource listener,
            Z4.l_2<? super ScreenState, ? extends Map<String, String>> extrasProvider,
            Z4.l_2<? super ScreenState, ? extends List<String>> entriesProvider,
            Z4.l_2<? super ScreenState, ? extends List<String>> valuesProvider,
            Z4.l_2<? super ScreenState, Boolean> checkedProvider,
            List<? extends PreferenceItem> children,
            Z4.l_2<? super ScreenState, Unit> onClickAction,
            Z4.l_2<? super ScreenState, Unit> onLongClickAction,
            boolean hidden,
            Z4.l_2<? super ScreenState, Unit> onSwitchAction,
            boolean sticky, boolean singleLine, boolean expandable, boolean reserved) {
        this.visible = visible;
        // These casts only fix the wildcard type arguments, and generic casts are not checked at
        // run time.
        this.titleProvider = (Z4.l_2<ScreenState, String>) titleProvider;
        this.summaryProvider = (Z4.l_2<ScreenState, CharSequence>) summaryProvider;
        this.subtitleProvider = (Z4.l_2<ScreenState, CharSequence>) subtitleProvider;
        this.valueProvider = (Z4.l_2<ScreenState, Object>) valueProvider;
        this.iconProvider = (Z4.l_2<ScreenState, Integer>) iconProvider;
        this.colorProvider = (Z4.l_2<ScreenState, ChoiceOption>) colorProvider;
        this.settingKey = settingKey;
        this.listener = listener;
        // Casting through the raw type first lets the wildcard result type be replaced; like the
        // other casts, nothing is checked at run time.
        this.extrasProvider = (Z4.l_2<ScreenState, Map<String, String>>) (Z4.l_2) extrasProvider;
        this.entriesProvider = (Z4.l_2<ScreenState, List<String>>) (Z4.l_2) entriesProvider;
        this.valuesProvider = (Z4.l_2<ScreenState, List<String>>) (Z4.l_2) valuesProvider;
        this.checkedProvider = (Z4.l_2<ScreenState, Boolean>) checkedProvider;
        this.children = (List<PreferenceItem>) children;
        this.onClickAction = (Z4.l_2<ScreenState, Unit>) onClickAction;
        this.onLongClickAction = (Z4.l_2<ScreenState, Unit>) onLongClickAction;
        this.hidden = hidden;
        this.onSwitchAction = (Z4.l_2<ScreenState, Unit>) onSwitchAction;
        this.sticky = sticky;
        this.singleLine = singleLine;
        this.expandable = expandable;
        this.reserved = reserved;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PreferenceItem(boolean visible, Z4.l_2 titleProvider, Z4.l_2 summaryProvider, Z4.l_2 subtitleProvider,
            Z4.l_2 valueProvider, Z4.l_2 iconProvider, Z4.l_2 colorProvider, AppSettings settingKey,
            ChannelSource listener, Z4.l_2 extrasProvider, Z4.l_2 entriesProvider, Z4.l_2 valuesProvider,
            Z4.l_2 checkedProvider, List children, Z4.l_2 onClickAction, Z4.l_2 onLongClickAction, boolean hidden,
            Z4.l_2 onSwitchAction, boolean sticky, boolean singleLine, boolean expandable, int mask) {
        // Example: mask 0x1002 keeps visible and every other argument as given, but replaces
        // titleProvider with null and checkedProvider with a new StateFunction(28); reserved stays
        // false because bit 0x200000 is clear.
        this((mask & 1) != 0 ? false : visible, (mask & 2) != 0 ? null : titleProvider,
                (mask & 4) != 0 ? null : summaryProvider, (mask & 8) != 0 ? null : subtitleProvider,
                (mask & 0x10) != 0 ? null : valueProvider, (mask & 0x20) != 0 ? null : iconProvider,
                (mask & 0x40) != 0 ? null : colorProvider, (mask & 0x80) != 0 ? null : settingKey,
                (mask & 0x100) != 0 ? null : listener, (mask & 0x200) != 0 ? null : extrasProvider,
                (mask & 0x400) != 0 ? null : entriesProvider, (mask & 0x800) != 0 ? null : valuesProvider,
                (mask & 0x1000) != 0 ? new StateFunction(28) : checkedProvider,
                (mask & 0x2000) != 0 ? null : children, (mask & 0x4000) != 0 ? null : onClickAction,
                (0x8000 & mask) != 0 ? null : onLongClickAction, (0x10000 & mask) != 0 ? false : hidden,
                (0x20000 & mask) != 0 ? null : onSwitchAction, (0x40000 & mask) != 0 ? false : sticky,
                (0x80000 & mask) != 0 ? false : singleLine, (0x100000 & mask) != 0 ? false : expandable,
                (mask & 0x200000) != 0);
    }

    /**
     * The passed item becomes the state's currentItem, while this row is the one given to
     * buildItem$default, so the two may differ; kind 24 of SettingValueProvider passes null for
     * item. A fresh ScreenState is made on each call, so nothing carries over between launches.
     */
    public void launch(Activity activity, PreferenceItem item) {
        ScreenState uiState = new ScreenState(activity);
        uiState.currentItem = item;
        ActionMenuBuilder.buildItem$default(uiState, this, null, null, 12);
    }

    /**
     * Each getter returns the stored function itself, which may be null; callers apply it to a
     * ScreenState to get the actual text, icon or color.
     */
    public final Z4.l_2<ScreenState, CharSequence> getSubtitleProvider() {
        return subtitleProvider;
    }

    public final Z4.l_2<ScreenState, Integer> getIconProvider() {
        return iconProvider;
    }

    public final Z4.l_2<ScreenState, CharSequence> getSummaryProvider() {
        return summaryProvider;
    }

    public final Z4.l_2<ScreenState, ChoiceOption> getColorProvider() {
        return colorProvider;
    }

    public final Z4.l_2<ScreenState, String> getTitleProvider() {
        return titleProvider;
    }
}
