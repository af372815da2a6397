/*
 * Shows popups for one channel: a list of guide data sources and a list of programs found in a
 * chosen source. The constructor wraps the channel in a ProgramHolder and posts a DispatchAction
 * carrying this picker through AppGlobals. showProviderList turns the channel's catalog entry into
 * labelled ProgramKey entries and shows one popup item per key, each wired to a DispatchTask2.
 * showSearchResults lists rated matches and genre rows, and its popup's dismiss handler is a
 * TaskDispatcher built on this picker. cancel reopens the source list.
 */
package app.tasks;

import kotlin.collections.EmptyList;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.actions.ActionTask;
import app.actions.DispatchAction;
import app.actions.DispatchTask2;
import app.actions.TaskDispatcher;
import app.options.ChoiceOption;
import app.core.AppGlobals;
import app.dialogs.ActionPopup;
import app.epg2.GuideSettings;
import app.epg2.ProgramHolder;
import app.epg2.SourceConfig;
import app.guide.Channel;
import app.defaults.Catalog;

import app.settings.DialogUtils;
import app.text.StringUtils;
import app.util.MiscUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ProviderPicker {
    public final Activity activity;
    public final Channel settings;
    /**
     * Created once from settings in the constructor; showProviderList reads its channel.
     */
    public final ProgramHolder providers;

    public ProviderPicker(Activity activity, Channel settings) {
        this.activity = activity;
        this.settings = settings;
        this.providers = new ProgramHolder(settings);
        // Posted last in the constructor, so the DispatchAction receives a picker whose three
        // fields are already set.
        AppGlobals.post(new DispatchAction(3, this));
    }

    public final void showSearchResults(ArrayList programs, ProgramHolder.ProgramKey category, String genreFilter) {
        Context context = NavigatorApplication.instance;
        String title = (context == null ? null : context).getString(2131951701);
        // Dismiss handler for this popup, built with code 6 and this picker.
        TaskDispatcher onDismiss = new TaskDispatcher(6, this);
        ActionPopup popup = new ActionPopup(4, onDismiss, title, false);
        ActionPopup.addMessage(popup, this.settings.title, null, 2);
        Context context2 = NavigatorApplication.instance;
        // The "A..Z" entry always comes first, ahead of any program, and opens a GroupDialogTask
        // over the full programs list.
        ActionPopup.addItem(popup, (context2 == null ? null : context2).getString(2131951801), "A..Z", null, false,
                false, new ChoiceOption(27), null, null, null, null, null, false, null, null, null, false,
                new GroupDialogTask(this, programs, category, 0), 65500);
        Context context3 = NavigatorApplication.instance;
        popup.addHeader((context3 == null ? null : context3).getString(2131951807));
        // Candidates for the rated section come from programs through NameComparator2(3) and the
        // count 20, not from the raw list.
        Iterable topPrograms = O4.n_2.L(O4.n_2.K(programs, new NameComparator2(3)), 20);
        ArrayList matches = new ArrayList<>();
        programLoop: for (Object element : topPrograms) {
            ProgramHolder.ProgramInfo program = (ProgramHolder.ProgramInfo) element;
            // Ratings below 0.3 are skipped: a rating of 0.29 is dropped and 0.3 is kept.
            if (program.getRating() >= 0.3) {
                // With a genre filter, a program is kept only if one of its genres passes
                // i5.h_2.e0 against the filter. An empty genre list skips the program at once, and
                // running out of genres jumps to the next program through the labelled continue.
                if (genreFilter != null) {
                    List<String> genres = program.genres;
                    if (genres instanceof Collection && genres.isEmpty()) {
                        continue;
                    }
                    Iterator<String> iterator = genres.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            continue programLoop;
                        }
                    } while (!i5.h_2.e0(iterator.next(), genreFilter, false));
                }
                matches.add(element);
            }
        }
        for (ProgramHolder.ProgramInfo program : (ArrayList<ProgramHolder.ProgramInfo>) matches) {
            // Label is the rating as a whole percentage followed by the genres; for example, a
            // rating of 0.75 starts the label with "75%  ".
            String label = StringUtils.concat(MiscUtils.roundToInt(program.getRating() * 100), "%  ",
                    O4.n_2.D(program.genres, null, null, null, null, 63));
            String description = program.description;
            ActionTask3 onSelect = new ActionTask3(this, category, program, 8);
            ActionPopup.addItem(popup, label, description, null, false, false, null, null, null, null, null, null,
                    false, null, null, null, false, onSelect, 65532);
        }
        Context context4 = NavigatorApplication.instance;
        popup.addHeader((context4 == null ? null : context4).getString(2131951777));
        ArrayList genrePairs = new ArrayList<>();
        // Every program is scanned here, not only the rated matches; a program with three genres
        // that pass the filter yields three pairs and so three rows.
        for (ProgramHolder.ProgramInfo program : (ArrayList<ProgramHolder.ProgramInfo>) programs) {
            for (String genre : program.genres) {
                if (genreFilter != null && !i5.h_2.e0(genre, genreFilter, false)) {
                    continue;
                }
                genrePairs.add(new N4.d_2(genre, program));
            }
        }
        // Rows follow the order that SortComparator(3) gives the pairs; j holds the genre and k
        // the program, as set when each pair was made.
        for (Iterator iterator = O4.n_2.K(genrePairs, new SortComparator(3)).iterator(); iterator.hasNext();) {
            N4.d_2 pair = (N4.d_2) iterator.next();
            String genre = (String) pair.j;
            ProgramHolder.ProgramInfo program = (ProgramHolder.ProgramInfo) pair.k;
            ActionPopup.addItem(popup, genre, program.description, null, false, false, null, null, null, null, null,
                    null, false, null, null, null, false, new ActionTask(this, category, program, 5), 65532);
        }
        popup.show(activity);
    }

    public final void showProviderList() {
        ProgramHolder holder = providers;
        // A registry miss leaves keys as EmptyList.INSTANCE and skips building any source keys.
        Catalog.ProviderEntry provider = Catalog.findEntry(holder.channel.channelNumber, true);
        Collection keys;
        if (provider == null) {
            keys = EmptyList.INSTANCE;
        } else {
            GuideSettings guideSettings = new GuideSettings(false);
            Catalog.ProviderEntry source = provider;
            // Loads every SourceConfig for the catalog entry using GuideSettings built with false.
            ArrayList sources = SourceConfig.ConfigData.loadAll(guideSettings, source == null ? null : source);
            ArrayList usableSources = new ArrayList<>();
            for (Object element : sources) {
                SourceConfig entry = (SourceConfig) element;
                // Sources of kind 3 are never offered, nor are ones with a null or empty
                // currentIndexes or a null url.
                if (entry.kind == 3) {
                    continue;
                }
                Collection items = entry.currentIndexes;
                // Skip sources without items or without an address
                if (items == null || items.isEmpty() || entry.url == null) {
                    continue;
                }
                usableSources.add(element);
            }
            LinkedHashSet uniqueKeys = new LinkedHashSet<>();
            ArrayList providerKeys = new ArrayList<>(O4.j_2.l(usableSources));
            int index = 0;
            for (Object element : usableSources) {
                // number is the 1-based position among usable sources, so a third usable source of
                // kind 2 is labelled "Provider 3". Other kinds are labelled with the url passed
                // through i5.k_2.H0 with "://".
                int number = index + 1;
                if (index < 0) {
                    O4.i_2.k();
                    throw null;
                }
                SourceConfig entry = (SourceConfig) element;
                int type = entry.kind;
                String url = entry.url;
                providerKeys.add(type == 2 ? new ProgramHolder.ProgramKey(StringUtils.concat("Provider ", number), url)
                        : new ProgramHolder.ProgramKey(StringUtils.concat("Provider ", url != null ? i5.k_2.H0(url, "://") : null), url));
                index = number;
            }
            // The LinkedHashSet keeps provider keys ahead of global ones, in insertion order, and
            // drops any key equal to one already added.
            uniqueKeys.addAll(providerKeys);
            // Global keys come from the usable sources filtered with the same guide settings and
            // carry the "Global " prefix.
            Iterable globalSources = SourceConfig.ConfigData.filter(usableSources, guideSettings, false);
            ArrayList globalKeys = new ArrayList<>(O4.j_2.l(globalSources));
            for (SourceConfig entry : (Iterable<SourceConfig>) globalSources) {
                String url;
                globalKeys.add(new ProgramHolder.ProgramKey(StringUtils.concat("Global ", (url = entry.url) != null ? i5.k_2.H0(url, "://") : null), entry.url));
            }
            uniqueKeys.addAll(globalKeys);
            keys = uniqueKeys;
        }
        boolean empty = keys.isEmpty();
        Activity activity = this.activity;
        // With no keys, only a message is shown and no picker popup opens.
        if (empty) {
            Context context = NavigatorApplication.instance;
            DialogUtils.showMessage(activity, (context == null ? null : context).getString(2131951996), null);
            return;
        }
        Context context;
        ActionPopup popup = new ActionPopup(6, null,
                ((context = NavigatorApplication.instance) == null ? null : context).getString(2131951701), false);
        ActionPopup.addMessage(popup, this.settings.title, null, 2);
        // Each key shows its category as the label; choosing it runs a DispatchTask2 with this
        // picker, code 9 and that key.
        for (ProgramHolder.ProgramKey key : (Collection<ProgramHolder.ProgramKey>) keys) {
            ActionPopup.addItem(popup, key.category, null, null, false, false, null, null, null, null, null, null,
                    false, null, null, null, false, new DispatchTask2(this, 9, key), 65534);
        }
        popup.show(activity);
    }

    /** Closing the search results goes back to the list of sources. */
    public static void cancel(ProviderPicker picker) {
        picker.showProviderList();
    }
}
