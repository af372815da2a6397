/*
 * Turns PreferenceItem trees into ActionPopup menus. buildItem lists a parent item's visible
 * children, picking each row's kind from the child's settingKey, listener, nested children or
 * click actions, and attaches the task run when the row is picked. buildMapEntries fills a popup
 * with one row per entry of a key→label map. isVisible filters parents and children, and
 * createCallback supplies the per-row ItemActionRunner. nextState pops ScreenState.items and
 * rebuilds that item's popup, while getPlayerActions caches its map in the state's resultMap.
 * showStartupDialog and showStatusPrompt gate on child mode, dealer mode and other settings before
 * calling ParentalControl.checkSettingsAccess.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.actions.ActivityActionHandler;
import app.catalog.ChildModeGuard;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.dialogs.PinDialog;
import app.live.player.Ids;
import app.premium.PremiumSnapshot;
import app.provider.ValueFactory;
import app.settings.DialogUtils;
import app.settings.SignatureCheck;
import app.prefs.ChannelSource;
import app.tasks.ActionTask3;
import app.tasks.ActionTask4;
import app.tasks.MapOptionsTask;
import app.tasks.MenuActionTask;
import app.tasks.MultiTask;
import app.tasks.SourceOptionsTask;
import app.options.ChoiceOption;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static, and the mutable public fields below are shared by all callers in the
 * process. The nested Defaults class is initialised separately, on its own first use.
 */
public final class ActionMenuBuilder {

    /**
     * Read only by showStatusPrompt in this class; if it is null or its call returns null, the
     * search runs over an empty list and falls through to the fallback checks there.
     */
    public static Z4.a_2<? extends List<? extends PreferenceItem>> sectionsSource;

    public static Z4.a_2<? extends List<? extends PreferenceItem>> fallbackSource;

    /**
     * Starts as a SettingsOptionFunction built with 20 and, being public and non-final, can be
     * replaced by other code before it is used.
     */
    public static Z4.l_2<? super List<? extends PreferenceItem>, ? extends List<? extends PreferenceItem>> limitTransform =
            new SettingsOptionFunction(20);

    /** Joins list items with semicolons if more than 10 entries, newlines otherwise. */
    public static String joinForDisplay(List list) {
        // The cut-off is strictly above 10: eleven entries come out as one line separated by "; ",
        // while ten or fewer give one entry per line. buildItem and buildMapEntries pass the
        // result to ActionPopup.addMessage.
        return list.size() > 10 ? O4.n_2.D(list, "; ", null, null, null, 62)
                : O4.n_2.D(list, "\n", null, null, null, 62);
    }

    /**
     * Applies three gates in order: an expandable item is hidden unless state.showMenu is set, a
     * singleLine item is hidden while state.showHud is set, and only then does the item's
     * checkedProvider decide. buildItem uses this both for the parent, where a failure shows
     * nothing, and for each child row.
     */
    public static boolean isVisible(ScreenState state, PreferenceItem item) {
        if (item.expandable && !state.showMenu) {
            return false;
        }
        if (item.singleLine && state.showHud) {
            return false;
        }
        // checkedProvider is called and its Boolean unboxed with no null check, so every item that
        // passes the two flag tests needs a provider that returns a non-null value.
        return item.checkedProvider.b(state).booleanValue();
    }

    /**
     * Returns the player-action key→label map, computing it once per ScreenState. When state and
     * its resultMap exist, the map is stored under "playerActions" and later calls return that
     * same object, so label changes after the first call are not picked up for that state. A null
     * state or null resultMap means the map is rebuilt on every call and never stored.
     */
    public static Map getPlayerActions(ScreenState state) {
        if (state != null) {
            ContentCache<String, Object> cache = state.resultMap;
            if (cache != null) {
                Object cached = cache.get("playerActions");
                if (cached != null) {
                    // Whatever is stored under "playerActions" must be a Map, since a cache hit is
                    // returned after an unchecked cast.
                    return (Map) cached;
                }
            }
        }
        PlayerAction unbind = PlayerAction.Unbind;
        Map map = Collections.singletonMap(unbind.key, unbind.label());
        PlayerAction[] values = (PlayerAction[]) PlayerAction.allValues.getValue();
        ArrayList list = new ArrayList<>();
        for (PlayerAction playerAction : values) {
            // Unbind is left out here because it is already placed in the single-entry map above;
            // without this filter it would also appear among the sorted actions.
            if (playerAction != PlayerAction.Unbind) {
                list.add(playerAction);
            }
        }
        ArrayList pairs = new ArrayList<>(O4.j_2.l(list));
        for (PlayerAction playerAction : (ArrayList<PlayerAction>) list) {
            m2.a_2.j(playerAction.key, playerAction.label(), pairs);
        }
        // Unbind stays first, the rest is sorted by name ignoring case
        LinkedHashMap result = O4.x_2.g(map, O4.x_2.k(O4.n_2.K(pairs, new Comparator() {
            @Override
            public final int compare(Object o, Object o1) {
                // Compares the k slot of two N4.d_2 entries from pairs as Strings, so every entry
                // must hold a String in that slot.
                String name = (String) ((N4.d_2) o).k;
                // Lower-casing uses the device's default Locale, so case folding follows the
                // current language; an empty name is passed through unchanged.
                String lower = name.length() != 0 ? name.toLowerCase(Locale.getDefault()) : name;
                String name1 = (String) ((N4.d_2) o1).k;
                return P4.a_2.a(lower, name1.length() != 0 ? name1.toLowerCase(Locale.getDefault()) : name1);
            }
        })));
        // The result is stored only when a cache exists, matching the lookup at the top. The
        // returned LinkedHashMap is the same instance that is cached, so a caller that modifies it
        // changes what later calls for this state receive.
        if (state != null) {
            ContentCache<String, Object> cache = state.resultMap;
            if (cache != null) {
                cache.put("playerActions", result);
            }
        }
        return result;
    }

    /** Reopens the last item of the navigation stack. */
    public static boolean nextState(ScreenState initialState, PreferenceItem startAction, ActionPopup popupRef) {
        // An empty stack returns false and builds nothing. Otherwise the item obtained from
        // O4.n_2.E is removed from items before buildItem runs, and true is returned even if
        // buildItem then shows nothing because the item is invisible or has no children.
        if (initialState.items.isEmpty()) {
            return false;
        }
        ArrayList items = initialState.items;
        PreferenceItem current = (PreferenceItem) O4.n_2.E(items);
        items.remove(current);
        buildItem(initialState, current, startAction, popupRef);
        return true;
    }

