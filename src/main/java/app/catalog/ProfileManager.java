/*
 * Keeps the shared profile state in static fields and builds the profile popups around it. load
 * fills profiles from StoreGroup.Profiles and picks activeProfile. activateProfile, removeProfile
 * and ProfileDeleteAction change the list and write it back to that same store group.
 * showProfileManager lists the profiles, and showProfileMenu offers the actions for one profile;
 * its dialogs save and then reopen that menu, and its delayedAction returns to the manager. When
 * profilesEnabled is false, load keeps only the active profile, and the writing paths change
 * nothing.
 */
package app.catalog;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.dialogs.MenuAction;
import app.provider.ProfileAction;
import app.provider.ValueFactory;
import app.settings.NetworkFlags;
import app.settings.Sorter;
import app.settings.SwitchTask;
import app.settings2.ActionMenuBuilder;
import app.settings2.PrefDefinitions;
import app.tasks.ActionTask4;
import app.actions.CallbackDispatcher;
import app.util.MathUtils;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;

import app.collections.ListUtils2;
import app.core.AppGlobals;
import app.store.Analytics;
import app.store.StoreValue;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.model.ChannelSource;
import kotlin.jvm.internal.Intrinsics;
import app.options.ChoiceOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Holds the profile list and the active profile, and builds the profile dialogs
public final class ProfileManager {

    /**
     * Replaced as a whole by load and removeProfile, and edited in place by activateProfile
     * (selected flags) and ProfileDeleteAction (remove). Its iterators see a snapshot, so a remove
     * during another loop does not throw.
     */
    public static CopyOnWriteArrayList<ChannelSource> profiles =
            new CopyOnWriteArrayList<>();
    /**
     * Starts as a new default ChannelSource, built with the same arguments as the fallbacks in
     * load and ProfileDeleteAction. It need not be an element of profiles, because activateProfile
     * stores whatever object it is given.
     */
    public static ChannelSource activeProfile =
            new ChannelSource(0, 24, "default", true);
    /**
     * Read once when the class is initialised. When it is false, load, removeProfile,
     * activateProfile and ProfileDeleteAction skip their profile handling.
     */
    public static final boolean profilesEnabled =
            ActionMenuBuilder.Defaults.hideDisabled;
    /**
     * timeoutFor returns this for any default profile, and fallbackTimeout for a profile whose key
     * has no entry in timeoutsByKey.
     */
    public static final int defaultTimeout = 8;
    public static final int fallbackTimeout = 2084;

    /**
     * Its getValue() is cast to a Map from key string to Integer. ProfileSettingsMenuAction lists
     * its entries, and ProfileSetKeyAction stores the chosen key in profile.key.
     */
    public static final N4.f_2 timeoutsByKey = new N4.f_2<>(
            new ValueFactory(13));

    /**
     * Gives the int passed to a profile's row in the menus. Example: a default profile gives 8
     * without a map lookup. A non-default profile whose key is absent from the map gives 2084;
     * otherwise it gets its mapped value.
     */
    public static int timeoutFor(ChannelSource profile) {
        if (profile.isDefault) {
            return defaultTimeout;
        }
        Integer timeout = (Integer) ((Map<String, Integer>) timeoutsByKey.getValue()).get(profile.key);
        return timeout != null ? timeout : fallbackTimeout;
    }

