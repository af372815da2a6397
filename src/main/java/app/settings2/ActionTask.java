/*
 * Runs one of five preference-row actions, picked by variant, when c() is called, and returns
 * Unit. Whenever the item's long-click action is used, a ShowSourcesAction carrying screen, group,
 * next and a code is first stored in screen.pendingCallback. Otherwise variant 1 opens a
 * SearchInputDialog on the setting's string with a ValueSaver passed to show, variant 3 does the
 * same for the item's ChannelSource with an InputSaver, and the default runs the click action and
 * then ActionMenuBuilder. Both constructors fill the same fields.
 */
package app.settings2;

import kotlin.Unit;
import app.actions.ValueSaver;
import app.dialogs.InputSaver;
import app.dialogs.SearchInputDialog;
import app.prefs.ChannelSource;

import java.util.Locale;

public final class ActionTask implements Z4.a_2 {
    /**
     * Selects the branch of c(): 0 to 3, with any other value meaning the default.
     */
    public final int variant;

    public final PreferenceItem item;

    public final ScreenState screen;

    /**
     * group and next are only passed on, to ShowSourcesAction, the savers and ActionMenuBuilder;
     * next reaches ShowSourcesAction alone.
     */
    public final PreferenceItem group;

    public final PreferenceItem next;

    public ActionTask(ScreenState screenState, PreferenceItem preferenceItem, PreferenceItem preferenceItem2, PreferenceItem preferenceItem3, int i) {
        this.variant = i;
        this.screen = screenState;
        this.item = preferenceItem;
        this.group = preferenceItem2;
        this.next = preferenceItem3;
    }

    @Override
    public final Object c() {
        // This empty text is the input's title when no title resolves.
        String str = "";
        switch (this.variant) {
            // Variants 0 and 2 call onLongClickAction directly; pendingCallback is set first so it
            // is already on the screen the action receives.
            case 0:
                this.screen.pendingCallback = new ShowSourcesAction(this.screen, this.group, this.next, 2);
                this.item.onLongClickAction.b(this.screen);
                return Unit.INSTANCE;
            case 1: {
                Z4.l_2<ScreenState, Unit> onClick = this.item.onLongClickAction;
                if (onClick != null) {
                    this.screen.pendingCallback = new ShowSourcesAction(this.screen, this.group, this.next, 4);
                    onClick.b(this.screen);
                } else {
                    Z4.l_2<ScreenState, String> valueProvider = this.item.titleProvider;
                    if (valueProvider != null) {
                        String value = valueProvider.b(this.screen);
                        if (value != null) {
                            // Only a lowercase first character goes through h1.v_2.o with the
                            // default locale; any other is kept via String.valueOf, and an empty
                            // title skips the step.
                            if (value.length() > 0) {
                                StringBuilder sb = new StringBuilder();
                                char first = value.charAt(0);
                                value = A2.d_2.k(sb,
                                        Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                        : String.valueOf(first), value, 1);
                            }
                            // Only a non-null result of that step replaces the empty default.
                            if (value != null) {
                                str = value;
                            }
                        }
                    }
                    // Untitled when there is no title provider or it returns null.
                    SearchInputDialog searchInputDialog = new SearchInputDialog(str, false, null, 14);
                    SearchInputDialog.setTexts(searchInputDialog, this.item.settingKey.getString(true), null, 2);
                    // ValueSaver gets item, screen and group with code 4; variant 3 passes
                    // InputSaver code 2 instead.
                    searchInputDialog.show(this.screen.activity, null, new ValueSaver(this.item, this.screen, this.group, 4));
                }
                return Unit.INSTANCE;
            }
            case 2:
                this.screen.pendingCallback = new ShowSourcesAction(this.screen, this.group, this.next, 3);
                this.item.onLongClickAction.b(this.screen);
                return Unit.INSTANCE;
            case 3: {
                Z4.l_2<ScreenState, Unit> onClick = this.item.onLongClickAction;
                if (onClick != null) {
                    this.screen.pendingCallback = new ShowSourcesAction(this.screen, this.group, this.next, 1);
                    onClick.b(this.screen);
                } else {
                    ChannelSource channelSource = this.item.listener;
                    Z4.l_2<ScreenState, String> valueProvider = this.item.titleProvider;
                    // The input is titled as the row: its title, else the source's name
                    resolve: {
                        String value;
                        if (valueProvider != null) {
                            value = valueProvider.b(this.screen);
                            if (value != null) {
                                // An empty title is kept and still breaks out, so the source's
                                // nameSupplier is only asked when titleProvider is missing or
                                // returns null.
                                if (value.length() > 0) {
                                    StringBuilder sb = new StringBuilder();
                                    char first = value.charAt(0);
                                    value = A2.d_2.k(sb,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), value, 1);
                                }
                                if (value != null) {
                                    str = value;
                                    break resolve;
                                }
                            }
                        }
                        // With no nameSupplier, or one returning null, str keeps its empty
                        // default.
                        Z4.a_2<String> valueSupplier = channelSource.nameSupplier;
                        if (valueSupplier != null) {
                            value = valueSupplier.c();
                            if (value != null) {
                                if (value.length() > 0) {
                                    StringBuilder sb = new StringBuilder();
                                    char first = value.charAt(0);
                                    str = A2.d_2.k(sb,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), value, 1);
                                } else {
                                    str = value;
                                }
                            }
                        }
                    }
                    boolean masked = channelSource.masked;
                    SearchInputDialog searchInputDialog = new SearchInputDialog(str, masked, null, 12);
                    // The dialog text comes from the source's current value, not from settingKey
                    // as in variant 1.
                    SearchInputDialog.setTexts(searchInputDialog, channelSource.getValue(), null, 2);
                    searchInputDialog.show(this.screen.activity, null, new InputSaver(this.item, this.screen, this.group, 2));
                }
                return Unit.INSTANCE;
            }
            default: {
                Z4.l_2<ScreenState, Unit> onClick = this.item.onLongClickAction;
                if (onClick != null) {
                    this.screen.pendingCallback = new ShowSourcesAction(this.screen, this.group, this.next, 2);
                    onClick.b(this.screen);
                } else {
                    // onClickAction, if set, runs before ActionMenuBuilder is consulted.
                    Z4.l_2<ScreenState, Unit> onOpen = this.item.onClickAction;
                    if (onOpen != null) {
                        onOpen.b(this.screen);
                    }
                    // buildItem runs with the clicked item only when nextState returns false for
                    // this group.
                    if (!ActionMenuBuilder.nextState(this.screen, this.group, null)) {
                        ActionMenuBuilder.buildItem(this.screen, this.group, this.item, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Same fields as the first constructor; only the order of the first two parameters differs.
     */
    public ActionTask(PreferenceItem preferenceItem, ScreenState screenState, PreferenceItem preferenceItem2, PreferenceItem preferenceItem3, int i) {
        this.variant = i;
        this.item = preferenceItem;
        this.screen = screenState;
        this.group = preferenceItem2;
        this.next = preferenceItem3;
    }
}