    /**
     * Shows a popup listing configItem's visible children. actionItem is the child to highlight
     * (compared with Intrinsics.areEqual) and is passed on to the row tasks; externalPopup, when
     * given, is reset and reused instead of creating a new ActionPopup. Each child is handled by
     * the first matching case: header, hidden without playlist, settingKey, listener, nested
     * children, click actions, or a plain row.
     */
    public static void buildItem(ScreenState initialState, PreferenceItem configItem, PreferenceItem actionItem, ActionPopup externalPopup) {
        // pendingCallback is cleared on every call, before the visibility check, so even a call
        // that shows nothing drops a callback left by an earlier popup.
        initialState.pendingCallback = null;
        // An invisible parent returns before externalPopup is reset, so a reused popup keeps its
        // previous contents in that case.
        if (!isVisible(initialState, configItem)) {
            return;
        }
        List<PreferenceItem> configItems3 = configItem.children;
        // Only items with at least one child produce a popup; leaf items and empty child lists end
        // the call here without touching externalPopup.
        if (configItems3 != null && !configItems3.isEmpty()) {
            if (externalPopup != null) {
                // Resetting first keeps rows from the previously shown item out of the reused
                // popup; title, dismissCondition and rows are all set again below.
                externalPopup.reset();
            }
            ActionPopup popup;
            if (externalPopup == null) {
                // Without an external popup each call creates and shows its own ActionPopup with
                // these fixed constructor arguments.
                popup = new ActionPopup(7, null, null, false);
            } else {
                popup = externalPopup;
            }
            Z4.l_2<ScreenState, String> titleProvider = configItem.titleProvider;
            String title;
            // The title is null when there is no titleProvider or it returns null. An empty title
            // skips the capitalisation step because charAt(0) would throw on it; the same length
            // guard appears before every later first-letter step.
            if (titleProvider != null && (title = titleProvider.b(initialState)) != null) {
                // Capitalizes the first letter
                if (title.length() > 0) {
                    StringBuilder builder = new StringBuilder();
                    char first = title.charAt(0);
                    title = A2.d_2.k(builder,
                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                            : String.valueOf(first), title, 1);
                }
            } else {
                title = null;
            }
            popup.title = title;
            // A new ActionTask3 is bound on each build to this state, configItem and popup, so a
            // reused popup never keeps the dismiss condition of the item it showed before.
            popup.dismissCondition = new ActionTask3(initialState, configItem, popup, 22);
            PreferenceItem fromSource = initialState.currentItem;
            // The icon action is set only when the state has a currentItem. Its ItemActionRunner
            // is built as (state, item), the reverse argument order of createCallback's (item,
            // state).
            if (fromSource != null) {
                popup.setIconAction(new ItemActionRunner(initialState, fromSource));
            }
            // The header message collects the parent's subtitle first, then each string from
            // valuesProvider; either source may be missing or return null and is then skipped.
            ArrayList childList = new ArrayList<>();
            Z4.l_2<ScreenState, CharSequence> displayConfig = configItem.subtitleProvider;
            if (displayConfig != null) {
                CharSequence displayValue = displayConfig.b(initialState);
                if (displayValue != null) {
                    childList.add(displayValue);
                }
            }
            Z4.l_2<ScreenState, List<String>> entriesProvider = configItem.valuesProvider;
            if (entriesProvider != null) {
                Iterable entries = (List<String>) entriesProvider.b(initialState);
                if (entries != null) {
                    for (String entry : (Iterable<String>) entries) {
                        childList.add(entry);
                    }
                }
            }
            // Lines are converted to String because joinForDisplay takes a List of them. For
            // example, a subtitle "Audio" plus values ["A", "B"] gives three lines, so they are
            // joined one per line rather than with "; ".
            if (!childList.isEmpty()) {
                ArrayList stringList = new ArrayList<>(O4.j_2.l(childList));
                for (CharSequence seq : (ArrayList<CharSequence>) childList) {
                    stringList.add(seq.toString());
                }
                ActionPopup.addMessage(popup, joinForDisplay(stringList), null, 2);
            }
            // Children failing isVisible are skipped. For the rest, the cases below are tried in
            // order, and each either continues or reaches the shared popup assignment, so exactly
            // one row, one header or nothing is added per child.
            for (PreferenceItem item : configItems3) {
                if (isVisible(initialState, item)) {
                    Z4.l_2<ScreenState, String> titler = item.titleProvider;
                    // A child whose visible flag is set is rendered as a section header only. It
                    // needs a title, adds nothing when the title is missing or null, and never
                    // gets a click task.
                    if (item.visible) {
                        if (titler != null) {
                            String header = titler.b(initialState);
                            if (header != null) {
                                if (header.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = header.charAt(0);
                                    header = A2.d_2.k(builder,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), header, 1);
                                }
                                popup.addHeader(header);
                            }
                        }
                        continue;
                    }
                    // valueProvider's result is sorted by type into the pair below, so it can be
                    // handed to addItem either as a ChoiceOption or as an Integer.
                    Z4.l_2<ScreenState, Object> valueProvider = item.valueProvider;
                    Object val;
                    if (valueProvider != null) {
                        val = valueProvider.b(initialState);
                    } else {
                        val = null;
                    }
                    N4.d_2 pair;
                    // Only Integer and ChoiceOption values are kept. An Integer lands in slot k
                    // (read back as intVal) and a ChoiceOption in slot j (typedVal); null or any
                    // other type leaves both null. For example, a value of 3 gives typedVal null
                    // and intVal 3.
                    if (val == null) {
                        pair = new N4.d_2<>(null, null);
                    } else if (val instanceof Integer) {
                        pair = new N4.d_2<>(null, val);
                    } else if (val instanceof ChoiceOption) {
                        pair = new N4.d_2<>(val, null);
                    } else {
                        pair = new N4.d_2<>(null, null);
                    }
                    ChoiceOption typedVal = (ChoiceOption) pair.j;
                    Integer intVal = (Integer) pair.k;
                    // A hidden child is shown as a disabled row whenever the state has no
                    // playlist. Its tap runs ShowSourcesAction variant 0 with no callback, and
                    // unlike the locked-setting case below it shows no disabled_in_trial summary.
                    if (item.hidden && !initialState.hasPlaylist) {
                        String name;
                        if (titler != null && (name = titler.b(initialState)) != null) {
                            if (name.length() > 0) {
                                StringBuilder builder = new StringBuilder();
                                char first = name.charAt(0);
                                name = A2.d_2.k(builder,
                                        Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                        : String.valueOf(first), name, 1);
                            }
                        } else {
                            name = null;
                        }
                        ActionPopup.addItem(popup, name, null, null, false, false, typedVal, intVal, null, null, null, null,
                                Intrinsics.areEqual(actionItem, item), null, Boolean.TRUE, null, false,
                                new ShowSourcesAction(initialState, configItem, item, 0), 55198);
                        continue;
                    }
                    // These providers are read once per child and shared by all the branches
                    // below; any of them may be null.
                    Z4.l_2<ScreenState, Map<String, String>> configGetter = item.extrasProvider;
                    AppSettings settingKey = item.settingKey;
                    Z4.l_2<ScreenState, Unit> longClickAction = item.onLongClickAction;
                    Z4.l_2<ScreenState, Integer> dimFn = item.iconProvider;
                    Z4.l_2<ScreenState, CharSequence> dispName = item.subtitleProvider;
                    Z4.l_2<ScreenState, CharSequence> dispTransform = item.summaryProvider;
                    Z4.l_2<ScreenState, ChoiceOption> colorSupplier = item.colorProvider;
                    ActionPopup activePopup;
                    // Cases for children with a settingKey, in order: locked without playlist,
                    // boolean with a long-click action, plain boolean, a key→label map from
                    // extrasProvider, and finally a free string value.
                    if (settingKey != null) {
                        // A locked setting without a playlist shows the disabled_in_trial string
                        // as its summary and opens ShowSourcesAction variant 0, like hidden
                        // children.
                        if (settingKey.locked && !initialState.hasPlaylist) {
                            String name;
                            if (titler != null && (name = titler.b(initialState)) != null) {
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    name = A2.d_2.k(builder,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), name, 1);
                                }
                            } else {
                                name = null;
                            }
                            ActionPopup.addItem(popup, name,
                                    NavigatorApplication.instance.getString(R.string.disabled_in_trial), null, false,
                                    false, typedVal, intVal, null, null, null, null, Intrinsics.areEqual(actionItem, item), null,
                                    Boolean.TRUE, null, false, new ShowSourcesAction(initialState, configItem, item, 0),
                                    55196);
                            continue;
                        }
                        boolean enabled = settingKey.isBoolean;
                        // A boolean with a long-click action gets a checked row without
                        // ItemTextBinder and without typedVal or intVal, and its tap goes to
                        // ActionTask variant 0 built in (state, item) order. The plain boolean
                        // case below uses ItemTextBinder and ToggleAction instead.
                        if (enabled && longClickAction != null) {
                            String name;
                            if (titler != null && (name = titler.b(initialState)) != null) {
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    name = A2.d_2.k(builder,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), name, 1);
                                }
                            } else {
                                name = null;
                            }
                            ChoiceOption color = colorSupplier != null ? colorSupplier.b(initialState) : null;
                            // The checked state is read once while building, so the row shows the
                            // stored value as of build time only.
                            boolean checked = settingKey.getBoolean(true);
                            CharSequence summary;
                            // Summary precedence used throughout: summaryProvider's non-null
                            // result, else subtitleProvider's result, else null. A summaryProvider
                            // returning null does not stop the fallback.
                            if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                if (dispName != null) {
                                    summary = dispName.b(initialState);
                                } else {
                                    summary = null;
                                }
                            }
                            boolean highlight = Intrinsics.areEqual(actionItem, item);
                            // createCallback yields null when the child has no onSwitchAction, so
                            // such rows get no runner.
                            ItemActionRunner runner = createCallback(initialState, item);
                            ActionPopup.addItem(popup, name, summary, null, false, false, null, null, color, null, null,
                                    checked, highlight, runner, null, null, false,
                                    new ActionTask(initialState, item, configItem, actionItem, 0), 58236);
                            continue;
                        }
                        if (enabled) {
                            String name;
                            if (titler != null && (name = titler.b(initialState)) != null) {
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    name = A2.d_2.k(builder,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), name, 1);
                                }
                            } else {
                                name = null;
                            }
                            ChoiceOption color = colorSupplier != null ? colorSupplier.b(initialState) : null;
                            boolean checked = settingKey.getBoolean(true);
                            CharSequence summary;
                            if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                if (dispName != null) {
                                    summary = dispName.b(initialState);
                                } else {
                                    summary = null;
                                }
                            }
                            boolean highlight = Intrinsics.areEqual(actionItem, item);
                            ItemActionRunner runner = createCallback(initialState, item);
                            ActionPopup.addItem(popup, name, summary, new ItemTextBinder(item, initialState, 0), false,
                                    false, null, null, color, null, null, checked, highlight, runner, null, null, false,
                                    new ToggleAction(item, initialState, 0), 58232);
                            continue;
                        }
                        // With an options map the stored string is treated as a key. For example,
                        // options {"hd" → "High"} with stored "hd" show "High", while a stored
                        // "sd" missing from the map shows "sd" itself. extrasProvider must return
                        // a non-null map, because the fallback reads it unchecked and
                        // MapOptionsTask receives it too.
                        if (configGetter != null) {
                            String currentKey = settingKey.getString(true);
                            Map<String, String> options = configGetter.b(initialState);
                            String name;
                            if (titler != null && (name = titler.b(initialState)) != null) {
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    name = A2.d_2.k(builder,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), name, 1);
                                }
                            } else {
                                name = null;
                            }
                            Integer mapIcon = dimFn != null ? dimFn.b(initialState) : null;
                            ChoiceOption color = colorSupplier != null ? colorSupplier.b(initialState) : null;
                            CharSequence summary;
                            if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                if (dispName != null) {
                                    summary = dispName.b(initialState);
                                } else {
                                    summary = null;
                                }
                                if (summary == null) {
                                    summary = (String) options.get(currentKey);
                                    if (summary == null) {
                                        summary = currentKey;
                                    }
                                }
                            }
                            // The long-click flag is passed to addItem only in the two map cases;
                            // the boolean cases handle a long-click action by choosing a different
                            // task instead.
                            boolean hasLongClick = longClickAction != null;
                            boolean highlight = Intrinsics.areEqual(actionItem, item);
                            ItemActionRunner runner = createCallback(initialState, item);
                            // activePopup is assigned inside the call, so the shared assignment
                            // after the branches sees the same popup.
                            ActionPopup.addItem(activePopup = popup, name, summary, null, false, false, typedVal, intVal,
                                    color, mapIcon, null, null, highlight, runner, null, null, hasLongClick,
                                    new MapOptionsTask(item, initialState, configItem, options, popup, actionItem, 1),
                                    26140);
                        } else {
                            // A setting without options falls back to its stored string run
                            // through MathUtils.nullIfBlank when neither summary provider gives
                            // text, and the row opens ActionTask variant 1.
                            activePopup = popup;
                            String name;
                            if (titler != null && (name = titler.b(initialState)) != null) {
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    name = A2.d_2.k(builder,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), name, 1);
                                }
                            } else {
                                name = null;
                            }
                            Integer mapIcon = dimFn != null ? dimFn.b(initialState) : null;
                            ChoiceOption color = colorSupplier != null ? colorSupplier.b(initialState) : null;
                            CharSequence summary;
                            if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                if (dispName != null) {
                                    summary = dispName.b(initialState);
                                } else {
                                    summary = null;
                                }
                                if (summary == null) {
                                    summary = MathUtils.nullIfBlank(settingKey.getString(true));
                                }
                            }
                            ActionPopup.addItem(activePopup, name, summary, null, false, false, typedVal, intVal, color,
                                    mapIcon, null, null, Intrinsics.areEqual(actionItem, item), createCallback(initialState, item),
                                    null, null, false, new ActionTask(item, initialState, configItem, actionItem, 1),
                                    58908);
                        }
                    } else {
                        // Children without a settingKey: a listener (ChannelSource) gets the same
                        // shape of cases as a setting; after that come nested children, then click
                        // actions, then a plain row.
                        activePopup = popup;
                        ChannelSource playerSettings = item.listener;
                        if (playerSettings != null) {
                            // A restricted listener without a playlist shows the disabled_in_trial
                            // summary and opens ShowSourcesAction variant 1.
                            if (playerSettings.restricted && !initialState.hasPlaylist) {
                                String name;
                                // Name lookup for listener rows: the child's titleProvider wins
                                // when it yields a non-null string. Otherwise the listener's
                                // nameSupplier is tried, and null from both leaves the row
                                // untitled. The labelled break skips the fallback once a title is
                                // found.
                                named: {
                                    if (titler != null) {
                                        name = titler.b(initialState);
                                        if (name != null) {
                                            if (name.length() > 0) {
                                                StringBuilder builder = new StringBuilder();
                                                char first = name.charAt(0);
                                                name = A2.d_2.k(builder,
                                                        Character.isLowerCase(first)
                                                        ? h1.v_2.o(first, Locale.getDefault()) : String.valueOf(first),
                                                        name, 1);
                                            }
                                            if (name != null) {
                                                break named;
                                            }
                                        }
                                    }
                                    Z4.a_2<String> nameSupplier = playerSettings.nameSupplier;
                                    if (nameSupplier != null && (name = nameSupplier.c()) != null) {
                                        if (name.length() > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            char first = name.charAt(0);
                                            name = A2.d_2.k(builder,
                                                    Character.isLowerCase(first)
                                                    ? h1.v_2.o(first, Locale.getDefault()) : String.valueOf(first),
                                                    name, 1);
                                        }
                                    } else {
                                        name = null;
                                    }
                                }
                                ActionPopup.addItem(activePopup, name,
                                        NavigatorApplication.instance.getString(R.string.disabled_in_trial), null, false,
                                        false, typedVal, intVal, null, null, null, null, Intrinsics.areEqual(actionItem, item), null,
                                        Boolean.TRUE, null, false, new ShowSourcesAction(initialState, configItem, item, 1),
                                        55196);
                            } else {
                                // enabled plays the role that isBoolean plays for settings, and
                                // the checked state comes from playerSettings.getBoolean() rather
                                // than getBoolean(true).
                                boolean enabled = playerSettings.enabled;
                                if (enabled && longClickAction != null) {
                                    String name;
                                    named: {
                                        if (titler != null) {
                                            name = titler.b(initialState);
                                            if (name != null) {
                                                if (name.length() > 0) {
                                                    StringBuilder builder = new StringBuilder();
                                                    char first = name.charAt(0);
                                                    name = A2.d_2.k(builder,
                                                            Character.isLowerCase(first)
                                                            ? h1.v_2.o(first, Locale.getDefault())
                                                            : String.valueOf(first), name, 1);
                                                }
                                                if (name != null) {
                                                    break named;
                                                }
                                            }
                                        }
                                        Z4.a_2<String> nameSupplier = playerSettings.nameSupplier;
                                        if (nameSupplier != null && (name = nameSupplier.c()) != null) {
                                            if (name.length() > 0) {
                                                StringBuilder builder = new StringBuilder();
                                                char first = name.charAt(0);
                                                name = A2.d_2.k(builder,
                                                        Character.isLowerCase(first)
                                                        ? h1.v_2.o(first, Locale.getDefault()) : String.valueOf(first),
                                                        name, 1);
                                            }
                                        } else {
                                            name = null;
                                        }
                                    }
                                    ChoiceOption color = colorSupplier != null ? colorSupplier.b(initialState) : null;
                                    boolean checked = playerSettings.getBoolean();
                                    CharSequence summary;
                                    if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                        if (dispName != null) {
                                            summary = dispName.b(initialState);
                                        } else {
                                            summary = null;
                                        }
                                    }
                                    boolean highlight = Intrinsics.areEqual(actionItem, item);
                                    ItemActionRunner runner = createCallback(initialState, item);
                                    ActionPopup.addItem(activePopup, name, summary, null, false, false, null, null, color,
                                            null, null, checked, highlight, runner, null, null, false,
                                            new ActionTask(initialState, item, configItem, actionItem, 2), 58236);
                                } else if (enabled) {
                                    String name;
                                    named: {
                                        if (titler != null) {
                                            name = titler.b(initialState);
                                            if (name != null) {
                                                if (name.length() > 0) {
                                                    StringBuilder builder = new StringBuilder();
                                                    char first = name.charAt(0);
                                                    name = A2.d_2.k(builder,
                                                            Character.isLowerCase(first)
                                                            ? h1.v_2.o(first, Locale.getDefault())
                                                            : String.valueOf(first), name, 1);
                                                }
                                                if (name != null) {
                                                    break named;
                                                }
                                            }
                                        }
                                        Z4.a_2<String> nameSupplier = playerSettings.nameSupplier;
                                        if (nameSupplier != null && (name = nameSupplier.c()) != null) {
                                            if (name.length() > 0) {
                                                StringBuilder builder = new StringBuilder();
                                                char first = name.charAt(0);
                                                name = A2.d_2.k(builder,
                                                        Character.isLowerCase(first)
                                                        ? h1.v_2.o(first, Locale.getDefault()) : String.valueOf(first),
                                                        name, 1);
                                            }
                                        } else {
                                            name = null;
                                        }
                                    }
                                    ChoiceOption color = colorSupplier != null ? colorSupplier.b(initialState) : null;
                                    boolean checked = playerSettings.getBoolean();
                                    CharSequence summary;
                                    if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                        if (dispName != null) {
                                            summary = dispName.b(initialState);
                                        } else {
                                            summary = null;
                                        }
                                    }
                                    boolean highlight = Intrinsics.areEqual(actionItem, item);
                                    ItemActionRunner runner = createCallback(initialState, item);
                                    ActionPopup.addItem(activePopup, name, summary,
                                            new ItemTextBinder(item, initialState, 1), false, false, null, null, color,
                                            null, null, checked, highlight, runner, null, null, false,
                                            new ToggleAction(item, initialState, 1), 58232);
                                } else if (!playerSettings.hidden && configGetter == null) {
                                    // A non-boolean listener that is not hidden and has no
                                    // extrasProvider is shown as a free value. Its summary falls
                                    // back to getValue() through MathUtils.nullIfBlank, and the
                                    // row opens ActionTask variant 3.
                                    String name;
                                    named: {
                                        if (titler != null) {
                                            name = titler.b(initialState);
                                            if (name != null) {
                                                if (name.length() > 0) {
                                                    StringBuilder builder = new StringBuilder();
                                                    char first = name.charAt(0);
                                                    name = A2.d_2.k(builder,
                                                            Character.isLowerCase(first)
                                                            ? h1.v_2.o(first, Locale.getDefault())
                                                            : String.valueOf(first), name, 1);
                                                }
                                                if (name != null) {
                                                    break named;
                                                }
                                            }
                                        }
                                        Z4.a_2<String> nameSupplier = playerSettings.nameSupplier;
                                        if (nameSupplier != null && (name = nameSupplier.c()) != null) {
                                            if (name.length() > 0) {
                                                StringBuilder builder = new StringBuilder();
                                                char first = name.charAt(0);
                                                name = A2.d_2.k(builder,
                                                        Character.isLowerCase(first)
                                                        ? h1.v_2.o(first, Locale.getDefault()) : String.valueOf(first),
                                                        name, 1);
                                            }
                                        } else {
                                            name = null;
                                        }
                                    }
                                    Integer mapIcon = dimFn != null ? dimFn.b(initialState) : null;
                                    ChoiceOption color = colorSupplier != null ? colorSupplier.b(initialState) : null;
                                    CharSequence summary;
                                    if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                        if (dispName != null) {
                                            summary = dispName.b(initialState);
                                        } else {
                                            summary = null;
                                        }
                                        if (summary == null) {
                                            summary = MathUtils.nullIfBlank(playerSettings.getValue());
                                        }
                                    }
                                    ActionPopup.addItem(activePopup, name, summary, null, false, false, typedVal, intVal,
                                            color, mapIcon, null, null, Intrinsics.areEqual(actionItem, item),
                                            createCallback(initialState, item), null, null, false,
                                            new ActionTask(item, initialState, configItem, actionItem, 3), 58908);
                                } else {
                                    // Every remaining listener, hidden ones or those with an
                                    // extrasProvider, is shown as a choice from a map.
                                    // optionsSupplier's map comes first, then extrasProvider's,
                                    // then the shared O4.q_2.j map.
                                    String currentKey = playerSettings.getValue();
                                    Z4.a_2<Map<String, String>> optionsSupplier = playerSettings.optionsSupplier;
                                    Map options;
                                    // A supplier that returns null falls through to extrasProvider
                                    // just as if it were absent.
                                    if (optionsSupplier == null || (options = optionsSupplier.c()) == null) {
                                        options = configGetter != null ? configGetter.b(initialState) : O4.q_2.j;
                                    }
                                    String name;
                                    named: {
                                        if (titler != null) {
                                            name = titler.b(initialState);
                                            if (name != null) {
                                                if (name.length() > 0) {
                                                    StringBuilder builder = new StringBuilder();
                                                    char first = name.charAt(0);
                                                    name = A2.d_2.k(builder,
                                                            Character.isLowerCase(first)
                                                            ? h1.v_2.o(first, Locale.getDefault())
                                                            : String.valueOf(first), name, 1);
                                                }
                                                if (name != null) {
                                                    break named;
                                                }
                                            }
                                        }
                                        Z4.a_2<String> nameSupplier = playerSettings.nameSupplier;
                                        if (nameSupplier != null && (name = nameSupplier.c()) != null) {
                                            if (name.length() > 0) {
                                                StringBuilder builder = new StringBuilder();
                                                char first = name.charAt(0);
                                                name = A2.d_2.k(builder,
                                                        Character.isLowerCase(first)
                                                        ? h1.v_2.o(first, Locale.getDefault()) : String.valueOf(first),
                                                        name, 1);
                                            }
                                        } else {
                                            name = null;
                                        }
                                    }
                                    Integer mapIcon = dimFn != null ? dimFn.b(initialState) : null;
                                    ChoiceOption color = colorSupplier != null ? colorSupplier.b(initialState) : null;
                                    CharSequence summary;
                                    if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                        if (dispName != null) {
                                            summary = dispName.b(initialState);
                                        } else {
                                            summary = null;
                                        }
                                        // Same key→label fallback as for settings: the current
                                        // value's label, or the raw value when the map has no
                                        // entry for it.
                                        if (summary == null) {
                                            summary = (String) options.get(currentKey);
                                            if (summary == null) {
                                                summary = currentKey;
                                            }
                                        }
                                    }
                                    boolean hasLongClick = longClickAction != null;
                                    ActionPopup.addItem(activePopup, name, summary, null, false, false, typedVal, intVal,
                                            color, mapIcon, null, null, Intrinsics.areEqual(actionItem, item),
                                            createCallback(initialState, item), null, null, hasLongClick,
                                            new SourceOptionsTask(initialState, configItem, item, options, activePopup, 2),
                                            26140);
                                }
                            }
                        } else if (item.children != null) {
                            // A child with its own children becomes a row whose tap goes to
                            // MultiTask variant 9, built with this state, the parent and the
                            // shared popup.
                            String name;
                            if (titler != null && (name = titler.b(initialState)) != null) {
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    name = A2.d_2.k(builder,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), name, 1);
                                }
                            } else {
                                name = null;
                            }
                            Integer mapIcon = dimFn != null ? dimFn.b(initialState) : null;
                            // colorProvider's result is dereferenced for its id, so a present
                            // provider must return non-null; without a provider the colour id is
                            // 24.
                            int colorId = colorSupplier != null ? colorSupplier.b(initialState).id : 24;
                            CharSequence summary;
                            if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                if (dispName != null) {
                                    summary = dispName.b(initialState);
                                } else {
                                    summary = null;
                                }
                            }
                            boolean highlight = Intrinsics.areEqual(actionItem, item);
                            ItemActionRunner runner = createCallback(initialState, item);
                            ActionPopup.addItem(activePopup, name, summary, null, false, false, typedVal, intVal,
                                    new ChoiceOption(colorId), mapIcon, null, null, highlight, runner, null, null, false,
                                    new MultiTask(item, initialState, configItem, activePopup, 9), 26140);
                        } else {
                            // Rows with an onClickAction or onLongClickAction read their providers
                            // through getter methods rather than fields, and their tap goes to
                            // ActionTask variant 4.
                            if (item.onClickAction != null || longClickAction != null) {
                                Z4.l_2<ScreenState, String> titleSource = item.getTitleProvider();
                                String name;
                                if (titleSource != null && (name = titleSource.b(initialState)) != null) {
                                    if (name.length() > 0) {
                                        StringBuilder builder = new StringBuilder();
                                        char first = name.charAt(0);
                                        name = A2.d_2.k(builder,
                                                Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                                : String.valueOf(first), name, 1);
                                    }
                                } else {
                                    name = null;
                                }
                                Z4.l_2<ScreenState, Integer> iconSource = item.getIconProvider();
                                Integer mapIcon = iconSource != null ? iconSource.b(initialState) : null;
                                Z4.l_2<ScreenState, ChoiceOption> colorSource = item.getColorProvider();
                                // Click rows default to colour id 22; a present colorProvider must
                                // return non-null here as well.
                                int colorId = colorSource != null ? colorSource.b(initialState).id : 22;
                                Z4.l_2<ScreenState, CharSequence> summarySource = item.getSummaryProvider();
                                CharSequence summary;
                                if (summarySource == null || (summary = summarySource.b(initialState)) == null) {
                                    Z4.l_2<ScreenState, CharSequence> subtitleSource = item.getSubtitleProvider();
                                    if (subtitleSource != null) {
                                        summary = subtitleSource.b(initialState);
                                    } else {
                                        summary = null;
                                    }
                                }
                                boolean highlight = Intrinsics.areEqual(actionItem, item);
                                ItemActionRunner runner = createCallback(initialState, item);
                                ActionPopup.addItem(activePopup, name, summary, null, false, false, typedVal, intVal,
                                        new ChoiceOption(colorId), mapIcon, null, null, highlight, runner, null, null,
                                        false, new ActionTask(item, initialState, configItem, actionItem, 4), 58908);
                                // Repeats the shared popup assignment from the loop's end, because
                                // continue skips it.
                                popup = activePopup;
                                continue;
                            }
                            // A child with no setting, listener, children or click action still
                            // gets a row. Its tap goes to app.actions.ActionTask variant 26, a
                            // different class from the same-package ActionTask used above despite
                            // the same simple name.
                            String name;
                            if (titler != null && (name = titler.b(initialState)) != null) {
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    name = A2.d_2.k(builder,
                                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                            : String.valueOf(first), name, 1);
                                }
                            } else {
                                name = null;
                            }
                            Integer mapIcon = dimFn != null ? dimFn.b(initialState) : null;
                            // Plain rows default to colour id 23, click rows to 22 and nested rows
                            // to 24.
                            int colorId = colorSupplier != null ? colorSupplier.b(initialState).id : 23;
                            CharSequence summary;
                            if (dispTransform == null || (summary = dispTransform.b(initialState)) == null) {
                                if (dispName != null) {
                                    summary = dispName.b(initialState);
                                } else {
                                    summary = null;
                                }
                            }
                            boolean highlight = Intrinsics.areEqual(actionItem, item);
                            ItemActionRunner runner = createCallback(initialState, item);
                            ActionPopup.addItem(activePopup, name, summary, null, false, false, typedVal, intVal,
                                    new ChoiceOption(colorId), mapIcon, null, null, highlight, runner, null, null, false,
                                    new app.actions.ActionTask(initialState, configItem, activePopup, 26), 26140);
                        }
                    }
                    // popup and activePopup always point to the same instance here, so every row
                    // lands in the one popup shown below.
                    popup = activePopup;
                }
            }
            // The popup is shown once, after every child is processed, even if no child added a
            // row.
            popup.show(initialState.activity);
        }
    }

    /**
     * Only bits 4 and 8 of mask matter: 4 drops extraItem and 8 drops popup. So mask 12 calls
     * buildItem with both null, while mask 4 keeps popup and clears extraItem.
     */
    public static void buildItem$default(ScreenState state, PreferenceItem item, PreferenceItem extraItem, ActionPopup popup, int mask) {
        buildItem(state, item, (mask & 4) != 0 ? null : extraItem, (mask & 8) != 0 ? null : popup);
    }

    /**
     * A null activity does nothing. Child mode without force shows the PIN dialog and returns,
     * skipping the signature check, premium scheduling and settings access below; with force the
     * PIN step is bypassed.
     */
    public static void showStartupDialog(Activity activity, boolean force) {
        if (activity == null) {
            return;
        }
        // ChildModeGuard.cached is filled from AppSettings.ChildMode on first use and reused
        // afterwards, so the setting is read again only if that cache is cleared.
        Boolean isChildMode = ChildModeGuard.cached;
        boolean childMode;
        if (isChildMode != null) {
            childMode = isChildMode;
        } else {
            childMode = AppSettings.ChildMode.getBoolean(true);
            ChildModeGuard.cached = childMode;
        }
        if (childMode && !force) {
            String text = NavigatorApplication.instance.getString(R.string.parental_control_enter_pin_code);
            ActivityActionHandler actionTask = new ActivityActionHandler(activity, 4);
            new PinDialog(actionTask, text).showDialog(activity);
            return;
        }
        if (SignatureCheck.gate >= 0) {
            // Both bounds are shifted by AppGlobals.timeOffset. The check runs only while
            // SignatureCheck.gate is not negative and the fixed instant lies between now minus
            // MathUtils.millisFor(20) and now.
            long time = System.currentTimeMillis() + AppGlobals.timeOffset - MathUtils.millisFor(20);
            long nowPlus = System.currentTimeMillis() + AppGlobals.timeOffset;
            // The check is only scheduled within a fixed time range
            if (time <= 1753395226693L && 1753395226693L <= nowPlus) {
                // delay is -1, so the check is posted to the main handler right away rather than
                // delayed.
                long delay = Integer.valueOf(-1).longValue();
                Runnable check = new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The dialog appears only when Ids.codes[0] is zero. Any exception
                            // from the check is logged through AppGlobals.logError and not
                            // rethrown, so startup continues.
                            if (Ids.codes[0] == 0) {
                                SignatureCheck.showSignatureDialog(activity);
                            }
                        } catch (Exception e2) {
                            AppGlobals.logError(e2, null);
                        }
                    }
                };
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(check);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(check, delay);
                }
            }
        }
        // When a premium snapshot exists and its product count is 0, a ValueFactory(19) task is
        // scheduled; a null snapshot skips this step.
        PremiumSnapshot value2 = (PremiumSnapshot) NavigatorApplication.AppAccess.getComponent().snapshotHolder.getValue();
        if (value2 != null && value2.products.count == 0) {
            Scheduler.scheduleDefault(new ValueFactory(19));
        }
        // Every call that gets past the PIN step ends here, whatever the outcomes of the checks
        // above.
        ParentalControl.INSTANCE.checkSettingsAccess(new ActionTask4(activity, 4), activity);
    }

    /**
     * Builds a fresh ScreenState for the given fragment manager and looks for the section titled
     * with the localized navigator_menu_status text. If it is found, its click and long-click
     * actions both run, click first, and nothing else happens.
     */
    public static void showStatusPrompt(androidx.fragment.app.l_2 fragmentManager) {
        ScreenState initialState = new ScreenState(fragmentManager);
        Z4.a_2 source = sectionsSource;
        List sequence;
        if (source == null || (sequence = (List) source.c()) == null) {
            // A missing source or a null list is treated as empty, so the loop is skipped and the
            // fallback path below runs.
            sequence = EmptyList.INSTANCE;
        }
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            PreferenceItem item = (PreferenceItem) iterator.next();
            Z4.l_2<ScreenState, String> titler = item.titleProvider;
            String str = titler != null ? titler.b(initialState) : null;
            // Matching is by localized text, so the section's titleProvider must produce exactly
            // this string for the current language; the first match wins.
            if (Intrinsics.areEqual(str, NavigatorApplication.instance.getString(R.string.navigator_menu_status))) {
                Z4.l_2<ScreenState, Unit> clickAction = item.onClickAction;
                if (clickAction != null) {
                    // Both actions run when both exist; a matching section with neither still ends
                    // the search and the method.
                    clickAction.b(initialState);
                }
                Z4.l_2<ScreenState, Unit> unitFunction = item.onLongClickAction;
                if (unitFunction != null) {
                    unitFunction.b(initialState);
                }
                return;
            }
        }
        // With no matching section, phone builds stop silently; the messages and access check
        // below apply only to other builds.
        if (AppState.isPhoneBuild) {
            return;
        }
        // Both message cases need Catalog.hasProviders(). Dealer mode takes priority, then a
        // negative difficulty, and each shows a details message built by m2.a_2.f and returns
        // before the access check.
        if (Catalog.hasProviders()) {
            if (AppSettings.DealerMode.getBoolean(true)) {
                String details = NavigatorApplication.instance.getString(R.string.details);
                DialogUtils.showMessage(fragmentManager, m2.a_2.f(details, " (",
                        NavigatorApplication.instance.getString(R.string.navigator_menu_status), ")"), null);
                return;
            }
            // The long is narrowed to int before the sign test, so out-of-range values wrap:
            // 2147483648 becomes -2147483648 and takes this branch.
            if ((int) AppSettings.Difficulty.getLong(true) < 0) {
                String details = NavigatorApplication.instance.getString(R.string.details);
                DialogUtils.showMessage(fragmentManager, m2.a_2.f(details, " (",
                        NavigatorApplication.instance.getString(R.string.navigator_torrents), ")"), null);
                return;
            }
        }
        // Reached when no section matched and neither message case applied.
        ParentalControl.INSTANCE.checkSettingsAccess(new MenuActionTask(fragmentManager, 2), fragmentManager);
    }

    /**
     * Fills popup with one row per map entry for the setting behind action. Bit 0x20 of mask drops
     * localSettings and bit 0x40 drops excludePath. The remaining AppSettings and ChannelSource
     * supply the current key, the default key and the title fallback, with AppSettings tried first
     * for the keys. popup must be non-null; it is reset before use and shown once at the end.
     */
    public static void buildMapEntries(ScreenState state, PreferenceItem item, PreferenceItem action, Map map, ActionPopup popup, AppSettings localSettings, ChannelSource excludePath, int mask) {
        AppSettings appSettings;
        if ((mask & 0x20) != 0) {
            appSettings = null;
        } else {
            appSettings = localSettings;
        }
        ChannelSource channelSource;
        if ((mask & 0x40) != 0) {
            channelSource = null;
        } else {
            channelSource = excludePath;
        }
        String currentKey;
        // The current key is the AppSettings string when that is non-null, else the ChannelSource
        // value, else null, in which case no row is checked.
        resolved: {
            if (appSettings != null) {
                currentKey = appSettings.getString(true);
                if (currentKey != null) {
                    break resolved;
                }
            }
            if (channelSource != null) {
                currentKey = channelSource.getValue();
            } else {
                currentKey = null;
            }
        }
        // Keys listed by action.entriesProvider become disabled rows whenever the state has no
        // playlist.
        Z4.l_2<ScreenState, List<String>> providerActions = action.entriesProvider;
        List<String> lockedKeys;
        if (providerActions != null) {
            lockedKeys = providerActions.b(state);
        } else {
            lockedKeys = null;
        }
        // reset runs after the keys are read but before the title or any row is set, so rows from
        // an earlier use of the popup are gone.
        popup.reset();
        Z4.l_2<ScreenState, String> configItem = action.titleProvider;
        String playlistNameText;
        titled: {
            if (configItem != null) {
                playlistNameText = configItem.b(state);
                if (playlistNameText != null) {
                    if (playlistNameText.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = playlistNameText.charAt(0);
                        playlistNameText = A2.d_2.k(builder,
                                Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                                : String.valueOf(first), playlistNameText, 1);
                    }
                    if (playlistNameText != null) {
                        break titled;
                    }
                }
            }
            Z4.a_2<String> actionText;
            if (channelSource != null && (actionText = channelSource.nameSupplier) != null
                    && (playlistNameText = actionText.c()) != null) {
                if (playlistNameText.length() > 0) {
                    StringBuilder builder = new StringBuilder();
                    char first = playlistNameText.charAt(0);
                    playlistNameText = A2.d_2.k(builder,
                            Character.isLowerCase(first) ? h1.v_2.o(first, Locale.getDefault())
                            : String.valueOf(first), playlistNameText, 1);
                }
            } else {
                playlistNameText = null;
            }
        }
        // Title order: action's titleProvider, then the channel's nameSupplier, otherwise null.
        popup.title = playlistNameText;
        // dismissCondition is rebound on every call to this state, item, action and popup through
        // DeferredAction variant 0.
        popup.dismissCondition = new DeferredAction(state, item, action, popup, 0);
        Z4.l_2<ScreenState, List<String>> playText = action.valuesProvider;
        List<String> textList;
        if (playText != null) {
            textList = playText.b(state);
        } else {
            textList = null;
        }
        // The message is added only when the values list is non-empty, and it goes through
        // joinForDisplay like the message in buildItem.
        if (textList != null && !textList.isEmpty()) {
            ActionPopup.addMessage(popup, joinForDisplay(textList), null, 2);
        }
        String defaultKey;
        // The default key follows the same order as the current key: AppSettings.defaultValue()
        // first, then ChannelSource.getDefault().
        if (appSettings == null || (defaultKey = appSettings.defaultValue()) == null) {
            if (channelSource != null) {
                defaultKey = channelSource.getDefault();
            } else {
                defaultKey = null;
            }
        }
        // Rows follow the map's own iteration order. Values are cast as given, so they must be
        // CharSequence for locked rows and String for the others.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A locked key without a playlist shows its label with the disabled_in_trial summary
            // and opens ShowSourcesAction variant 3. No checked or default mark is set for it,
            // even if it is the current key.
            if (lockedKeys != null && lockedKeys.contains(entry.getKey()) && !state.hasPlaylist) {
                CharSequence value = (CharSequence) entry.getValue();
                ActionPopup.addItem(popup, value, NavigatorApplication.instance.getString(R.string.disabled_in_trial),
                        null, false, false, null, null, null, null, null, null, false, null, Boolean.TRUE, null, false,
                        new ShowSourcesAction(state, item, action, 3), 57340);
                continue;
            }
            // Example: for the map {"a" → "Auto", "b" → "Best"} with default "a" and current "b",
            // the "Auto" row gets ChoiceOption(45) and the "Best" row is checked. Each tap runs a
            // SettingChangeTask carrying both sources, the entry and the popup.
            ChoiceOption defaultMark = Intrinsics.areEqual(defaultKey, entry.getKey()) ? new ChoiceOption(45) : null;
            ActionPopup.addItem(popup, (String) entry.getValue(), null, null, false, false, null, null, defaultMark, null,
                    null, Intrinsics.areEqual(entry.getKey(), currentKey), false, null, null, null, false,
                    new SettingChangeTask(appSettings, entry, channelSource, action, state, item, popup), 31614);
        }
        popup.show(state.activity);
    }

    /**
     * Rows get an ItemActionRunner only when the item has an onSwitchAction, otherwise null; the
     * runner is built in (item, state) order.
     */
    public static ItemActionRunner createCallback(ScreenState state, PreferenceItem item) {
        if (item.onSwitchAction == null) {
            return null;
        }
        return new ItemActionRunner(item, state);
    }

    /**
     * Flags fixed from AppState.isPhoneBuild when Defaults is first loaded. The final ones cannot
     * change afterwards, while allowAll, compact and hideDisabled are plain statics that other
     * code may reassign.
     */
    public static final class Defaults {
        public static boolean allowAll;
        public static boolean compact;
        public static final boolean debugFlag;
        public static boolean hideDisabled;
        public static final O4.q_2 defaultOptions;
        public static final EmptyList defaultList;
        public static final EmptyList emptyList;
        public static final O4.q_2 emptyOptions;
        public static final boolean readOnly;
        public static final boolean enableAll;
        public static final boolean enableFilter;
        public static final boolean enableSort;
        public static final boolean enableGroup;
        public static final boolean enableRecent;

        static {
            // On non-phone builds allowAll, debugFlag, hideDisabled and readOnly are true; compact
            // and the enable flags are true on every build. emptyList and emptyOptions point to
            // the same objects as defaultList and defaultOptions.
            boolean notPhone = !AppState.isPhoneBuild;
            allowAll = notPhone;
            compact = true;
            debugFlag = notPhone;
            hideDisabled = notPhone;
            defaultOptions = O4.q_2.j;
            defaultList = EmptyList.INSTANCE;
            emptyList = defaultList;
            emptyOptions = defaultOptions;
            readOnly = notPhone;
            enableAll = true;
            enableFilter = true;
            enableSort = true;
            enableGroup = true;
            enableRecent = true;
        }
    }
}