    /**
     * Until this runs, profiles is the empty initial list.
     */
    public static final void load() {
        if (!profilesEnabled) {
            // In disabled mode, profiles becomes a one-element list holding the current
            // activeProfile; the store is not read and Analytics is left unchanged.
            profiles = new CopyOnWriteArrayList<>(Collections.singletonList(activeProfile));
            return;
        }

        StoreEntry entry = Analytics.find(
                StoreGroup.Profiles, null);
        StoreValue list = entry != null ? (StoreValue) entry.value : null;
        // A missing entry and an entry without a value both fall back to a single fresh default
        // profile.
        if (list == null) {
            list = new StoreValue(Collections.singletonList(new ChannelSource(0, 24, "default", true)));
        }
        List labels = list.items;

        profiles = new CopyOnWriteArrayList<>(labels);
        ChannelSource selected = null;
        Iterator selIter = profiles.iterator();
        while (true) {
            if (!selIter.hasNext()) {
                selected = null;
                break;
            }
            ChannelSource p = (ChannelSource) selIter.next();
            if (p.selected) {
                selected = p;
                break;
            }
        }
        ChannelSource chosen = selected;
        // When no profile is selected, the first in stored order is used. An empty stored list
        // gives a fresh default, and that default is not added to profiles.
        if (chosen == null) {
            chosen = ListUtils2.first(profiles);
            if (chosen == null) {
                chosen = new ChannelSource(0, 24, "default", true);
            }
        }

        // The default profile maps to a null id; any other profile maps to its id as text, e.g. id
        // 5 gives "5".
        String profileId;
        if (!chosen.isDefault) {
            profileId = String.valueOf(chosen.id);
        } else {
            profileId = null;
        }
        // The id is set first, then Analytics.cache and Analytics.store are emptied, the same
        // sequence activateProfile follows.
        Analytics.activeProfileId = profileId;
        Analytics.cache.evictAll();
        Analytics.store.reset();
        activeProfile = chosen;
    }

    /**
     * Decides from the "prf" value whether a provider entry applies. Example: with profiles of ids
     * 0 and 3 and active id 0, prf "3" gives false, while prf "0" or "7" gives true. A value that
     * normalizes to null also gives true.
     */
    public static final boolean matchesRequest(Catalog.ProviderEntry provider) {
        String wanted = MathUtils.normalize(
                provider.cache.get("prf"));
        String profileId = wanted;
        if (wanted == null) {
            return true;
        }

        // A request naming a known profile matches only while that profile is active
        Iterable candidates = profiles;
        boolean hasMatch = false;
        ChannelSource p;
        Iterator iterator;
        if (!(candidates instanceof Collection<?>)
                || !((Collection<?>) candidates).isEmpty()) {
            iterator = candidates.iterator();
            while (iterator.hasNext()) {
                Object profile = iterator.next();
                p = (ChannelSource) profile;
                if (Intrinsics.areEqual(String.valueOf(p.id), profileId)) {
                    hasMatch = true;
                    break;
                }
            }
        }

        if (!hasMatch) {
            return true;
        }
        // Compares against activeProfile.id as text, even when the active profile is a default
        // one.
        boolean equalsActive = profileId.equals(
                String.valueOf(activeProfile.id));

        return equalsActive;
    }

    /**
     * Saves the profile: drops every entry with its id, adds it at the end and writes the list
     * back (how adding, renaming and PIN/key edits store a profile). Does nothing for the default
     * profile or when profilesEnabled is false.
     */
    public static final void removeProfile(ChannelSource profile) {
        if (profilesEnabled && !profile.isDefault) {
            Iterable list = profiles;
            ArrayList dest = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                ChannelSource p = (ChannelSource) element;
                // Entries are matched by id, so the object passed in replaces a same-id entry even
                // when it is a different instance.
                if (p.id != profile.id) {
                    dest.add(element);
                }
            }
            // The new list is swapped in, so the saved order ends with this profile. The list
            // menus sort before display, so the moved position does not show there.
            List updated = ListUtils2.plus(dest, profile);
            profiles = new CopyOnWriteArrayList<>(updated);
            Analytics.save(
                    StoreGroup.Profiles,
                    new StoreEntry(null, null,
                            new StoreValue(ListUtils2.toList(profiles)),
                            7),
                    null);
        }
    }

    /**
     * Builds the per-profile popup from the profile's flags. Activate appears only for an
     * unselected profile. Rename, settings and PIN appear only for a non-default profile. Delete
     * and apply appear only when the profile is neither default nor selected, so a selected
     * default profile gets no rows at all.
     */
    public static final void showProfileMenu(
            ChannelSource profile, Z4.a_2 callback, Activity activity) {
        String title = profile.name;
        ActionPopup popup = new ActionPopup(6, null, title, false);
        popup.reversed = true;
        popup.delayedAction =
                new ProfileListAction(callback, activity);
        if (!profile.selected) {
            Context ctx = NavigatorApplication.instance;
            ActionPopup.addItem(popup,
                    (ctx != null ? ctx : null).getString(2131951700),
                    null, null, false, false, null, null, null, null, null,
                    Boolean.FALSE, false, null, null, null, false,
                    new ProfileActivateAction(profile),
                    64510);
        }
        if (!profile.isDefault) {
            Context ctx2 = NavigatorApplication.instance;
            ActionPopup.addItem(popup,
                    (ctx2 != null ? ctx2 : null).getString(2131951905),
                    null, null, false, true, null, 1108,
                    null, null, null, null, false, null, null, null, false,
                    new ProfileRenameDialog(profile, callback, activity),
                    65454);
            Context ctx3 = NavigatorApplication.instance;
            int timeout = timeoutFor(profile);
            ActionPopup.addItem(popup,
                    (ctx3 != null ? ctx3 : null).getString(2131951915),
                    null, null, false, true, null, timeout, null, null, null,
                    null, false, null, null, null, false,
                    new ProfileSettingsMenuAction(profile, callback, activity),
                    65454);
            String pinDetail;
            // The PIN row's detail is one of two string resources, chosen by whether a PIN is
            // stored.
            if (profile.pin == null) {
                Context ctx4 = NavigatorApplication.instance;
                pinDetail = (ctx4 != null ? ctx4 : null).getString(2131952339);
            } else {
                Context ctx5 = NavigatorApplication.instance;
                pinDetail = (ctx5 != null ? ctx5 : null).getString(2131952684);
            }
            ActionPopup.addItem(popup,
                    "PIN", pinDetail, null, false, true,
                    new ChoiceOption(40),
                    null, null, null, null, null, false, null, null, null, false,
                    new ProfilePinDialogAction(profile, callback, activity),
                    65484);
        }
        if (!profile.isDefault && !profile.selected) {
            Context ctx7 = NavigatorApplication.instance;
            ActionPopup.addItem(popup,
                    (ctx7 != null ? ctx7 : null).getString(2131951704),
                    null, null, false, true, null, 1665,
                    null, null, null, null, false, null, null, null, false,
                    new ProfileDeleteConfirm(profile, callback, activity),
                    65454);
        }
        if (!profile.isDefault && !profile.selected) {
            Context ctx8 = NavigatorApplication.instance;
            ActionPopup.addItem(popup,
                    (ctx8 != null ? ctx8 : null).getString(2131951962),
                    null, null, false, false,
                    new ChoiceOption(38),
                    null, null, null, null, null, false, null, null, null, false,
                    new ProfileApplyAction(profile),
                    65502);
        }
        // Assigned last, so this is the delayedAction the popup is shown with.
        popup.delayedAction =
                new ProfileListRefreshAction(callback, activity);
        popup.show(activity);
    }

    /**
     * Lists every profile as a row, ordered by Sorter(6) and checked where selected. Each row is
     * given a SwitchTask for its profile on this activity.
     */
    public static final void showProfileList(FragmentActivity activity) {
        Context ctx = NavigatorApplication.instance;
        String title = (ctx != null ? ctx : null).getString(2131952663);
        ActionPopup
                popup = new ActionPopup(title,
                new ActionTask4(activity, 6), true);
        List sorted = ListUtils2.sortedWith(ListUtils2.toList(profiles), new Sorter(6));
        for (Object item : sorted) {
            ChannelSource p = (ChannelSource) item;
            String name = p.name;
            int timeout = timeoutFor(p);
            ActionPopup.addItem(popup,
                    name, null, null, p.selected, false, null, timeout,
                    null, null, null, null, false, null, null, null, false,
                    new SwitchTask(p, 19, activity), 65462);
        }
        popup.show(activity);
    }

    /**
     * Builds the profile manager. It holds one row per profile, sorted by lowercase name and each
     * given a ProfileAction, then an add row, a settings header and, in some cases, a startup row.
     * The popup itself is also built with the callback.
     */
    public static final void showProfileManager(Z4.a_2 callback, Activity activity) {
        Context ctx5 = NavigatorApplication.instance;
        Object context = ctx5 != null ? ctx5 : null;
        String string = ((Context) context).getString(2131952663);
        ActionPopup popup = new ActionPopup(4, callback, string, false);
        Iterable sorted = ListUtils2.sortedWith(
                ListUtils2.toList(profiles),
                new ProfileLabelComparator<>());
        Iterator iterator = sorted.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ChannelSource p = (ChannelSource) item;
            String name = p.name;
            boolean selected = p.selected;
            int timeout = timeoutFor(p);
            ProfileAction action = new ProfileAction(p, activity, callback, 2);
            ActionPopup.addItem(popup, name, null, null, selected, true, null, timeout, null, null, null, null,
                    false, null, null, null, false, action, 65446);
        }
        Context addContext = NavigatorApplication.instance;
        String add = ((addContext != null) ? addContext : null).getString(2131951652);
        MenuAction addAction = new MenuAction(2, callback, activity);
        ActionPopup.addItem(popup, add, null, null, false, true, null, 1794, null, null,
                null, null, false, null, null, null, false,
                addAction, 65454);
        Context settingsContext = NavigatorApplication.instance;
        String settings = ((settingsContext != null) ? settingsContext : null).getString(2131952241);
        popup.addHeader(settings);
        N4.f_2 flags = NetworkFlags.featureA;
        boolean featureEnabled = NetworkFlags.isFeatureG();
        // The startup row appears only when NetworkFlags.isFeatureG() is false and there are at
        // least two profiles. Its state comes from PrefDefinitions.profileAsk.
        if (!featureEnabled) {
            List current = profiles;
            if (current.size() > 1) {
                Context startupContext = NavigatorApplication.instance;
                String startup = ((startupContext != null) ? startupContext : null).getString(2131951817);
                boolean st = PrefDefinitions.profileAsk.getBoolean();
                ActionPopup.addItem(popup, startup, null, new DispatchFunction(1), false, false, null, null, null, null, null,
                        st, false, null, null, null, false, new ValueFactory(14),
                        64506);
            }
        }
        popup.show(activity);
    }

    /**
     * Switches the active profile in a fixed order: flags, save, in-memory fields, cache clearing,
     * then the callback. When profilesEnabled is false it does nothing, and the callback is not
     * run either.
     */
    public static final void activateProfile(ChannelSource profile, Z4.a_2 callback) {
        if (!profilesEnabled) {
            return;
        }
        Iterator iterator = profiles.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ChannelSource p = (ChannelSource) element;
            // Sets selected on every entry that shares the profile's id and clears it on all
            // others. Example: for ids 0, 3 and 5 and profile id 3, only the id-3 entry stays
            // selected.
            p.selected = p.id == profile.id;
        }
        Analytics.save(StoreGroup.Profiles,
                new StoreEntry(null, null,
                        new StoreValue(ListUtils2.toList(profiles)),
                        7),
                null);
        activeProfile = profile;
        Analytics.activeProfileId = !profile.isDefault ? String.valueOf(profile.id) : null;
        Analytics.cache.evictAll();
        Analytics.store.reset();
        // Unlike load, this also clears AppState.ValueCache.entries.
        AppState.ValueCache.entries.clear();
        // Posted only after all the state above is updated, so the callback runs against the new
        // profile.
        AppGlobals.post(new CallbackDispatcher(callback, 7));
    }
}
